// Stand-in for AMap's POI search service: matches the query keyword against the places in amap-data.json
// (classpath) and reports the page asked for, on the main thread, to the listener.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class PoiSearch {
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * This stub reads and filters amap-data.json on the calling thread and posts only the listener
     * call; AMap performs the search over the network, off the calling thread.
     */
    public void searchPOIAsyn() {
        JsonObject data = new Gson().fromJson(new InputStreamReader(PoiSearch.class.getResourceAsStream("/amap-data.json"), StandardCharsets.UTF_8), JsonObject.class);
        String key = query.keyword == null ? "" : query.keyword.trim().toLowerCase();
        ArrayList<PoiItem> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("places")) {
            JsonObject p = e.getAsJsonObject();
            String name = p.get("name").getAsString();
            boolean inCity = query.city == null || query.city.isEmpty() || query.city.equals(p.get("cityCode").getAsString());
            if (inCity && (name.toLowerCase().contains(key) || p.get("address").getAsString().toLowerCase().contains(key))) {
                found.add(new PoiItem(name, new LatLonPoint(p.get("lat").getAsDouble(), p.get("lon").getAsDouble())));
            }
        }
        int from = Math.max(0, (query.pageNum - 1) * query.pageSize);
        ArrayList<PoiItem> page = new ArrayList<>(found.subList(Math.min(from, found.size()), Math.min(from + query.pageSize, found.size())));
        PoiResult result = new PoiResult(query, page);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        /**
         * The category argument is ignored in this stub, whereas AMap restricts matches to that
         * POI type.
         */
        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }
}
