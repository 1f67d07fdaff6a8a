// Stand-in for the subway backend, which can't be had: the account, settings and service area.
package subway.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AccountRoutes {
    /** Suggestions kept by user id. */
    private final Map<String, List<Map<String, String>>> suggestions = new HashMap<>();
    /** Ad reports by ad id: exposures, clicks, stays and the seconds stayed. */
    private final Map<String, Map<String, Object>> ads = new LinkedHashMap<>();

    AccountRoutes(SubwayBackend b) {
        JsonObject account = b.data().getAsJsonObject("account");
        JsonArray customer = account.getAsJsonArray("customer"), categories = account.getAsJsonArray("suggestionCategory");
        b.post("settings/v1/customer", c -> customer);
        b.page("service.html", c -> {
            JsonObject a = byId(customer, c.query("id"));
            if (a == null) throw new Fail("404", "没有这篇文章");
            return SubwayBackend.html(a.get("title").getAsString(), a.get("content").getAsString());
        });
        b.post("others/api/v1/suggestionCategory", c -> categories);
        b.post("others/api/v1/userSuggestion/add", c -> {
            String typeId = c.str("typeId"), content = c.str("content");
            if (typeId.isEmpty()) throw new Fail("400", "请选择反馈类型");
            for (String id : typeId.split(",")) if (byId(categories, id) == null) throw new Fail("400", "反馈类型不存在");
            if (content.isEmpty()) throw new Fail("400", "请填写反馈内容");
            if (c.str("imagePath").split(",").length > 3) throw new Fail("400", "最多上传3张图片");
            Map<String, String> s = new LinkedHashMap<>();
            s.put("typeId", typeId);
            s.put("content", content);
            s.put("imagePath", c.str("imagePath"));
            s.put("createTime", SubwayBackend.now());
            suggestions.computeIfAbsent(c.user().id, k -> new ArrayList<>()).add(s);
            return null;
        });
        b.post("users/api/user/updatePwd", c -> {
            User u = own(b, c);
            if (c.str("password").isEmpty()) throw new Fail("400", "请填写密码");
            b.verifySms(u.mobile, c.str("code"), true);
            u.setPassword(c.str("password"));
            return null;
        });
        b.post("users/api/user/setPayPwd", c -> {
            User u = own(b, c);
            if (!c.str("password").matches("\\d{6}")) throw new Fail("400", "支付密码为6位数字");
            b.verifySms(u.mobile, c.str("code"), true);
            u.payPwdHash = User.hash(u.salt, c.str("password"));
            return null;
        });
        b.post("users/api/user/cardIsRight", c -> {
            User u = c.user();
            if (!"1".equals(u.hasAuth)) throw new Fail("500", "您还未实名认证");
            if (!u.realName.equals(c.str("name")) || !u.idCard.equalsIgnoreCase(c.str("idCard"))) throw new Fail("500", "姓名或身份证号与实名信息不符");
            return null;
        });
        b.post("users/api/user/updateMobile", c -> {
            String mobile = c.str("mobile");
            if (!mobile.matches("\\d{11}")) throw new Fail("400", "请输入正确的手机号码");
            if (b.findByMobile(mobile) != null) throw new Fail("500", "该手机号已注册");
            b.verifySms(mobile, c.str("code"), true);
            c.user().mobile = mobile;
            return null;
        });
        b.post("users/api/user/closeMobile", c -> {
            suggestions.remove(c.user().id);
            b.removeUser(c.user());
            return null;
        });
        b.post("others/v1/ad/exposure", c -> report(c.str("adIds"), "exposure", 0));
        b.post("others/v1/ad/click", c -> report(c.str("adId"), "click", 0));
        b.post("others/v1/ad/stay", c -> report(c.str("adId"), "stay", stayTime(c)));
        b.post("others/v1/ad/stays", c -> report(c.str("adIds"), "stay", stayTime(c)));
    }

    /** The logged-in user, when the request names the user's own mobile. */
    private static User own(SubwayBackend b, Call c) {
        if (!c.user().mobile.equals(c.str("mobile"))) throw new Fail("400", "手机号与当前账号不符");
        return c.user();
    }

    private static int stayTime(Call c) {
        try {
            return Integer.parseInt(c.str("stayTime"));
        } catch (NumberFormatException e) {
            throw new Fail("400", "停留时长不正确");
        }
    }

    /** Counts one report for each ad of the comma list; answers their counts. */
    private List<Map<String, Object>> report(String adIds, String kind, int seconds) {
        if (adIds.isEmpty()) throw new Fail("400", "缺少广告ID");
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : adIds.split(",")) {
            Map<String, Object> a = ads.computeIfAbsent(id, k -> {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("adId", k);
                m.put("exposure", 0);
                m.put("click", 0);
                m.put("stay", 0);
                m.put("stayTime", 0);
                return m;
            });
            a.put(kind, (Integer) a.get(kind) + 1);
            a.put("stayTime", (Integer) a.get("stayTime") + seconds);
            out.add(a);
        }
        return out;
    }

    private static JsonObject byId(JsonArray list, String id) {
        for (JsonElement e : list) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }
}
