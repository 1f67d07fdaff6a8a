/*
 * Drives the about-us, customer-service and rating screens through Robolectric, using helpers
 * inherited from MineTestBase to launch screens, wait for asynchronous results and read the intent
 * each screen starts next. The customer-service test chains screens: the intent the list screen
 * starts becomes the launch intent of the details screen, and the URL that screen loads is then
 * fetched over HTTP.
 */
package com.evvatec.mvpart.xinjiang_subway.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.AboutUsActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.FeedbackActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.IntelligentServiceActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.IntelligentServiceDetailsActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.ScoreActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;

/** About us, customer service and its article, rating the app. */
public class ServiceScreensTest extends MineTestBase {
    @Test
    public void aboutUsShowsThePlantText() {
        AboutUsActivity a = launch(AboutUsActivity.class);
        WebView web = a.findViewById(R.id.about_us_content_web);
        // The web view is filled asynchronously, so the test polls until Robolectric's shadow
        // records a loadDataWithBaseURL call; reading the data earlier would dereference null.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("感谢您的使用"));
    }

    @Test
    public void customerServiceListsArticlesOpensOneAndDials() throws Exception {
        loggedIn();
        IntelligentServiceActivity a = launch(IntelligentServiceActivity.class);
        // The phone number comes from the backend, so the test waits for it before tapping to
        // dial.
        waitFor(() -> text(a, R.id.intelligent_service_phone_tv).equals("0991-0000000"));
        click(a, R.id.intelligent_service_phone_tv);
        assertEquals("tel:0991-0000000", waitForStarted(a).getDataString());

        clickItem(a, R.id.intelligent_service_rv, 1);
        Intent details = waitForStarted(a);
        // The details screen is launched with the exact intent the tapped row (position 1)
        // started, so its title and URL come from that row rather than from a hand-built intent.
        IntelligentServiceDetailsActivity d = launch(IntelligentServiceDetailsActivity.class, details);
        assertEquals("乘车码无法显示怎么办？", text(d, R.id.title_center_text));
        String url = shadowOf((WebView) d.findViewById(R.id.intelligent_service_details_content_web)).getLastLoadedUrl();
        assertTrue(url, url.contains("consult/siluxing/service.html?id=2&user="));
        // Fetching the URL over the network checks that the page it names is actually served, not
        // only that the string was formed; this makes the test depend on that server being
        // reachable.
        String page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(page.contains("下拉刷新"));
    }

    @Test
    public void rateOpensTheMarketAndBadCommentTheFeedback() {
        ScoreActivity a = launch(ScoreActivity.class);
        click(a, R.id.score_bad_rate_tv);
        assertEquals("market://details?id=" + a.getPackageName(), waitForStarted(a).getDataString());
        click(a, R.id.score_bad_comment_tv);
        assertEquals(FeedbackActivity.class.getName(), waitForStarted(a).getComponent().getClassName());
    }
}
