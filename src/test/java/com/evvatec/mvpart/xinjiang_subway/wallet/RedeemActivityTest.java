/*
 * Checks redeeming points. With 1 point earned and "1" passed as the "integral" extra, confirming
 * must toast success, finish the screen, and leave the server with 0 points and 0.01 in the
 * wallet. With "0" passed, it toasts too few points and stays open.
 */
package com.evvatec.mvpart.xinjiang_subway.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evvatec.mvpart.xinjiang_subway.AppTest;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.RedeemActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

public class RedeemActivityTest extends AppTest {
    @Test
    public void redeemingTakesThePointsOffIntoTheWallet() throws Exception {
        loggedIn();
        post("scores/api/userSign/sign", "{}");
        RedeemActivity activity = launch(RedeemActivity.class, new Intent().putExtra("integral", "1"));
        // The label is read right after launch, with no wait, and must be the extra followed by
        // "积分".
        assertEquals("1积分", text(activity, R.id.redeem_integral_tv));
        click(activity, R.id.redeem_ok_tv);

        waitForToast("兑换成功");
        assertTrue(activity.isFinishing());
        JsonObject user = post("users/api/user/userDetail", "{}").getAsJsonObject("result");
        assertEquals("0", user.get("integral").getAsString());
        // The one redeemed point turned into 0.01 in the wallet.
        assertEquals("0.01", user.get("wallet").getAsString());
    }

    @Test
    public void tooFewPointsAreRefused() throws Exception {
        loggedIn();
        // No sign-in here, so the "0" extra matches the server's count.
        RedeemActivity activity = launch(RedeemActivity.class, new Intent().putExtra("integral", "0"));
        click(activity, R.id.redeem_ok_tv);

        waitForToast("积分不足");
        assertFalse(activity.isFinishing());
    }
}
