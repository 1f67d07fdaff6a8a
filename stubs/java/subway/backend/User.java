// Stand-in for the subway backend, which can't be had: a registered user.
package subway.backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class User {
    public String id, mobile, passwordHash, salt, name, avatar = "", hasAuth = "0", otherAuth = "0", realName = "", idCard = "";
    public String wallet = "0.00", payPwdHash, status = "0", createTime, alipayKey;
    public int integral;
    String token;

    User(String id, String mobile, String salt, String createTime) {
        this.id = id;
        this.mobile = mobile;
        this.salt = salt;
        this.createTime = createTime;
    }

    /** SHA-256 of salt + text, in hex. */
    public static String hash(String salt, String text) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest((salt + text).getBytes(StandardCharsets.UTF_8))) {
                s.append(String.format("%02x", x));
            }
            return s.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setPassword(String password) {
        passwordHash = hash(salt, password);
    }

    public boolean checkPassword(String password) {
        return passwordHash != null && passwordHash.equals(hash(salt, password));
    }

    /** The user as the app's UserBean reads it (no password or salt). */
    public JsonObject bean() {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("mobile", mobile);
        o.addProperty("name", name);
        o.addProperty("avatar", avatar);
        o.addProperty("realName", realName);
        o.addProperty("idCard", idCard);
        o.addProperty("hasAuth", hasAuth);
        o.addProperty("has_auth", hasAuth);
        o.addProperty("otherAuth", otherAuth);
        o.addProperty("other_auth", otherAuth);
        o.addProperty("wallet", wallet);
        o.addProperty("integral", String.valueOf(integral));
        o.addProperty("status", status);
        o.addProperty("createTime", createTime);
        o.addProperty("setPayPwd", payPwdHash == null ? "0" : "1");
        return o;
    }
}
