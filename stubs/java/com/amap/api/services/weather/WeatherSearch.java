// Stand-in for AMap's weather service: a live-weather query reports, on the main thread, what amap-data.json
// (classpath) holds for the city asked (by name or adcode), or an AMapException error code for an unknown city.
package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class WeatherSearch {
    private WeatherSearchQuery query;
    private OnWeatherSearchListener listener;

    public WeatherSearch(Context context) throws AMapException {
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    /**
     * This stub reads amap-data.json on the calling thread and posts only the listener call; AMap
     * fetches live weather over the network, off the calling thread.
     */
    public void searchWeatherAsyn() {
        JsonObject data = new Gson().fromJson(new InputStreamReader(WeatherSearch.class.getResourceAsStream("/amap-data.json"), StandardCharsets.UTF_8), JsonObject.class);
        LocalWeatherLive found = null;
        for (JsonElement e : data.getAsJsonArray("weather")) {
            JsonObject w = e.getAsJsonObject();
            if (w.get("city").getAsString().equals(query.getCity()) || w.get("adcode").getAsString().equals(query.getCity())) {
                found = new LocalWeatherLive(w.get("temperature").getAsString());
            }
        }
        LocalWeatherLiveResult result = found == null ? null : new LocalWeatherLiveResult(found);
        int code = found != null ? AMapException.CODE_AMAP_SUCCESS : AMapException.CODE_AMAP_SERVICE_INVALID_PARAMS;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onWeatherLiveSearched(result, code);
        });
    }

    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode);
    }
}
