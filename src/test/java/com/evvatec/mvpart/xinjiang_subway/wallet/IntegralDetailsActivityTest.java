/*
 * Checks the points history. A sign-in (+1) followed by converting 1 point (-1), both through the
 * API, must give two rows with both labels and signs. A new user with neither must see the no-data
 * view.
 */
package com.evvatec.mvpart.xinjiang_subway.wallet;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evvatec.mvpart.xinjiang_subway.AppTest;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.IntegralDetailsActivity;

import org.junit.Test;

public class IntegralDetailsActivityTest extends AppTest {
    @Test
    public void listsTheGainedAndSpentPoints() throws Exception {
        loggedIn();
        post("scores/api/userSign/sign", "{}");
        // Runs after the sign-in, so the user holds the 1 point this conversion spends.
        post("scores/api/v1/integral/convert", "{\"integral\":\"1\"}");
        IntegralDetailsActivity activity = launch(IntegralDetailsActivity.class);
        RecyclerView list = activity.findViewById(R.id.integral_details_rv);

        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(shows(activity, "签到") && shows(activity, "+1") && shows(activity, "积分兑换") && shows(activity, "-1"));
    }

    @Test
    public void aNewUserSeesNoData() throws Exception {
        loggedIn();
        IntegralDetailsActivity activity = launch(IntegralDetailsActivity.class);

        waitFor(() -> activity.findViewById(R.id.integral_no_data_rl).getVisibility() == View.VISIBLE);
    }
}
