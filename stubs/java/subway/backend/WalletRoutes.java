// Stand-in for the subway backend, which can't be had: the wallet, points and sign-in area. Recharges stay unpaid
// (billing stand-in), so a user's wallet records start from the data section's seeded history (netting to the
// new user's 0.00), dated relative to the day the user is first seen here.
package subway.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Registers backend handlers for wallet records, recharge, points balance, points history, points
 * conversion and daily sign-in, keeping each user's records in a map that is filled on that user's
 * first call needing it. Conversion deducts points, credits the wallet at the configured
 * yuan-per-point rate and logs a record in both lists. Sign-in refuses a second sign-in on the
 * same day and awards the table entry for the current run's day, which cycles through seven.
 * Records are inserted at the head, so lists stay newest first.
 */
final class WalletRoutes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final JsonObject data;
    private final Map<User, State> states = new HashMap<>();

    private static final class State {
        final List<Map<String, String>> wallet = new ArrayList<>(), points = new ArrayList<>();
        final List<LocalDate> signs = new ArrayList<>();
    }

    WalletRoutes(SubwayBackend b) {
        data = b.data().getAsJsonObject("wallet");
        b.post("orders/api/userWalletRecord/list", c -> {
            List<Map<String, String>> all = new ArrayList<>();
            for (Map<String, String> r : state(c).wallet) if (r.get("createTime").startsWith(c.str("time"))) all.add(r);
            return c.page(all);
        });
        b.post("orders/api/v1/alipay/recharge", c -> {
            BigDecimal money = money(c.str("money"));
            String order = "R" + UUID.randomUUID().toString().replace("-", "").substring(0, 20);
            return Collections.singletonMap("value", "app_id=stand-in&method=alipay.trade.app.pay&biz_content="
                    + "{\"out_trade_no\":\"" + order + "\",\"total_amount\":\"" + money + "\",\"subject\":\"账户充值\"}");
        });
        b.post("scores/api/v1/integral/num", c -> Collections.singletonMap("integral", String.valueOf(c.user().integral)));
        b.post("scores/api/v1/integral/record", c -> c.page(state(c).points));
        b.post("scores/api/v1/integral/convert", c -> {
            User u = c.user();
            int n = count(c.str("integral"));
            if (n > u.integral) throw new Fail("500", "积分不足");
            u.integral -= n;
            record(state(c).points, "title", "积分兑换", "type", "1", "integral", String.valueOf(n));
            BigDecimal yuan = new BigDecimal(data.get("yuanPerPoint").getAsString()).multiply(BigDecimal.valueOf(n));
            u.wallet = new BigDecimal(u.wallet).add(yuan).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            record(state(c).wallet, "type", "3", "useType", "0", "amount", yuan.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            return null;
        });
        b.post("scores/api/userSign/sign", c -> {
            State s = state(c);
            LocalDate today = LocalDate.now();
            if (s.signs.contains(today)) throw new Fail("500", "今天已经签过到了");
            s.signs.add(today);
            int n = data.getAsJsonArray("signIntegral").get(day(s) - 1).getAsInt();
            c.user().integral += n;
            record(s.points, "title", "签到", "type", "0", "integral", String.valueOf(n));
            return Collections.singletonMap("integral", String.valueOf(n));
        });
        b.post("scores/api/userSign/history", c -> {
            State s = state(c);
            JsonArray table = data.getAsJsonArray("signIntegral"), list = new JsonArray();
            for (int d = 1; d <= day(s); d++) {
                JsonObject o = new JsonObject();
                o.addProperty("day", String.valueOf(d));
                o.addProperty("integral", table.get(d - 1).getAsString());
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("signTimes", String.valueOf(s.signs.size()));
            o.add("list", list);
            return o;
        });
    }

    /** The user's state; a new one starts with the seeded wallet history, newest first. */
    private State state(Call c) {
        State s = states.get(c.user());
        if (s == null) {
            s = new State();
            LocalDateTime now = LocalDateTime.now();
            for (JsonElement e : data.getAsJsonArray("history")) {
                JsonObject h = e.getAsJsonObject();
                LocalDate d = now.toLocalDate().minusMonths(h.get("monthsAgo").getAsInt()).withDayOfMonth(1).plusDays(h.get("day").getAsInt() - 1);
                LocalDateTime t = LocalDateTime.of(d, LocalTime.parse(h.get("time").getAsString()));
                record(s.wallet, "type", h.get("type").getAsString(), "useType", h.get("useType").getAsString(),
                        "amount", h.get("amount").getAsString(), "createTime", (t.isAfter(now) ? now : t).format(TIME));
            }
            s.wallet.sort((x, y) -> y.get("createTime").compareTo(x.get("createTime")));
            states.put(c.user(), s);
        }
        return s;
    }

    /** Day (1 to 7) of the sign-in run that ends today or yesterday; 0 when the run is broken. */
    private static int day(State s) {
        LocalDate d = LocalDate.now();
        if (!s.signs.contains(d)) d = d.minusDays(1);
        int run = 0;
        for (; s.signs.contains(d); d = d.minusDays(1)) run++;
        return run == 0 ? 0 : (run - 1) % 7 + 1;
    }

    /** Adds a record (key, value pairs) stamped now, at the head of the list. */
    private static void record(List<Map<String, String>> list, String... kv) {
        Map<String, String> r = new LinkedHashMap<>();
        r.put("createTime", LocalDateTime.now().format(TIME));
        for (int i = 0; i < kv.length; i += 2) r.put(kv[i], kv[i + 1]);
        list.add(0, r);
    }

    private static BigDecimal money(String v) {
        try {
            BigDecimal m = new BigDecimal(v);
            if (m.signum() > 0 && m.scale() <= 2 && m.compareTo(BigDecimal.valueOf(5000)) <= 0) return m;
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new Fail("400", "请输入正确的充值金额");
    }

    private static int count(String v) {
        try {
            int n = Integer.parseInt(v);
            if (n > 0) return n;
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new Fail("400", "请输入正确的兑换数量");
    }
}
