/*
 * Checks the sign record screen: after one sign-in through the API, it must show a count of 1, the
 * day labels "第一天" and "第七天", and a "+1" reward.
 */
package com.evvatec.mvpart.xinjiang_subway.wallet;

import static org.junit.Assert.assertTrue;

import com.evvatec.mvpart.xinjiang_subway.AppTest;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.SignRecordActivity;

import org.junit.Test;

public class SignRecordActivityTest extends AppTest {
    @Test
    public void showsTheSignCountAndTheWeek() throws Exception {
        loggedIn();
        post("scores/api/userSign/sign", "{}");
        SignRecordActivity activity = launch(SignRecordActivity.class);

        waitFor(() -> "1".equals(text(activity, R.id.sign_record_single_tv)) && shows(activity, "第七天"));
        assertTrue(shows(activity, "第一天") && shows(activity, "+1"));
    }
}
