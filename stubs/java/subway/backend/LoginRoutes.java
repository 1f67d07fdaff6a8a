// Stand-in for the subway backend, which can't be had: sign-up, log-in and settings paths.
package subway.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.UUID;

final class LoginRoutes {
    LoginRoutes(SubwayBackend b) {
        b.post("users/user/getCode", c -> {
            String mobile = mobile(c);
            if (c.str("captchaVerification").isEmpty()) throw new Fail("400", "请先完成滑块验证");
            b.sendSms(mobile);
            return null;
        });
        b.post("users/user/register", c -> {
            String mobile = mobile(c), password = password(c);
            if (b.findByMobile(mobile) != null) throw new Fail("500", "该手机号已注册");
            b.verifySms(mobile, c.str("code"), true);
            b.addUser(mobile).setPassword(password);
            return null;
        });
        b.post("users/user/login", c -> {
            User u = b.findByMobile(c.str("mobile"));
            if (u == null || !u.checkPassword(c.str("password"))) throw new Fail("500", "账号或密码错误");
            return login(c, u);
        });
        b.post("users/user/codeLogin", c -> {
            String mobile = mobile(c);
            b.verifySms(mobile, c.str("code"), true);
            User u = b.findByMobile(mobile);
            return login(c, u != null ? u : b.addUser(mobile));
        });
        b.post("users/user/checkCode", c -> {
            b.verifySms(mobile(c), c.str("code"), false);
            return null;
        });
        b.post("users/user/findPassword", c -> {
            String mobile = mobile(c), password = password(c);
            User u = b.findByMobile(mobile);
            if (u == null) throw new Fail("500", "该手机号未注册");
            b.verifySms(mobile, c.str("code"), true);
            u.setPassword(password);
            return null;
        });
        b.post("users/user/aliLoginAuthSign", c -> Collections.singletonMap("url",
                "apiname=com.alipay.account.auth&auth_type=AUTHACCOUNT&scope=kuaijie&target_id=" + UUID.randomUUID().toString().replace("-", "")));
        b.post("users/user/alipayLogin", c -> {
            User u = byAlipayKey(b, c.str("alipayKey"));
            if (u == null) throw new Fail("600", "请绑定手机号");
            return login(c, u);
        });
        b.post("users/user/bindMobile", c -> {
            String mobile = mobile(c), password = password(c), key = c.str("alipayKey");
            if (key.isEmpty()) throw new Fail("400", "支付宝授权已失效，请重新授权");
            User u = b.findByMobile(mobile);
            if (u != null && u.passwordHash != null && !u.checkPassword(password)) throw new Fail("500", "账号或密码错误");
            b.verifySms(mobile, c.str("code"), true);
            if (u == null) u = b.addUser(mobile);
            if (u.passwordHash == null) u.setPassword(password);
            for (User o = byAlipayKey(b, key); o != null; o = byAlipayKey(b, key)) o.alipayKey = null;
            u.alipayKey = key;
            return null;
        });

        JsonObject settings = b.data().getAsJsonObject("settings");
        b.post("users/api/user/userDetail", c -> c.user().bean());
        b.post("settings/appVersion", c -> settings.get("appVersion"));
        b.post("settings/v1/icon/bottom", c -> settings.get("iconBottom"));
        b.post("settings/v1/commonParam", c -> find(settings.getAsJsonObject("commonParam"), c.str("key"), c.str("type")));
        b.post("settings/v1/runnerParam", c -> find(settings, "runnerParam", c.str("type")));
        b.get("others/v1/ad/start", c -> b.data().get("start"));
        JsonObject pages = settings.getAsJsonObject("pages");
        b.page("index.html", c -> page(find(pages, "index.html", c.query("id"))));
        b.page("notice.html", c -> page(pages.getAsJsonObject("notice.html")));
    }

    private static String mobile(Call c) {
        String m = c.str("mobile");
        if (!m.matches("\\d{11}")) throw new Fail("400", "请输入正确的手机号码");
        return m;
    }

    private static String password(Call c) {
        String p = c.str("password");
        if (p.isEmpty()) throw new Fail("400", "请输入密码");
        return p;
    }

    private static Object login(Call c, User u) {
        c.login(u);
        return u.bean();
    }

    private static User byAlipayKey(SubwayBackend b, String key) {
        for (User u : b.users()) if (!key.isEmpty() && key.equals(u.alipayKey)) return u;
        return null;
    }

    private static JsonObject find(JsonObject o, String key, String type) {
        JsonObject k = o.getAsJsonObject(key);
        JsonElement v = k == null ? null : k.get(type);
        if (v == null || !v.isJsonObject()) throw new Fail("500", "参数不存在");
        return v.getAsJsonObject();
    }

    private static String page(JsonObject p) {
        return SubwayBackend.html(p.get("title").getAsString(), p.get("body").getAsString());
    }
}
