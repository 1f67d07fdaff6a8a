/*
 * Checks that a logged-in user's feedback is refused before a type is chosen, then accepted with
 * two types, text and pictures from a four-picture gallery, after which the screen finishes.
 */
package com.evvatec.mvpart.xinjiang_subway.mine;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.FeedbackActivity;

import org.junit.Test;

/** Feedback with up to three photos. */
public class FeedbackActivityTest extends MineTestBase {
    @Test
    public void sendsFeedbackWithThreePhotos() throws Exception {
        loggedIn();
        gallery(4);
        FeedbackActivity a = launch(FeedbackActivity.class);
        click(a, R.id.title_right_text);
        waitForToast("请选择反馈类型");

        clickItem(a, R.id.feedback_category_rv, 0);
        clickItem(a, R.id.feedback_category_rv, 2);
        type(a, R.id.feedback_content_edt, "闸机扫码很慢");
        // The gallery holds four pictures, one more than the three the screen takes, and the
        // picture list is awaited at three items.
        clickItem(a, R.id.feedback_rv, 0);
        RecyclerView pictures = a.findViewById(R.id.feedback_rv);
        waitFor(() -> pictures.getAdapter().getItemCount() == 3);
        click(a, R.id.title_right_text);
        waitForToast("反馈成功");
        assertTrue(a.isFinishing());
    }
}
