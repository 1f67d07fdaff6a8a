/*
 * Launches the link screen with a title and a URL on the backend replacement and checks that the
 * title bar shows the title, the WebView loads the URL unchanged and the back icon closes the
 * screen.
 */
package com.evvatec.mvpart.xinjiang_subway.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.home.LinkUrlActivity;

import org.junit.Test;

public class LinkUrlActivityTest extends HomeTest {
    @Test
    public void opensTheLinkUnderItsTitle() {
        // The user parameter is left empty; the WebView must still receive this exact string.
        String url = backend.baseUrl() + "consult/siluxing/advertising.html?id=231&user=";
        LinkUrlActivity activity = launch(LinkUrlActivity.class, new Intent().putExtra("title", "文化").putExtra("link_url", url));
        assertEquals("文化", text(activity, R.id.title_center_text));
        assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.link_url_web)).getLastLoadedUrl());
        click(activity, R.id.title_back_img);
        assertEquals(true, activity.isFinishing());
    }
}
