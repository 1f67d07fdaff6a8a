// Stand-in for the subway backend, which can't be had: a loopback HTTP server (mockwebserver) with in-memory state.
package subway.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.Okio;

public final class SubwayBackend {
    private static final Logger QUIET = Logger.getLogger(MockWebServer.class.getName());
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String PAGES = "consult/siluxing/";
    private final MockWebServer server = new MockWebServer();
    private final Map<String, Route> routes = new HashMap<>(), prefixes = new HashMap<>();
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    private final Random random = new SecureRandom();
    private final JsonObject data;
    private int nextId = 1;
    final LoginRoutes login;
    final HomeRoutes home;
    final RideRoutes ride;
    final TicketRoutes tickets;
    final MineRoutes mine;
    final MessageRoutes messages;
    final StationRoutes stations;
    final WalletRoutes wallet;
    final AccountRoutes account;

    private static final class Sms {
        final String code;
        final long expires;
        boolean used;

        Sms(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    private SubwayBackend(int port) throws IOException {
        QUIET.setLevel(Level.WARNING);
        synchronized (this) {
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest r) {
                    return answer(r);
                }
            });
            server.start(InetAddress.getByName("127.0.0.1"), port);
            try (InputStream in = SubwayBackend.class.getResourceAsStream("/subway-backend.json")) {
                data = JsonParser.parseString(Okio.buffer(Okio.source(in)).readUtf8().replace("{base}", baseUrl())).getAsJsonObject();
            }
            getPrefix("others/v1/file/", c -> new MockResponse().setHeader("Content-Type", "image/png")
                    .setBody(new Buffer().write(png(c.tail().hashCode() & 0xFFFFFF))));
            login = new LoginRoutes(this);
            home = new HomeRoutes(this);
            ride = new RideRoutes(this);
            tickets = new TicketRoutes(this);
            mine = new MineRoutes(this);
            messages = new MessageRoutes(this);
            stations = new StationRoutes(this);
            wallet = new WalletRoutes(this);
            account = new AccountRoutes(this);
        }
    }

    public static SubwayBackend start() {
        // A test runner may have named the loopback address already: the app reads api.base.url once, as Api loads.
        String url = System.getProperty("api.base.url", "");
        int port = url.startsWith("http://127.0.0.1:") ? Integer.parseInt(url.substring(17).replace("/", "")) : 0;
        try {
            SubwayBackend b = new SubwayBackend(port);
            System.setProperty("api.base.url", b.baseUrl());
            return b;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] a) throws IOException {
        System.out.println(new SubwayBackend(a.length > 0 ? Integer.parseInt(a[0]) : 8080).baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    public void shutdown() {
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public JsonObject data() {
        return data;
    }

    public void post(String path, Route r) {
        add(routes, "POST " + path, r);
    }

    public void get(String path, Route r) {
        add(routes, "GET " + path, r);
    }

    public void postPrefix(String prefix, Route r) {
        add(prefixes, "POST " + prefix, r);
    }

    public void getPrefix(String prefix, Route r) {
        add(prefixes, "GET " + prefix, r);
    }

    /** A web page at consult/siluxing/name, answered as text/html; a Fail gives HTTP 404. */
    public void page(String name, PageRoute r) {
        get(PAGES + name, c -> {
            try {
                return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(r.html(c));
            } catch (Fail f) {
                return new MockResponse().setResponseCode(404).setBody(f.getMessage());
            }
        });
    }

    private static void add(Map<String, Route> m, String key, Route r) {
        if (m.put(key, r) != null) throw new IllegalStateException("registered twice: " + key);
    }

    public static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private synchronized MockResponse answer(RecordedRequest r) {
        String path = String.join("/", r.getRequestUrl().pathSegments());
        Call c = new Call(this, r, path);
        Route route = routes.get(r.getMethod() + " " + path);
        String best = null;
        if (route == null) {
            for (String k : prefixes.keySet()) {
                String p = k.substring(k.indexOf(' ') + 1);
                if (k.startsWith(r.getMethod() + " ") && path.startsWith(p) && (best == null || p.length() > best.length())) best = p;
            }
            if (best == null) return new MockResponse().setResponseCode(404);
            route = prefixes.get(r.getMethod() + " " + best);
            c.tail = path.substring(best.length());
        }
        c.user = userByToken(r.getHeader("token"));
        MockResponse res;
        try {
            if (path.contains("/api/")) {
                if (c.user == null) throw new Fail("401", "登录过期，请重新登录");
                if ("1".equals(c.user.status)) throw new Fail("403", "该账号已被冻结");
            }
            Object result = route.answer(c);
            res = result instanceof MockResponse ? (MockResponse) result : envelope("200", "success", result);
        } catch (Fail f) {
            res = envelope(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            res = envelope("500", "服务器繁忙，请稍后再试", null);
        }
        if (c.token != null) res.setHeader("token", c.token);
        return res;
    }

    private static MockResponse envelope(String code, String msg, Object result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("result", GSON.toJsonTree(result));
        o.addProperty("time", now());
        o.add("error", JsonNull.INSTANCE);
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(GSON.toJson(o));
    }

    // user store and tokens

    public synchronized List<User> users() {
        return users;
    }

    public synchronized User findByMobile(String mobile) {
        for (User u : users) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    public synchronized User userById(String id) {
        for (User u : users) if (u.id.equals(id)) return u;
        return null;
    }

    public synchronized User userByToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    public synchronized User addUser(String mobile) {
        User u = new User(String.valueOf(nextId++), mobile, Long.toHexString(random.nextLong()), now());
        users.add(u);
        return u;
    }

    public synchronized void removeUser(User u) {
        users.remove(u);
        tokens.remove(u.token);
    }

    /** A new token for the user; the user's older token stops working. */
    synchronized String issueToken(User u) {
        tokens.remove(u.token);
        u.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(u.token, u);
        return u.token;
    }

    // stand-in SMS outbox

    public synchronized String sendSms(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(mobile, new Sms(code, System.currentTimeMillis() + 5 * 60 * 1000));
        return code;
    }

    public synchronized String lastSms(String mobile) {
        Sms s = sms.get(mobile);
        return s == null ? null : s.code;
    }

    /** Refuses a wrong, expired or used code; consume marks it used. */
    public synchronized void verifySms(String mobile, String code, boolean consume) {
        Sms s = sms.get(mobile);
        if (s == null || s.used || !s.code.equals(code) || System.currentTimeMillis() > s.expires) {
            throw new Fail("500", "验证码错误或已过期");
        }
        if (consume) s.used = true;
    }

    /** A 16x16 PNG of one colour. */
    static byte[] png(int rgb) {
        int n = 16, i = 0;
        byte[] raw = new byte[n * (1 + 3 * n)];
        for (int y = 0; y < n; y++) {
            raw[i++] = 0;
            for (int x = 0; x < n; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] z = new byte[raw.length + 64];
        z = Arrays.copyOf(z, d.deflate(z));
        d.end();
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(bytes);
            o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(o, "IHDR", ByteBuffer.allocate(13).putInt(n).putInt(n).put((byte) 8).put((byte) 2).array());
            chunk(o, "IDAT", z);
            chunk(o, "IEND", new byte[0]);
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(DataOutputStream o, String type, byte[] d) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(d);
        o.writeInt(d.length);
        o.write(t);
        o.write(d);
        o.writeInt((int) crc.getValue());
    }
}
