/*
 * Checks the splash advert: tapping it opens its web page with the backend's URL, and tapping the
 * timer moves on to the guide.
 */
package com.evvatec.mvpart.xinjiang_subway.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.login.GuideActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.login.SplashActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.login.WebViewActivity;

import org.junit.Test;

public class SplashActivityTest extends LoginTest {
    @Test
    public void tappingTheAdvertOpensItsPageAndSkipGoesOn() {
        SplashActivity a = launch(SplashActivity.class, new Intent().putExtra("isIntercept", false));
        // The advert can be tapped once the start request has answered (the permission request is no screen).
        waitFor(() -> {
            // The tap is repeated inside the wait, since a single early tap would be lost.
            a.findViewById(R.id.ad_image).performClick();
            Intent next = shadowOf(a).peekNextStartedActivity();
            return next != null && next.getComponent() != null;
        });
        // getNextStartedActivity removes the page intent from the recorded queue, leaving the
        // timer's start as the next one for waitForStarted.
        Intent page = shadowOf(a).getNextStartedActivity();
        String url = backend.baseUrl() + "consult/siluxing/index.html?id=1&user=";
        assertEquals(url, page.getStringExtra("httpUrl"));
        // The web screen is launched from the recorded intent to check that it loads the httpUrl
        // extra unchanged.
        WebViewActivity web = launch(WebViewActivity.class, page);
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        click(a, R.id.ad_timer);
        assertEquals(GuideActivity.class.getName(), waitForStarted(a).getComponent().getClassName());
    }
}
