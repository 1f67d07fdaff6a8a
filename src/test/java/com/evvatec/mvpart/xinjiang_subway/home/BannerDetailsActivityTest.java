/*
 * Checks the banner detail screen opened with an ad taken from the backend's ad list. It expects
 * the ad's title and its advertising page in the WebView. An ad id the backend lacks must produce
 * a toast.
 */
package com.evvatec.mvpart.xinjiang_subway.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.AdBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.BannerDetailsActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;

public class BannerDetailsActivityTest extends HomeTest {
    private static BannerDetailsActivity open(JsonObject ad) {
        // Gson turns the JSON ad into an AdBean, passed in the "adBean" extra the screen reads.
        return launch(BannerDetailsActivity.class, new Intent().putExtra("adBean", new Gson().fromJson(ad, AdBean.class)));
    }

    @Test
    public void showsTheAdvertisingPageOfABanner() throws Exception {
        // Uses the first ad of the backend's answer, the same id 101 the home banner test expects.
        JsonObject banner = post("others/v1/ad", "{}").getAsJsonArray("result").get(0).getAsJsonObject();
        BannerDetailsActivity activity = open(banner);

        assertEquals("五一假期运营时间调整", text(activity, R.id.title_center_text));
        WebView web = activity.findViewById(R.id.banner_details_web);
        assertEquals(backend.baseUrl() + "consult/siluxing/advertising.html?id=101&user=", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void reportsAnAdTheBackendNoLongerHas() throws Exception {
        JsonObject gone = post("others/v1/ad", "{}").getAsJsonArray("result").get(0).getAsJsonObject();
        // Only the id changes, so the screen asks the backend for an ad it does not have.
        gone.addProperty("id", "999");
        open(gone);
        waitForToast("广告不存在");
    }
}
