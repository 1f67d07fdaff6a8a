// Stand-in for the subway backend, which can't be had: the stations and lost-and-found area.
package subway.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StationRoutes {
    private final JsonObject data;
    private final Map<String, List<Map<String, String>>> reports = new HashMap<>();
    private int nextReport = 1;

    StationRoutes(SubwayBackend b) {
        data = b.data().getAsJsonObject("stations");
        b.post("others/v1/operationTime", this::operationTime);
        b.page("branch.html", c -> {
            JsonObject s = station(c.query("sName"));
            if (s == null || !data.get("line").getAsString().equals(c.query("lNmae"))) throw new Fail("404", "no such station");
            StringBuilder body = new StringBuilder("<p>线路：" + data.get("line").getAsString() + "</p><p>出入口：" + s.get("exits").getAsString() + "</p>");
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("timetable").entrySet()) {
                JsonObject t = e.getValue().getAsJsonObject();
                int p = position(e.getKey(), s);
                body.append("<p>开往").append(t.get("to").getAsString()).append("：首班车 ").append(hhmm(minutes(t.get("first")) + p * between()))
                        .append("，末班车 ").append(hhmm(minutes(t.get("last")) + p * between())).append("</p>");
            }
            return SubwayBackend.html(s.get("name").getAsString(), body.toString());
        });
        b.post("others/api/v1/lostFound/lostCategory", c -> {
            List<Map<String, String>> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("lostCategories")) {
                JsonObject big = e.getAsJsonObject();
                if ("1".equals(c.str("level"))) list.add(category(big));
                else if (big.get("id").getAsString().equals(c.str("parentId"))) {
                    for (JsonElement small : big.getAsJsonArray("children")) list.add(category(small.getAsJsonObject()));
                }
            }
            return list;
        });
        b.post("others/api/v1/lostFound/add", c -> {
            String[] keys = {"lostAddress", "bigClass", "smallClass", "lostDate", "startTime", "endTime", "describe"};
            for (String k : keys) if (c.str(k).trim().isEmpty()) throw new Fail("400", "请填写完整的遗失信息");
            if (!smallClasses(c.str("bigClass")).contains(c.str("smallClass"))) throw new Fail("400", "物品类别不存在");
            Map<String, String> r = new LinkedHashMap<>();
            synchronized (this) {
                r.put("id", String.valueOf(nextReport));
                r.put("orderNo", "XD" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", nextReport++));
            }
            r.put("createTime", SubwayBackend.now());
            r.put("bigClass", c.str("bigClass"));
            r.put("smallClass", c.str("smallClass"));
            r.put("lostAddress", c.str("lostAddress"));
            r.put("lostDate", c.str("lostDate"));
            r.put("lostTime", c.str("startTime") + "-" + c.str("endTime"));
            r.put("lastStand", station(c.str("lostAddress")) != null ? c.str("lostAddress") : "");
            r.put("userName", c.user().realName);
            r.put("userPhone", c.user().mobile);
            r.put("describe", c.str("describe"));
            r.put("status", "0");
            mine(c).add(0, r);
            return null;
        });
        b.post("others/api/v1/lostFound", c -> {
            List<Map<String, String>> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("lostCategories")) {
                String big = e.getAsJsonObject().get("name").getAsString();
                int n = 0;
                for (Map<String, String> r : mine(c)) if (big.equals(r.get("bigClass"))) n++;
                Map<String, String> m = new LinkedHashMap<>();
                m.put("bigClass", big);
                m.put("num", String.valueOf(n));
                list.add(m);
            }
            return list;
        });
        b.post("others/api/v1/lostFound/list", c -> c.page(mine(c)));
        b.postPrefix("others/api/v1/lostFound/detail/", c -> {
            for (Map<String, String> r : mine(c)) if (r.get("id").equals(c.tail())) return r;
            throw new Fail("500", "寻单不存在");
        });
    }

    /** Trains still to come at the station asked (standName, or nearest to the position when hasLat is "1"), for direction way. */
    private Object operationTime(Call c) {
        JsonObject s;
        if ("1".equals(c.str("hasLat"))) {
            // the app sends the latitude under "lon" and the longitude under "lat"
            s = nearest(Double.parseDouble(c.str("lon")), Double.parseDouble(c.str("lat")));
        } else {
            s = station(c.str("standName"));
            if (s == null) throw new Fail("500", "车站不存在");
        }
        JsonObject t = data.getAsJsonObject("timetable").getAsJsonObject(c.str("way"));
        if (t == null) throw new Fail("500", "方向不存在");
        String clock = System.getProperty("subway.time");
        int now = (clock == null ? LocalTime.now() : LocalTime.parse(clock)).toSecondOfDay();
        int at = position(c.str("way"), s) * between();
        List<Map<String, String>> list = new ArrayList<>();
        for (int d = minutes(t.get("first")); d <= minutes(t.get("last")) && list.size() < 3; d += t.get("headway").getAsInt()) {
            int wait = (d + at) * 60 - now;
            if (wait < 0) continue;
            Map<String, String> m = new LinkedHashMap<>();
            m.put("name", s.get("name").getAsString());
            m.put("arriveTime", hhmm(d + at));
            m.put("countDown", String.format("%02d:%02d", wait / 60, wait % 60));
            list.add(m);
        }
        return list;
    }

    private synchronized List<Map<String, String>> mine(Call c) {
        return reports.computeIfAbsent(c.user().id, k -> new ArrayList<>());
    }

    private JsonObject station(String name) {
        for (JsonElement e : data.getAsJsonArray("stations")) if (e.getAsJsonObject().get("name").getAsString().equals(name)) return e.getAsJsonObject();
        return null;
    }

    private JsonObject nearest(double lat, double lon) {
        JsonObject best = null;
        double d = Double.MAX_VALUE;
        for (JsonElement e : data.getAsJsonArray("stations")) {
            JsonObject s = e.getAsJsonObject();
            double dLat = s.get("lat").getAsDouble() - lat, dLon = (s.get("lon").getAsDouble() - lon) * Math.cos(Math.toRadians(lat));
            if (dLat * dLat + dLon * dLon < d) {
                d = dLat * dLat + dLon * dLon;
                best = s;
            }
        }
        return best;
    }

    /** Stops from the direction's first station to s. */
    private int position(String way, JsonObject s) {
        JsonArray all = data.getAsJsonArray("stations");
        int i = 0;
        while (!all.get(i).equals(s)) i++;
        String from = data.getAsJsonObject("timetable").getAsJsonObject(way).get("from").getAsString();
        return from.equals(all.get(0).getAsJsonObject().get("name").getAsString()) ? i : all.size() - 1 - i;
    }

    private int between() {
        return data.get("minutesBetween").getAsInt();
    }

    private static int minutes(JsonElement hhmm) {
        String[] p = hhmm.getAsString().split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    private static String hhmm(int minutes) {
        return String.format("%02d:%02d", minutes / 60 % 24, minutes % 60);
    }

    private List<String> smallClasses(String bigClass) {
        List<String> names = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("lostCategories")) {
            if (!e.getAsJsonObject().get("name").getAsString().equals(bigClass)) continue;
            for (JsonElement s : e.getAsJsonObject().getAsJsonArray("children")) names.add(s.getAsJsonObject().get("name").getAsString());
        }
        return names;
    }

    private static Map<String, String> category(JsonObject o) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("id", o.get("id").getAsString());
        m.put("name", o.get("name").getAsString());
        return m;
    }
}
