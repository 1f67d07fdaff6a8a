// Stand-in for AMap's location client (the device's position). startLocation reports, on the main thread, the
// position in system property "amap.location" = "lat,lon[,poiName]" (without a name, the nearest place in
// amap-data.json is named), or error 12 (no location permission / no fix) when the property is unset.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) throws Exception {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * The option is ignored, and each startLocation gives exactly one report, unlike AMap, whose
     * client keeps reporting at the option's interval unless told to locate once.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        String value = System.getProperty("amap.location");
        AMapLocation location;
        if (value == null || value.trim().isEmpty()) {
            location = new AMapLocation(12, "缺少定位权限", 0, 0, null);
        } else {
            String[] parts = value.split(",", 3);
            double lat = Double.parseDouble(parts[0].trim()), lon = Double.parseDouble(parts[1].trim());
            location = new AMapLocation(0, "success", lat, lon, parts.length > 2 ? parts[2].trim() : nearestPlace(lat, lon));
        }
        handler.post(() -> {
            if (listener != null) listener.onLocationChanged(location);
        });
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }

    private static String nearestPlace(double lat, double lon) {
        JsonObject data = new Gson().fromJson(new InputStreamReader(AMapLocationClient.class.getResourceAsStream("/amap-data.json"), StandardCharsets.UTF_8), JsonObject.class);
        String name = "";
        double best = Double.MAX_VALUE;
        for (JsonElement e : data.getAsJsonArray("places")) {
            JsonObject p = e.getAsJsonObject();
            double dLat = p.get("lat").getAsDouble() - lat, dLon = (p.get("lon").getAsDouble() - lon) * Math.cos(Math.toRadians(lat));
            if (dLat * dLat + dLon * dLon < best) {
                best = dLat * dLat + dLon * dLon;
                name = p.get("name").getAsString();
            }
        }
        return name;
    }
}
