/*
 * Checks the recharge screen. Confirming the fifty preset goes through PayTask.payV2, which
 * answers cancelled, so the test expects the failure toast, the screen still open and the wallet
 * at "0.00". Typing an amount and then clearing it must give the prompt to pick or fill an amount.
 */
package com.evvatec.mvpart.xinjiang_subway.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.evvatec.mvpart.xinjiang_subway.AppTest;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.AccountRechargeActivity;

import org.junit.Test;

public class AccountRechargeActivityTest extends AppTest {
    @Test
    public void aRechargeLeftUnpaidAddsNoMoney() throws Exception {
        loggedIn();
        AccountRechargeActivity activity = launch(AccountRechargeActivity.class);
        activity.findViewById(R.id.account_recharge_fifty_rb).performClick();
        click(activity, R.id.account_recharge_ok_tv);

        waitForToast("支付失败");
        assertFalse(activity.isFinishing());
        assertEquals("0.00", post("users/api/user/userDetail", "{}").getAsJsonObject("result").get("wallet").getAsString());
    }

    @Test
    public void anEmptyAmountIsNotSent() throws Exception {
        loggedIn();
        AccountRechargeActivity activity = launch(AccountRechargeActivity.class);
        EditText other = activity.findViewById(R.id.account_recharge_other_amount_edt);
        // Typing and then clearing tests the field after an edit back to empty, not only in its
        // untouched state.
        other.setText("5");
        other.setText("");
        click(activity, R.id.account_recharge_ok_tv);

        waitForToast("请选择或填写充值金额");
    }
}
