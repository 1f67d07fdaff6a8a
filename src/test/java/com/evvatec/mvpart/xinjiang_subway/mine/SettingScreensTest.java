/*
 * Walks the account flows behind the settings screen: changing the login password and setting the
 * pay password behind an SMS phone check, changing the phone after an identity check, clearing the
 * cache, logging out and closing the account. Each flow launches the next screen from the intent
 * the previous one started. Assertions check both the UI, through toasts and started screens, and
 * the state left behind in the backend fixture or the logged-in user store. verifyPhone is the
 * shared prefix of the two password flows and expects a logged-in user whose mobile is the one
 * passed in.
 */
package com.evvatec.mvpart.xinjiang_subway.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.MainActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.login.LoginActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.AuthenticationActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.ChangePasswordActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.ChangePhoneNumberActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.CodeVerificationActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.LogOutUserActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.PhoneVerificationActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.SetPayPasswordActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.SettingActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;

/** Settings, login password, pay password, phone, cache, log out, closing the account. */
public class SettingScreensTest extends MineTestBase {
    /** PhoneVerification (type) → captcha and SMS → CodeVerification: answers the started screen's intent. */
    private Intent verifyPhone(SettingActivity s, int row, String mobile) throws Exception {
        // The row passed in decides which flow starts, so the same helper serves both the login
        // password and the pay password.
        click(s, row);
        PhoneVerificationActivity p = launch(PhoneVerificationActivity.class, waitForStarted(s));
        click(p, R.id.phone_verification_code_tv);
        // The captcha is answered between the tap and the success toast, because the SMS is only
        // reported as sent after that step.
        solveCaptcha();
        waitForToast("发送成功");
        CodeVerificationActivity c = launch(CodeVerificationActivity.class, waitForStarted(p));
        // A wrong code is typed first so the rejection toast is checked. It is chosen to differ
        // from the code actually sent: if the sent code is 000000 the test types 111111, otherwise
        // it types 000000.
        type(c, R.id.code_verification_code_edt, backend.lastSms(mobile).equals("000000") ? "111111" : "000000");
        waitForToast("验证码错误或已过期");
        // The real code is read back from the backend's SMS record for this mobile.
        type(c, R.id.code_verification_code_edt, backend.lastSms(mobile));
        waitForToast("验证成功");
        // The screen opened after verification depends on which settings row started the flow, so
        // callers assert its class themselves.
        return waitForStarted(c);
    }

    @Test
    public void changesTheLoginPassword() throws Exception {
        String mobile = loggedIn();
        SettingActivity s = launch(SettingActivity.class);
        Intent next = verifyPhone(s, R.id.setting_change_password_rl, mobile);
        assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());
        ChangePasswordActivity c = launch(ChangePasswordActivity.class, next);
        type(c, R.id.change_password_input_edt, "new12345");
        // The confirmation differs from the first entry by one character, so the mismatch toast
        // must appear before a matching pair is tried.
        type(c, R.id.change_password_check_edt, "new12346");
        click(c, R.id.change_password_confirm_tv);
        waitForToast("两次填写的密码不一致");
        type(c, R.id.change_password_check_edt, "new12345");
        click(c, R.id.change_password_confirm_tv);
        waitForToast("修改密码成功");
        // A successful change returns to the main screen.
        assertEquals(MainActivity.class.getName(), started(c));
        // Logging in with the new password through the backend API and getting code 200 proves the
        // password really changed, not only that the screen reported success.
        assertEquals("200", post("users/user/login", "{\"mobile\":\"" + mobile + "\",\"password\":\"new12345\"}").get("code").getAsString());
    }

    @Test
    public void setsThePayPassword() throws Exception {
        String mobile = loggedIn();
        SettingActivity s = launch(SettingActivity.class);
        Intent next = verifyPhone(s, R.id.setting_set_pay_password_rl, mobile);
        assertEquals(SetPayPasswordActivity.class.getName(), next.getComponent().getClassName());
        SetPayPasswordActivity p = launch(SetPayPasswordActivity.class, next);
        type(p, R.id.set_pay_password_input_edt, "123456");
        type(p, R.id.set_pay_password_check_edt, "123456");
        click(p, R.id.set_pay_password_confirm_tv);
        waitForToast("设置支付密码成功");
        assertEquals(MainActivity.class.getName(), started(p));
        // The user's setPayPwd flag must read 1 once the backend has stored the pay password.
        assertEquals("1", me().get("setPayPwd").getAsString());
    }

    @Test
    public void changesThePhoneAfterTheIdentityCheck() throws Exception {
        verified("0");
        SettingActivity s = launch(SettingActivity.class);
        click(s, R.id.setting_change_phone_rl);
        AuthenticationActivity a = launch(AuthenticationActivity.class, waitForStarted(s));
        type(a, R.id.authentication_name_edt, "张三");
        type(a, R.id.authentication_id_card_edt, "650102199001019999");
        click(a, R.id.authentication_confirm_tv);
        // The first ID number is rejected with a mismatch toast; the second is accepted and opens
        // the phone-change screen.
        waitForToast("姓名或身份证号与实名信息不符");
        type(a, R.id.authentication_id_card_edt, "650102199001011234");
        click(a, R.id.authentication_confirm_tv);
        ChangePhoneNumberActivity c = launch(ChangePhoneNumberActivity.class, waitForStarted(a));
        String mobile = newMobile();
        type(c, R.id.change_phone_number_num_edt, mobile);
        click(c, R.id.change_phone_number_code_tv);
        solveCaptcha();
        // The test waits until the backend has recorded an SMS for the new number before typing
        // its code, and checks that the screen stays open meanwhile.
        waitFor(() -> backend.lastSms(mobile) != null);
        assertFalse(c.isFinishing());
        type(c, R.id.change_phone_number_code_edt, backend.lastSms(mobile));
        click(c, R.id.change_phone_number_confirm_tv);
        waitForToast("修改成功");
        // Changing the phone ends the session: the app returns to login, the local user is logged
        // out, and the backend finds the user under the new number.
        assertEquals(LoginActivity.class.getName(), started(c));
        assertFalse(LoginUserInfoUtil.isLogin());
        assertEquals(mobile, backend.findByMobile(mobile).mobile);
    }

    @Test
    public void clearsTheCacheAndLogsOut() throws Exception {
        loggedIn();
        SettingActivity s = launch(SettingActivity.class);
        click(s, R.id.setting_clear_cache_rl);
        // The cache result is read from the latest dialog's decor view and then dismissed, so it
        // is closed before the logout confirmation opens.
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已清除缓存"));
        ShadowDialog.getLatestDialog().dismiss();
        click(s, R.id.setting_logout_rl);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        assertFalse(LoginUserInfoUtil.isLogin());
        // Logging out must also clear the push alias, so the test reads JPushInterface's private
        // static alias field by reflection and expects null.
        Field alias = JPushInterface.class.getDeclaredField("alias");
        alias.setAccessible(true);
        assertNull(alias.get(null));
        // Confirming logout also finishes the settings screen.
        assertTrue(s.isFinishing());
    }

    @Test
    public void closesTheAccount() throws Exception {
        String mobile = loggedIn();
        SettingActivity s = launch(SettingActivity.class);
        click(s, R.id.apply_cancellation_account);
        LogOutUserActivity l = launch(LogOutUserActivity.class, waitForStarted(s));
        click(l, R.id.ok_tv);
        // Closing the account is refused until the agreement check box is ticked, which is why the
        // first tap must only produce this toast.
        waitForToast("请先勾选协议");
        l.findViewById(R.id.smooth_check).performClick();
        click(l, R.id.ok_tv);
        waitForToast("注销成功");
        // Once the account is closed, the backend no longer knows the mobile, both screens finish
        // and the local session ends.
        assertNull(backend.findByMobile(mobile));
        assertTrue(s.isFinishing() && l.isFinishing());
        assertFalse(LoginUserInfoUtil.isLogin());
    }
}
