// Stand-in for the subway backend, which can't be had: one request as a route sees it.
package subway.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

public final class Call {
    private final SubwayBackend b;
    private final RecordedRequest req;
    private final byte[] raw;
    private final String path;
    private JsonObject body;
    String tail = "";
    User user;
    String token;

    Call(SubwayBackend b, RecordedRequest req, String path) {
        this.b = b;
        this.req = req;
        this.path = path;
        raw = req.getBody().readByteArray();
    }

    /** The JSON body; an empty object when there is none. */
    public JsonObject body() {
        if (body == null) {
            try {
                JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                body = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                body = new JsonObject();
            }
        }
        return body;
    }

    /** A body value as text; "" when absent or null. */
    public String str(String key) {
        JsonElement e = body().get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A query parameter, decoded; "" when absent. */
    public String query(String key) {
        String v = req.getRequestUrl().queryParameter(key);
        return v == null ? "" : v;
    }

    public String path() {
        return path;
    }

    /** What follows the prefix of a prefix route. */
    public String tail() {
        return tail;
    }

    /** The logged-in user, or null. */
    public User user() {
        return user;
    }

    public String header(String name) {
        return req.getHeader(name);
    }

    public byte[] raw() {
        return raw;
    }

    public int pageNow() {
        return num("pageNow", 1);
    }

    public int pageSize() {
        return num("pageSize", 20);
    }

    private int num(String key, int dflt) {
        String v = str(key).isEmpty() ? query(key) : str(key);
        try {
            int n = (int) Double.parseDouble(v);
            return n > 0 ? n : dflt;
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** The slice of all for pageNow (1-based) and pageSize. */
    public <T> List<T> page(List<T> all) {
        int from = (pageNow() - 1) * pageSize();
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize())));
    }

    /** Logs the user in: the answer carries a new token header, and the user's older token stops working. */
    public void login(User u) {
        token = b.issueToken(u);
    }
}
