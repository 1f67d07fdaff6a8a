// Stand-in for the subway backend, which can't be had: the mine area (profile, certification, uploaded pictures).
package subway.backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

final class MineRoutes {
    private static final String FILES = "users/v1/file/";
    /** Uploaded pictures by user id, then by file name: content type and bytes. */
    private final Map<String, Map<String, Object[]>> files = new HashMap<>();
    /** The certification on file by user id (UserAuthBean's fields). */
    private final Map<String, JsonObject> auths = new HashMap<>();

    MineRoutes(SubwayBackend b) {
        JsonObject mine = b.data().getAsJsonObject("mine");
        b.post("settings/v1/icon/personal", c -> mine.get("iconPersonal"));
        b.post("users/api/v1/userAuth", c -> auths.get(c.user().id));
        b.post("users/api/v1/file/uploadFile", c -> {
            List<String> paths = store(b, c);
            if (paths.size() != 1) throw new Fail("400", "请选择一张图片");
            return Collections.singletonMap("savePath", paths.get(0));
        });
        b.post("users/api/v1/file/uploadFiles", c -> {
            List<String> paths = store(b, c);
            if (paths.isEmpty()) throw new Fail("400", "请选择图片");
            return paths;
        });
        b.getPrefix(FILES, c -> {
            String[] p = c.tail().split("/", 2);
            Object[] f = p.length < 2 ? null : files.getOrDefault(p[0], Collections.emptyMap()).get(p[1]);
            if (f == null) return new MockResponse().setResponseCode(404);
            return new MockResponse().setHeader("Content-Type", f[0]).setBody(new Buffer().write((byte[]) f[1]));
        });
        b.post("users/api/user/updateInfo", c -> {
            String name = c.str("name"), image = c.str("imagePath");
            if (name.isEmpty()) throw new Fail("400", "请输入昵称");
            c.user().name = name;
            c.user().avatar = image;
            return null;
        });
        b.post("users/api/user/authUser", c -> {
            User u = c.user();
            String name = c.str("realName"), idCard = c.str("idCard").toUpperCase(), type = c.str("otherAuthId");
            if (name.isEmpty()) throw new Fail("400", "请填写真实姓名");
            if (!idCard.matches("\\d{17}[\\dX]")) throw new Fail("400", "请填写正确的身份证号");
            if (!Arrays.asList("0", "1", "2", "3", "4").contains(type)) throw new Fail("400", "证件类型不正确");
            if (!type.equals("0") && (c.str("cardImg").isEmpty() || c.str("cardPhoto").isEmpty())) throw new Fail("400", "请上传证件照片和免冠照片");
            if ("1".equals(u.hasAuth) && !(name.equals(u.realName) && idCard.equals(u.idCard))) throw new Fail("500", "已实名认证，姓名和身份证号不可更改");
            JsonObject a = new JsonObject();
            a.addProperty("realName", name);
            a.addProperty("idCard", idCard);
            a.addProperty("authType", type);
            a.addProperty("status", "1");
            a.addProperty("cardImg", type.equals("0") ? "" : c.str("cardImg"));
            a.addProperty("cardPhoto", type.equals("0") ? "" : c.str("cardPhoto"));
            auths.put(u.id, a);
            u.realName = name;
            u.idCard = idCard;
            u.hasAuth = "1";
            u.otherAuth = type;
            return null;
        });
    }

    /** Keeps the multipart request's file parts for the user; answers their addresses. */
    private List<String> store(SubwayBackend b, Call c) {
        String type = c.header("Content-Type"), boundary = type == null || !type.contains("boundary=") ? null : type.substring(type.indexOf("boundary=") + 9);
        if (boundary == null) throw new Fail("400", "请选择图片");
        Map<String, Object[]> mine = files.computeIfAbsent(c.user().id, k -> new HashMap<>());
        List<String> paths = new ArrayList<>();
        byte[] raw = c.raw(), sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        for (int at = find(raw, sep, 0); at >= 0; ) {
            int next = find(raw, sep, at + sep.length), head = find(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), at);
            if (next < 0 || head < 0 || head > next) break;
            String h = new String(raw, at, head - at, StandardCharsets.UTF_8);
            int fn = h.indexOf("filename=\"");
            if (fn >= 0) {
                String file = h.substring(fn + 10, h.indexOf('"', fn + 10)), ext = file.contains(".") ? file.substring(file.lastIndexOf('.')) : "";
                String ct = h.toLowerCase().contains("content-type:") ? h.substring(h.toLowerCase().indexOf("content-type:") + 13).trim().split("\r\n")[0] : "image/*";
                String name = (mine.size() + 1) + ext.toLowerCase();
                mine.put(name, new Object[]{ct.startsWith("image/") && !ct.equals("image/*") ? ct : "image/" + (ext.length() > 1 ? ext.substring(1).toLowerCase().replace("jpg", "jpeg") : "png"),
                        Arrays.copyOfRange(raw, head + 4, next - 2)});
                paths.add(b.baseUrl() + FILES + c.user().id + "/" + name);
            }
            at = next;
        }
        return paths;
    }

    private static int find(byte[] a, byte[] p, int from) {
        outer:
        for (int i = from; i <= a.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (a[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }
}
