// Stand-in for the subway backend, which can't be had: the ticket area (ticket types, ticket orders, rides and their
// fees per user). Payments go nowhere (billing stand-in): orders and fees stay unpaid. Tickets and rides in other
// states come from each user's seeded history in the data file.
package subway.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TicketRoutes {
    private static final long DAY = 24 * 3600 * 1000L;
    private final JsonObject data;
    private final Map<String, State> states = new HashMap<>();
    private int seq = 1;

    /** A ticket order, as both UserTicketBean and RecordDetailBean read it. */
    static final class Order {
        String id, orderNo, category, qrType, amount, money, status, payType = "", createTime, payExpireTime;
        String activateValidTime, validTime, validTimes, usedExpiredTime;
        int topCategory = 1;
        long seconds;
    }

    /** A ride, as RodeBean reads it; state is payed, notPay or overtime. */
    static final class Ride {
        transient String state;
        String orderNo, createTime, startStand, inboundTime, endStand, outboundTime, payMoney, amount, timepiece, payType;
    }

    private static final class State {
        final List<Order> orders = new ArrayList<>();
        final List<Ride> rides = new ArrayList<>();
        boolean readRule;
    }

    TicketRoutes(SubwayBackend b) {
        data = b.data().getAsJsonObject("tickets");
        b.postPrefix("users/api/userRode/queryQrTypeInfo/", c -> {
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("qrTypes")) {
                if (e.getAsJsonObject().get("qrTypeFlag").getAsString().equals(c.tail())) list.add(e);
            }
            return list;
        });
        b.post("settings/v1/commonParam/paySelect", c -> data.get("paySelect"));
        b.post("users/api/user/hasReadBuyTicketRole", c -> {
            State s = state(c);
            Map<String, String> r = Collections.singletonMap("buyTimes", s.readRule ? "1" : "0");
            s.readRule = true;
            return r;
        });
        b.post("orders/api/v1/alipay/ticket", c -> sign(buy(c)));
        b.post("orders/api/ccbpay/v1/ticket", c -> ccb(buy(c)));
        b.post("orders/api/v1/userTicket", c -> {
            List<Order> list = new ArrayList<>();
            for (Order o : state(c).orders) {
                String s = status(o), tab = s.equals("0") ? "1" : s.equals("1") ? "2" : s.equals("2") ? "3" : "5";
                if (tab.equals(c.str("type"))) list.add(o);
            }
            return c.page(list);
        });
        b.post("orders/api/v1/userTicket/recordDetail", c -> order(c));
        b.post("orders/api/v1/ticketDetail/detail", c -> order(c));
        b.post("orders/api/v1/alipay/reTicket", c -> sign(unpaid(c)));
        b.post("orders/api/ccbpay/v1/reTicket", c -> ccb(unpaid(c)));
        b.post("orders/api/v1/alipay/cancel", c -> {
            unpaid(c).status = "3";
            return null;
        });
        b.post("orders/api/v1/userTicket/activate", c -> {
            Order o = order(c);
            if (!o.id.equals(c.str("orderId"))) throw new Fail("500", "订单信息有误");
            if (!status(o).equals("1")) throw new Fail("500", "该车票不可激活");
            o.status = "2";
            o.usedExpiredTime = o.validTime = format(System.currentTimeMillis() + days(type(o.qrType), "logicValidity"));
            return null;
        });
        b.post("orders/api/ticketRefund", c -> {
            Order o = order(c);
            if (!status(o).equals("1")) throw new Fail("500", "该车票不可退票");
            o.status = "4";
            return null;
        });
        b.post("orders/api/v3/ticketDetail/userTicketState", c -> {
            State s = state(c);
            boolean waiting = false;
            for (Order o : s.orders) waiting |= status(o).equals("1");
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("timesCard", inUse(s, 1) == null ? 0 : 1);
            r.put("timeCard", inUse(s, 2) == null ? 0 : 1);
            r.put("state", inUse(s, 2) != null ? "3" : waiting ? "2" : "1");
            return r;
        });
        b.post("orders/api/v1/ticketDetail/getOpendPay", c -> data.get("openPay"));
        // The code's payload: kind (2 times ticket, 3 time card), user id, issue time (s), the ticket's id, rides left.
        b.post("codes/api/v3/code/generateCarryNumber", c -> {
            int type = (int) Double.parseDouble(c.str("type").isEmpty() ? "0" : c.str("type"));
            Order o = type == 1 || type == 2 ? inUse(state(c), type) : null;
            if (o == null) throw new Fail("500", type == 2 ? "您没有可用的时长票" : "您没有可用的次票");
            ByteBuffer p = ByteBuffer.allocate(17).put((byte) (type + 1)).putInt(Integer.parseInt(c.user().id))
                    .putInt((int) (System.currentTimeMillis() / 1000)).putInt(Integer.parseInt(o.id)).putInt(Integer.parseInt(o.validTimes));
            return Collections.singletonMap("mv", Base64.getEncoder().encodeToString(p.array()));
        });
        b.post("orders/api/v3/rode/rodeState", c -> {
            Map<String, String> r = new LinkedHashMap<>();
            r.put("notPayBasicRode", rides(c, "notPay").isEmpty() ? "0" : "1");
            r.put("notPayTimesRode", rides(c, "overtime").isEmpty() ? "0" : "1");
            return r;
        });
        b.post("orders/api/v3/rode", c -> {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("notPayList", rides(c, "notPay"));
            r.put("overtimeList", rides(c, "overtime"));
            r.put("payedList", c.page(rides(c, "payed")));
            return r;
        });
        b.post("orders/api/v1/rode/detail", c -> ride(c, "payed", "notPay", "overtime"));
        b.post("orders/api/v3/rode/overTimeRodeDetail", c -> ride(c, "overtime", "payed", "notPay"));
        b.post("orders/api/v1/alipay/routePay", c -> sign(ride(c, "notPay")));
        b.post("orders/api/v1/alipay/overtimeFeePay", c -> sign(ride(c, "overtime")));
        b.get("others/v1/ad/rode", c -> data.get("adRode"));
    }

    private synchronized State state(Call c) {
        State s = states.get(c.user().id);
        if (s != null) return s;
        s = new State();
        states.put(c.user().id, s);
        long now = System.currentTimeMillis();
        JsonObject h = data.getAsJsonObject("history");
        for (JsonElement e : h.getAsJsonArray("tickets")) {
            JsonObject t = e.getAsJsonObject();
            Order o = newOrder(type(t.get("qrType").getAsString()), 1, now - t.get("daysAgo").getAsLong() * DAY);
            o.status = t.get("status").getAsString();
            o.payType = t.get("payType").getAsString();
            s.orders.add(0, o);
        }
        for (JsonElement e : h.getAsJsonArray("rides")) {
            JsonObject t = e.getAsJsonObject();
            Ride r = new Ride();
            long out = now - t.get("daysAgo").getAsLong() * DAY;
            r.state = t.get("state").getAsString();
            r.orderNo = "R" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(out)) + seq++;
            r.createTime = r.outboundTime = format(out);
            r.inboundTime = format(out - t.get("minutes").getAsLong() * 60000);
            r.startStand = t.get("startStand").getAsString();
            r.endStand = t.get("endStand").getAsString();
            r.amount = t.get("amount").getAsString();
            r.payMoney = t.get("payMoney").getAsString();
            r.payType = t.get("payType").getAsString();
            r.timepiece = t.has("timepiece") ? t.get("timepiece").getAsString() : "";
            s.rides.add(0, r);
        }
        return s;
    }

    private JsonObject type(String qrType) {
        for (JsonElement e : data.getAsJsonArray("qrTypes")) {
            if (e.getAsJsonObject().get("qrType").getAsString().equals(qrType)) return e.getAsJsonObject();
        }
        throw new Fail("500", "该票种已停售");
    }

    /** The ticket category: the type's place in the list of ticket types, from "1". */
    private String category(JsonObject type) {
        JsonArray all = data.getAsJsonArray("qrTypes");
        for (int i = 0; i < all.size(); i++) if (all.get(i).equals(type)) return String.valueOf(i + 1);
        throw new Fail("500", "该票种已停售");
    }

    private Order newOrder(JsonObject type, int num, long time) {
        Order o = new Order();
        o.id = String.valueOf(seq++);
        o.orderNo = "T" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(time)) + o.id;
        o.qrType = type.get("qrType").getAsString();
        o.category = category(type);
        o.amount = type.get("salePrice").getAsString();
        o.money = new BigDecimal(o.amount).multiply(new BigDecimal(num)).toPlainString();
        o.status = "0";
        o.createTime = format(time);
        o.payExpireTime = format(time + data.get("payMinutes").getAsLong() * 60000);
        o.activateValidTime = format(time + days(type, "activeValidity"));
        o.validTimes = type.get("times").getAsString();
        return o;
    }

    private Order buy(Call c) {
        JsonObject type = type(c.str("qrType"));
        if (!category(type).equals(c.str("orderType"))) throw new Fail("500", "票种信息有误");
        if (!type.get("salePrice").getAsString().equals(c.str("salePrice"))) throw new Fail("500", "票价已调整，请重新下单");
        if (!c.str("num").matches("[1-9]\\d{0,1}")) throw new Fail("400", "购买数量有误");
        Order o = newOrder(type, Integer.parseInt(c.str("num")), System.currentTimeMillis());
        state(c).orders.add(0, o);
        return o;
    }

    /** The order named by the body's orderNo, its state brought up to date (unpaid orders expire). */
    private Order order(Call c) {
        for (Order o : state(c).orders) {
            if (o.orderNo.equals(c.str("orderNo"))) {
                status(o);
                return o;
            }
        }
        throw new Fail("500", "订单不存在");
    }

    private Order unpaid(Call c) {
        Order o = order(c);
        if (!o.status.equals("0")) throw new Fail("500", "该订单无需支付");
        return o;
    }

    private static String status(Order o) {
        if (o.status.equals("0")) {
            o.seconds = Math.max(0, (parse(o.payExpireTime) - System.currentTimeMillis()) / 1000);
            if (o.seconds == 0) o.status = "3";
        } else if (o.status.equals("1") && parse(o.activateValidTime) < System.currentTimeMillis()) {
            o.status = "7";
        } else if (o.status.equals("2") && parse(o.usedExpiredTime) < System.currentTimeMillis()) {
            o.status = "6";
        }
        return o.status;
    }

    /** The user's ticket in use of the top category (1 times ticket, 2 time card), with rides left. */
    private static Order inUse(State s, int topCategory) {
        for (Order o : s.orders) if (o.topCategory == topCategory && status(o).equals("2") && Integer.parseInt(o.validTimes) > 0) return o;
        return null;
    }

    private List<Ride> rides(Call c, String state) {
        List<Ride> list = new ArrayList<>();
        for (Ride r : state(c).rides) if (r.state.equals(state)) list.add(r);
        return list;
    }

    private Ride ride(Call c, String... states) {
        for (String s : states) for (Ride r : rides(c, s)) if (r.orderNo.equals(c.str("orderNo"))) return r;
        for (Ride r : state(c).rides) if (r.orderNo.equals(c.str("orderNo"))) throw new Fail("500", "该行程无需支付");
        throw new Fail("500", "行程不存在");
    }

    /** The pay order string handed to the Alipay SDK (which never pays here). */
    private static Object sign(Object o) {
        String no = o instanceof Order ? ((Order) o).orderNo : ((Ride) o).orderNo;
        String money = o instanceof Order ? ((Order) o).money : ((Ride) o).state.equals("overtime") ? ((Ride) o).timepiece : ((Ride) o).amount;
        return Collections.singletonMap("value", "app_id=0&method=alipay.trade.app.pay&out_trade_no=" + no + "&total_amount=" + money);
    }

    private Object ccb(Order o) {
        JsonObject r = data.getAsJsonObject("ccb").deepCopy();
        r.addProperty("orderId", o.orderNo);
        r.addProperty("payment", o.money);
        return r;
    }

    private static long days(JsonObject type, String key) {
        return type.get(key).getAsLong() * DAY;
    }

    private static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    private static long parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }
}
