/*
 * Covers the message category screen and the per-category message list for a logged-in user; the
 * login refusal is the one case without a user. Rows are read through ListTest's row helper, which
 * lays the list out at a fixed size so view holders exist. Paging is driven with pull, and
 * deletion with swipeLeft followed by clickText on the opened swipe menu.
 */
package com.evvatec.mvpart.xinjiang_subway.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.home.MessageActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.home.MessageListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MessageScreensTest extends ListTest {
    @Test
    public void categoriesShowLatestTitleAndUnreadMarkAndOpenTheirList() throws Exception {
        loggedIn();
        MessageActivity a = launch(MessageActivity.class);
        // One row per category; row 0 is system messages and row 2 activity messages.
        waitFor(() -> rows(a, R.id.message_rv) == 3);
        View system = row(a, R.id.message_rv, 0);
        assertTrue(shows(system, "系统消息"));
        assertTrue(shows(system, "线网运营时间调整通知"));
        assertEquals(View.VISIBLE, system.findViewById(R.id.item_message_read).getVisibility());
        assertTrue(shows(row(a, R.id.message_rv, 2), "签到赢积分活动开始啦"));

        row(a, R.id.message_rv, 1).performClick();
        // Row 1's list gets type "2"; the list tests below use "1" for system and "3" for activity
        // messages.
        assertEquals("2", waitForStarted(a).getStringExtra("type"));
    }

    @Test
    public void categoriesNotLoggedInShowTheBackendsRefusal() {
        MessageActivity a = launch(MessageActivity.class);
        waitForToast("登录过期，请重新登录");
        assertEquals(0, rows(a, R.id.message_rv));
    }

    @Test
    public void systemListPagesByTenAndOpensTheDetail() throws Exception {
        loggedIn();
        MessageListActivity a = launch(MessageListActivity.class, new Intent().putExtra("type", "1"));
        waitFor(() -> rows(a, R.id.message_list_rv) == 10);
        assertEquals("系统消息", text(a, R.id.title_center_text));
        // A pull of -300 draws the finger up, which loads the next page. With ten rows per page
        // the total goes from 10 to 12, so the second page holds two rows.
        pull(a, R.id.message_list_srl, -300);
        waitFor(() -> rows(a, R.id.message_list_rv) == 12);
        // Position 11 is the last row, the oldest system message.
        assertTrue(shows(row(a, R.id.message_list_rv, 11), "欢迎使用"));

        row(a, R.id.message_list_rv, 0).findViewById(R.id.item_message_list_rl).performClick();
        Intent detail = waitForStarted(a);
        assertEquals("1", detail.getStringExtra("type"));
        // Only non-emptiness is checked, since the id comes from the backend's data.
        assertFalse(detail.getStringExtra("msgId").isEmpty());
    }

    @Test
    public void deletingTheOnlyActivityMessageLeavesTheEmptyView() throws Exception {
        loggedIn();
        MessageListActivity a = launch(MessageListActivity.class, new Intent().putExtra("type", "3"));
        waitFor(() -> rows(a, R.id.message_list_rv) == 1);
        // swipeLeft returns the row so the delete button inside its opened menu can be searched
        // for.
        View item = swipeLeft(a, R.id.message_list_rv, 0);
        clickText(item, "删除");
        waitForToast("删除成功");
        // Waiting for the empty view before counting rows makes the zero count follow the list's
        // reload.
        waitFor(() -> a.findViewById(R.id.message_no_data_rl).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(a, R.id.message_list_rv));
    }

    /**
     * Walks the view tree depth first and clicks the parent of each TextView whose text equals the
     * given text exactly. The search continues after a match, so every match is clicked.
     */
    static void clickText(View v, String text) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().equals(text)) {
            ((View) v.getParent()).performClick();
            return;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) clickText(((android.view.ViewGroup) v).getChildAt(i), text);
        }
    }
}
