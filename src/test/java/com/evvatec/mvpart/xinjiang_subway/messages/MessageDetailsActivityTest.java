/*
 * Opens the newest system message's detail for a logged-in user and checks the title. It then
 * fetches the web view's URL with OkHttp to find the message text in the served page. Finally it
 * opens the system list and checks that the read mark is hidden on row 0, the opened message,
 * while row 1 still shows it.
 */
package com.evvatec.mvpart.xinjiang_subway.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.home.MessageDetailsActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.home.MessageListActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;

public class MessageDetailsActivityTest extends ListTest {
    @Test
    public void thePageShowsTheMessageAndMarksItRead() throws Exception {
        loggedIn();
        // Takes the id of the first system message in the backend's list, the same message the
        // list shows as row 0.
        String id = post("messages/api/v1/message/systemMsgList", "{\"pageNow\":\"1\",\"pageSize\":\"10\"}")
                .getAsJsonArray("result").get(0).getAsJsonObject().get("id").getAsString();
        MessageDetailsActivity a = launch(MessageDetailsActivity.class, new Intent().putExtra("type", "1").putExtra("msgId", id));
        assertEquals("系统消息", text(a, R.id.title_center_text));
        String url = shadowOf((WebView) a.findViewById(R.id.message_details_content_web)).getLastLoadedUrl();
        // The shadow web view only records the loaded URL, so the page is fetched directly;
        // try-with-resources closes the response.
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(page.body().string().contains("线网运营时间调整通知"));
        }

        MessageListActivity list = launch(MessageListActivity.class, new Intent().putExtra("type", "1"));
        waitFor(() -> rows(list, R.id.message_list_rv) == 10);
        // Hidden on the opened row but visible on the next shows that the detail visit marked only
        // that message read.
        assertEquals(View.GONE, row(list, R.id.message_list_rv, 0).findViewById(R.id.message_list_read).getVisibility());
        assertEquals(View.VISIBLE, row(list, R.id.message_list_rv, 1).findViewById(R.id.message_list_read).getVisibility());
    }
}
