// Stand-in for the subway backend, which can't be had: the messages and news area (messages kept per user with
// read state, news and collections).
package subway.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MessageRoutes {
    private static final String[] TYPES = {"1", "2", "3"};
    private static final String[] PATHS = {"messages/api/v1/message/", "messages/api/v1/noticeMessage/", "messages/api/v1/activityMessage/"};
    private final SubwayBackend b;
    private final Map<String, List<Msg>> messages = new HashMap<>();
    private final Map<String, List<String>> collects = new HashMap<>();
    private final Map<String, Integer> shares = new HashMap<>();
    private final Map<String, JsonObject> information = new LinkedHashMap<>();
    private int nextMsgId = 1;

    private static final class Msg {
        String id, type, title, content, createTime;
        boolean read;
    }

    MessageRoutes(SubwayBackend b) {
        this.b = b;
        JsonObject data = b.data().getAsJsonObject("messages");
        for (JsonElement e : data.getAsJsonArray("information")) {
            information.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
        b.post("messages/api/v1/message", c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String t : TYPES) {
                List<Msg> list = of(c.user(), t);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("type", t);
                m.put("title", list.isEmpty() ? "暂无消息" : list.get(0).title);
                m.put("time", list.isEmpty() ? "" : list.get(0).createTime);
                m.put("exisNotRead", list.stream().anyMatch(x -> !x.read));
                out.add(m);
            }
            return out;
        });
        b.post("messages/api/v1/message/dot", c -> map("hasNot", all(c.user()).stream().anyMatch(x -> !x.read) ? "1" : "0"));
        b.post("messages/api/v1/message/systemMsgList", c -> c.page(beans(of(c.user(), "1"))));
        b.post("messages/api/v1/noticeMessage", c -> c.page(beans(of(c.user(), "2"))));
        b.post("messages/api/v1/activityMessage", c -> c.page(beans(of(c.user(), "3"))));
        for (int i = 0; i < TYPES.length; i++) {
            String t = TYPES[i];
            b.postPrefix(PATHS[i] + "delete/", c -> {
                all(c.user()).remove(find(c.user(), t, c.tail()));
                return null;
            });
            b.postPrefix(PATHS[i] + "detail/", c -> {
                Msg m = find(c.user(), t, c.tail());
                m.read = true;
                return bean(m);
            });
        }
        b.page("message.html", c -> {
            User u = b.userByToken(c.query("token"));
            if (u == null) throw new Fail("401", "登录过期，请重新登录");
            Msg m = find(u, c.query("type"), c.query("id"));
            m.read = true;
            return SubwayBackend.html(m.title, "<p>" + m.createTime + "</p>" + m.content);
        });

        b.post("others/v1/information", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : information.values()) if (o.get("type").getAsString().equals(c.str("type"))) list.add(explore(o, ""));
            return c.page(list);
        });
        b.post("others/v1/information/detail", c -> explore(info(c.str("informationId")), c.str("userId")));
        b.page("information.html", c -> {
            JsonObject o = info(c.query("id"));
            return SubwayBackend.html(o.get("title").getAsString(), o.get("content").getAsString());
        });
        b.post("others/api/information/share", c -> {
            String id = info(c.str("informationId")).get("id").getAsString();
            shares.merge(id, 1, Integer::sum);
            return null;
        });
        b.post("users/api/v1/userCollect", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (String id : collected(c.user().id)) list.add(0, explore(information.get(id), c.user().id));
            return c.page(list);
        });
        b.post("users/api/v1/userCollect/add", c -> {
            String id = info(c.str("linkId")).get("id").getAsString();
            if (collected(c.user().id).contains(id)) throw new Fail("500", "已收藏");
            collected(c.user().id).add(id);
            return null;
        });
        b.postPrefix("users/api/v1/userCollect/cancel/", c -> {
            if (!collected(c.user().id).remove(c.tail())) throw new Fail("500", "未收藏");
            return null;
        });
    }

    /** The user's messages, made from the data file's templates when the user first asks. */
    private List<Msg> all(User u) {
        return messages.computeIfAbsent(u.id, k -> {
            List<Msg> list = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (JsonElement e : b.data().getAsJsonObject("messages").getAsJsonArray("templates")) {
                JsonObject t = e.getAsJsonObject();
                Msg m = new Msg();
                m.id = String.valueOf(nextMsgId++);
                m.type = t.get("type").getAsString();
                m.title = t.get("title").getAsString();
                m.content = t.get("content").getAsString();
                m.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now - 60000L * list.size()));
                list.add(m);
            }
            return list;
        });
    }

    private List<Msg> of(User u, String type) {
        List<Msg> list = new ArrayList<>();
        for (Msg m : all(u)) if (m.type.equals(type)) list.add(m);
        return list;
    }

    private Msg find(User u, String type, String id) {
        for (Msg m : of(u, type)) if (m.id.equals(id)) return m;
        throw new Fail("500", "消息不存在");
    }

    private static List<Map<String, Object>> beans(List<Msg> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Msg m : list) out.add(bean(m));
        return out;
    }

    private static Map<String, Object> bean(Msg m) {
        Map<String, Object> o = map("id", m.id);
        o.put("title", m.title);
        o.put("content", m.content);
        o.put("createTime", m.createTime);
        o.put("read", m.read);
        return o;
    }

    private static Map<String, Object> map(String k, Object v) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(k, v);
        return m;
    }

    private JsonObject info(String id) {
        JsonObject o = information.get(id);
        if (o == null) throw new Fail("500", "资讯不存在");
        return o;
    }

    private List<String> collected(String userId) {
        return collects.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    /** An item as the app's ExploreBean reads it; counts and collect state from the live state. */
    private JsonObject explore(JsonObject o, String userId) {
        String id = o.get("id").getAsString();
        int collectNo = o.get("collectNo").getAsInt(), shareNo = o.get("shareNo").getAsInt() + shares.getOrDefault(id, 0);
        for (List<String> l : collects.values()) if (l.contains(id)) collectNo++;
        JsonObject e = new JsonObject();
        for (String k : new String[]{"id", "title", "imagePath", "type", "address", "lat", "lon"}) e.add(k, o.get(k));
        e.addProperty("collectNo", String.valueOf(collectNo));
        e.addProperty("shareNo", String.valueOf(shareNo));
        e.addProperty("collectStatus", collects.getOrDefault(userId, new ArrayList<>()).contains(id) ? "1" : "0");
        return e;
    }
}
