// Stand-in for the subway backend, which can't be had: the home area.
package subway.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class HomeRoutes {
    private final JsonObject home;
    private final JsonObject riding;

    HomeRoutes(SubwayBackend b) {
        home = b.data().getAsJsonObject("home");
        riding = b.data().getAsJsonObject("ride").getAsJsonObject("riding");
        b.post("others/v1/ad", c -> home.get("banners"));
        b.post("others/v1/ad/information", c -> home.get("information"));
        b.post("settings/v1/commonParam/ticketConfig", c -> home.get("ticketConfig"));
        b.post("others/v1/special", c -> home.get("specials"));
        b.post("others/v1/ad/specialByType", c -> c.page(list("specialAds", "specialType", c.str("type"))));
        b.post("others/v1/information/main", c -> home.get("featured"));
        b.post("settings/v1/icon/main", c -> home.get("icons"));
        b.get("others/v1/ad/plug", c -> home.getAsJsonObject("plugs").get(c.query("position")));
        b.post("others/v1/ad/detail", c -> ad(c.str("adId")));
        b.page("advertising.html", c -> {
            JsonObject ad = ad(c.query("id"));
            return SubwayBackend.html(ad.get("title").getAsString(), ad.get("content").getAsString());
        });
        b.post("others/api/v1/apologize", c -> c.page(list("apologies", null, null)));
        b.post("others/v1/apologize", c -> c.page(list("apologies", null, null)));
    }

    /** The entries of a list whose key has the value (all when key is null). */
    private List<JsonElement> list(String name, String key, String value) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : home.getAsJsonArray(name)) {
            if (key == null || value.equals(e.getAsJsonObject().get(key).getAsString())) out.add(e);
        }
        return out;
    }

    private JsonObject ad(String id) {
        List<JsonElement> all = new ArrayList<>();
        for (String name : new String[]{"banners", "information", "specialAds"}) home.getAsJsonArray(name).forEach(all::add);
        for (String type : riding.keySet()) riding.getAsJsonArray(type).forEach(all::add);
        for (JsonElement e : all) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new Fail("500", "广告不存在");
    }
}
