/*
 * Covers password recovery in two steps: the first screen checks the SMS code and hands the number
 * and code to the next screen, which sets the new password. The second step is also launched on
 * its own with a code fetched straight from the backend, so it can be tested without the captcha.
 */
package com.evvatec.mvpart.xinjiang_subway.login;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.login.LoginActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.login.RetrievePasswordActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.login.RetrievePasswordNextActivity;

import org.junit.Test;

public class RetrievePasswordActivityTest extends LoginTest {
    @Test
    public void theSmsCodeIsCheckedFirst() throws Exception {
        String mobile = registered("abc12345");
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.login_forget_tv);
        RetrievePasswordActivity a = launch(RetrievePasswordActivity.class, waitForStarted(login));
        type(a, R.id.retrieve_password_phone_edit, mobile);
        click(a, R.id.retrieve_password_code_tv);
        String code = solvePuzzle(mobile);
        type(a, R.id.retrieve_password_code_edit, code);
        click(a, R.id.retrieve_password_ok_tv);
        waitForToast("验证成功");
        Intent next = waitForStarted(a);
        assertEquals(RetrievePasswordNextActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(mobile, next.getStringExtra("mobile"));
        // Both the number and the code checked here travel to the next screen, which needs them to
        // set the password.
        assertEquals(code, next.getStringExtra("code"));
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        String mobile = registered("abc12345");
        RetrievePasswordActivity a = launch(RetrievePasswordActivity.class);
        type(a, R.id.retrieve_password_phone_edit, mobile);
        click(a, R.id.retrieve_password_code_tv);
        // Same rule as in the login tests: 654321 when the real code is 123456, otherwise 123456,
        // so the typed code never matches.
        type(a, R.id.retrieve_password_code_edit, solvePuzzle(mobile).equals("123456") ? "654321" : "123456");
        click(a, R.id.retrieve_password_ok_tv);
        waitForToast("验证码错误或已过期");
    }

    @Test
    public void theNewPasswordReplacesTheOld() throws Exception {
        String mobile = registered("abc12345");
        // A direct code request supplies a code the next screen can submit, read back with
        // lastSms.
        post("users/user/getCode", "{\"mobile\":\"" + mobile + "\",\"type\":\"1\",\"captchaVerification\":\"t\"}");
        RetrievePasswordNextActivity a = launch(RetrievePasswordNextActivity.class,
                new Intent().putExtra("mobile", mobile).putExtra("code", backend.lastSms(mobile)));
        type(a, R.id.retrieve_password_next_password_edit, "new12345");
        // The confirmation differs from the first password only in its last digit, and the screen
        // must refuse it.
        type(a, R.id.retrieve_password_next_password2_edit, "new12346");
        click(a, R.id.retrieve_password_next_ok_tv);
        waitForToast("两次输入的密码不一致");
        // Only the confirmation is retyped; the first field keeps new12345.
        type(a, R.id.retrieve_password_next_password2_edit, "new12345");
        click(a, R.id.retrieve_password_next_ok_tv);
        waitForToast("修改成功");
        // After the change the app returns to the login screen, and logging in with the new
        // password answers code 200.
        assertEquals(LoginActivity.class.getName(), waitForStarted(a).getComponent().getClassName());
        assertEquals("200", post("users/user/login", "{\"mobile\":\"" + mobile + "\",\"password\":\"new12345\"}").get("code").getAsString());
    }
}
