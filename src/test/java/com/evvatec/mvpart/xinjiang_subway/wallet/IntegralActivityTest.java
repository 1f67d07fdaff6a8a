/*
 * Checks the points screen. After one sign-in through the API, it must show 1 point and start
 * RedeemActivity with that count as the String extra "integral", then open the details screen.
 * Without a login, it shows the expired-login toast and refuses redeeming with the no-points
 * toast.
 */
package com.evvatec.mvpart.xinjiang_subway.wallet;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.evvatec.mvpart.xinjiang_subway.AppTest;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.IntegralActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.IntegralDetailsActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.RedeemActivity;

import org.junit.Test;

public class IntegralActivityTest extends AppTest {
    @Test
    public void showsThePointsAndOpensRedeemAndDetails() throws Exception {
        loggedIn();
        // Signing in through the API sets the server count, so the 1 shown below comes from the
        // server's answer, not from a tap on the screen.
        post("scores/api/userSign/sign", "{}");
        IntegralActivity activity = launch(IntegralActivity.class);

        waitFor(() -> "1".equals(text(activity, R.id.integral_number_tv)));
        click(activity, R.id.integral_redeem_rl);
        Intent redeem = waitForStarted(activity);
        assertEquals(RedeemActivity.class.getName(), redeem.getComponent().getClassName());
        // The extra is the shown count as a String, "1", not an int.
        assertEquals("1", redeem.getStringExtra("integral"));
        click(activity, R.id.integral_details_rl);
        assertEquals(IntegralDetailsActivity.class.getName(), waitForStarted(activity).getComponent().getClassName());
    }

    @Test
    public void notLoggedInShowsTheExpiredLoginAndNoRedeem() {
        IntegralActivity activity = launch(IntegralActivity.class);

        waitForToast("登录过期，请重新登录");
        click(activity, R.id.integral_redeem_rl);
        waitForToast("该账号没有积分");
    }
}
