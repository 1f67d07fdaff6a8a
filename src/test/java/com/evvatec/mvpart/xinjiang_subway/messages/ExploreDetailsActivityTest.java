/*
 * Drives the article detail screen through its informationId extra and its taps, then checks what
 * it shows and which intents it starts. Most tests launch the screen through open, which returns
 * only once the title has text, so later reads see the loaded article. Collecting and sharing log
 * a user in first and read the counts back from the screen's text views. Navigation checks the
 * started intent before and after a map app package is installed on the shadow package manager.
 */
package com.evvatec.mvpart.xinjiang_subway.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;

import com.evvatec.mvpart.xinjiang_subway.AppTest;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.home.ExploreDetailsActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.login.LoginActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ExploreDetailsActivityTest extends AppTest {
    /**
     * Launches with the id as the informationId extra and waits until the title view has text, so
     * the assertions that follow read loaded data rather than the empty layout.
     */
    private static ExploreDetailsActivity open(String id) {
        ExploreDetailsActivity a = launch(ExploreDetailsActivity.class, new Intent().putExtra("informationId", id));
        waitFor(() -> !text(a, R.id.explore_details_title_tv).isEmpty());
        return a;
    }

    @Test
    public void showsTheArticleWithItsCountsAndPage() {
        ExploreDetailsActivity a = open("1");
        assertEquals("红山公园赏花指南", text(a, R.id.explore_details_title_tv));
        assertEquals("2", text(a, R.id.explore_details_share_tv));
        assertEquals(View.VISIBLE, a.findViewById(R.id.explore_details_navigation_tv).getVisibility());
        // The web view's page carries the article id and an empty user parameter, since no user is
        // logged in for this test.
        assertTrue(shadowOf((WebView) a.findViewById(R.id.explore_details_web)).getLastLoadedUrl().endsWith("information.html?id=1&user="));
        // Launches a second screen for article 201, which has no navigation target, so the same
        // view is hidden there.
        assertEquals(View.GONE, open("201").findViewById(R.id.explore_details_navigation_tv).getVisibility());
    }

    @Test
    public void anUnknownArticleShowsTheBackendsAnswer() {
        // Not through open: for an unknown id the title may never fill, so the test waits on the
        // backend's toast instead.
        launch(ExploreDetailsActivity.class, new Intent().putExtra("informationId", "999"));
        waitForToast("资讯不存在");
    }

    @Test
    public void collectingAndUncollectingChangeTheCount() throws Exception {
        loggedIn();
        ExploreDetailsActivity a = open("2");
        // The starting count is read rather than fixed, so any count works. For example, with n =
        // 4 the first tap shows 5 and the second tap shows 4 again.
        int n = Integer.parseInt(text(a, R.id.explore_details_collect_tv));
        click(a, R.id.explore_details_collect_ll);
        waitForToast("添加收藏成功");
        assertEquals(String.valueOf(n + 1), text(a, R.id.explore_details_collect_tv));
        click(a, R.id.explore_details_collect_ll);
        waitForToast("取消收藏成功");
        assertEquals(String.valueOf(n), text(a, R.id.explore_details_collect_tv));
    }

    @Test
    public void collectingNotLoggedInOpensLogin() {
        ExploreDetailsActivity a = open("2");
        click(a, R.id.explore_details_collect_ll);
        assertEquals(LoginActivity.class.getName(), waitForStarted(a).getComponent().getClassName());
    }

    @Test
    public void sharingThroughTheSheetThatReportsCancelCountsNoShare() throws Exception {
        // The screen keeps the share picture at the device's /sdcard; the host has none, so the test makes it.
        File sdcard = new File("/sdcard");
        // mkdirs returns true only if this run created the folder, so the cleanup below only runs
        // then, and a host that already has /sdcard keeps it.
        boolean made = sdcard.mkdirs();
        try {
            loggedIn();
            ExploreDetailsActivity a = open("103");
            click(a, R.id.explore_details_share_ll);
            waitForToast("分享取消");
            assertEquals("0", text(a, R.id.explore_details_share_tv));
        } finally {
            if (made) {
                // The picture goes first because deleting a folder succeeds only when it is empty.
                new File(sdcard, "xinjiang_subway_logo.png").delete();
                sdcard.delete();
            }
        }
    }

    @Test
    public void navigationOpensTheMapPageOrTheMapApp() {
        ExploreDetailsActivity a = open("301");
        click(a, R.id.explore_details_navigation_tv);
        // Without the map app installed, the tap opens the web page, which puts the destination as
        // lon,lat.
        assertTrue(waitForStarted(a).getDataString().startsWith("http://uri.amap.com/navigation?to=87.6186,43.7745,国际大巴扎"));
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Once a package with this name is installed, the same tap takes the app branch, whose
        // link lists lat before lon.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        click(a, R.id.explore_details_navigation_tv);
        assertEquals("androidamap://navi?sourceApplication=amap&lat=43.7745&lon=87.6186&dname=国际大巴扎&coord_type=gcj02&dev=0&style=2",
                waitForStarted(a).getDataString());
    }
}
