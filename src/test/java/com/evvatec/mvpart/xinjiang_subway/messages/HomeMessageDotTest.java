/*
 * Checks the home tab's message icon for a logged-in user: it is red while messages exist. After
 * every message in the three categories is deleted over the backend API, the plain icon returns
 * once the home tab is shown again. Tapping the icon then starts the message screen.
 */
package com.evvatec.mvpart.xinjiang_subway.messages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.evvatec.mvpart.xinjiang_subway.AppTest;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.MainActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.home.MessageActivity;
import com.google.gson.JsonElement;

import org.junit.Test;

public class HomeMessageDotTest extends AppTest {
    private static int icon(MainActivity a) {
        // The icon is identified by the resource id its drawable was created from, read through
        // the Robolectric shadow.
        return shadowOf(((ImageView) a.findViewById(R.id.fragment_home_message_iv)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theDotShowsWhileMessagesAreUnreadAndOpensTheMessages() throws Exception {
        loggedIn();
        MainActivity a = launch(MainActivity.class);
        waitFor(() -> icon(a) == R.mipmap.icon_jm_red);
        // Lets the second dot request finish before deleting, so its answer cannot turn the icon
        // red again after the deletes.
        settled(); // the start asks for the dot twice

        String[] lists = {"messages/api/v1/message/systemMsgList", "messages/api/v1/noticeMessage", "messages/api/v1/activityMessage"};
        String[] deletes = {"messages/api/v1/message/delete/", "messages/api/v1/noticeMessage/delete/", "messages/api/v1/activityMessage/delete/"};
        // lists[i] and deletes[i] are paired by index. Each list is fetched with page size 50 and
        // every id returned is deleted, so a category with more than 50 messages would keep some.
        for (int i = 0; i < 3; i++) {
            for (JsonElement m : post(lists[i], "{\"pageNow\":\"1\",\"pageSize\":\"50\"}").getAsJsonArray("result")) {
                post(deletes[i] + m.getAsJsonObject().get("id").getAsString(), "{}");
            }
        }
        // Showing the home tab again makes it ask for the dot anew.
        click(a, R.id.home_page_fl);
        waitFor(() -> icon(a) == R.mipmap.icon_jm_home);

        click(a, R.id.fragment_home_message_iv);
        assertEquals(MessageActivity.class.getName(), waitForStarted(a).getComponent().getClassName());
    }
}
