// Stand-in for the subway backend, which can't be had: the ride area (ride code keys and payload, autopay
// signing (billing stand-in: never signed), ride banners, congestion, ride tools, card switch tips).
package subway.backend;

import cn.hutool.core.util.HexUtil;
import cn.hutool.crypto.asymmetric.SM2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class RideRoutes {
    private final Map<String, SM2> keys = new HashMap<>();

    RideRoutes(SubwayBackend b) {
        JsonObject data = b.data().getAsJsonObject("ride");
        b.post("codes/api/v1/code/generateKey", c -> {
            SM2 k = key(c.user());
            Map<String, String> m = new HashMap<>();
            m.put("publicKey", HexUtil.encodeHexStr(k.getQ(false)));
            m.put("privateKey", k.getDHex());
            return m;
        });
        // The code's payload: version 1, user id, issue and expiry times (s), the user's public key (x||y), signed
        // by the app with the private key of the pair above.
        b.post("codes/api/v3/code/basicParam", c -> {
            User u = c.user();
            if (!"1".equals(u.hasAuth)) throw new Fail("501", "请先完成实名认证");
            long now = System.currentTimeMillis();
            long until = now + data.get("codeValidMinutes").getAsLong() * 60000;
            byte[] q = key(u).getQ(false);
            ByteBuffer p = ByteBuffer.allocate(13 + 64).put((byte) 1).putInt(Integer.parseInt(u.id))
                    .putInt((int) (now / 1000)).putInt((int) (until / 1000)).put(q, 1, 64);
            Map<String, String> m = new HashMap<>();
            m.put("mv", Base64.getEncoder().encodeToString(p.array()));
            m.put("authsecuretime", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(until)));
            return m;
        });
        b.post("orders/api/v1/userAlipaySign/state", c -> Collections.singletonMap("signState", "0"));
        b.post("orders/api/v1/alipay/withCode", c -> Collections.singletonMap("signUrl",
                "alipays://platformapi/startapp?appId=60000157&sign_params=external_agreement_no%3D"
                        + c.user().id + "-" + UUID.randomUUID().toString().replace("-", "")));
        b.post("others/v1/ad/riding", c -> {
            JsonElement ads = data.getAsJsonObject("riding").get(c.str("type"));
            if (ads == null) throw new Fail("400", "类型错误");
            return ads;
        });
        b.post("orders/running/degree", c -> {
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            JsonElement d = data.getAsJsonObject("degreeByHour").get(String.valueOf(hour));
            boolean open = hour >= data.getAsJsonArray("openHours").get(0).getAsInt() && hour < data.getAsJsonArray("openHours").get(1).getAsInt();
            return Collections.singletonMap("degree", !open ? "0" : d != null ? d.getAsString() : data.get("degreeOpen").getAsString());
        });
        b.post("settings/v1/icon/rode", c -> data.get("iconRode"));
        b.post("settings/v1/commonParam/switchCardTips", c -> data.get("switchCardTips"));
    }

    private SM2 key(User u) {
        return keys.computeIfAbsent(u.id, id -> new SM2());
    }
}
