/*
 * Drives the login screen through password login, SMS-code login and third-party sign-in against
 * the backend replacement. Each test makes its own fresh number through registered or newMobile,
 * so no test depends on another's account. Success paths end in assertStartsMain, which checks the
 * started screen, that login closes and that the stored user carries the typed number. Failure
 * paths wait for the screen's or the backend's toast and, where asserted, that no screen was
 * started.
 */
package com.evvatec.mvpart.xinjiang_subway.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.MainActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.login.LoginActivity;

import org.junit.Test;

public class LoginActivityTest extends LoginTest {
    @Test
    public void passwordLoginOpensMain() throws Exception {
        String mobile = registered("abc12345");
        LoginActivity a = launch(LoginActivity.class);
        type(a, R.id.login_phone_edit, mobile);
        type(a, R.id.login_password_edit, "abc12345");
        click(a, R.id.login_ok_tv);
        waitForToast("登录成功");
        assertStartsMain(a, mobile);
    }

    @Test
    public void emptyPhoneIsRefused() {
        LoginActivity a = launch(LoginActivity.class);
        type(a, R.id.login_password_edit, "abc12345");
        click(a, R.id.login_ok_tv);
        // Only the password is typed, so the phone check fails first and the screen refuses with
        // its own toast.
        waitForToast("请输入手机号码");
    }

    @Test
    public void wrongPasswordShowsTheBackendMessage() throws Exception {
        LoginActivity a = launch(LoginActivity.class);
        type(a, R.id.login_phone_edit, registered("abc12345"));
        type(a, R.id.login_password_edit, "abc99999");
        click(a, R.id.login_ok_tv);
        waitForToast("账号或密码错误");
        // peekNextStartedActivity returns null when nothing was started, so a refused login leaves
        // the user on this screen.
        assertNull(shadowOf(a).peekNextStartedActivity());
    }

    @Test
    public void smsCodeLoginOpensMain() throws Exception {
        String mobile = newMobile();
        LoginActivity a = launch(LoginActivity.class);
        // Tapping the method toggle switches to code login: the code field appears, and the
        // toggle's label changes to offer password login back.
        a.findViewById(R.id.login_method_check).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.login_code_edit).getVisibility());
        assertEquals("密码登录", text(a, R.id.login_method_check));
        type(a, R.id.login_phone_edit, mobile);
        // Asking for the code opens the slider captcha; solvePuzzle completes it and returns the
        // SMS the backend sent afterwards.
        click(a, R.id.login_code_tv);
        type(a, R.id.login_code_edit, solvePuzzle(mobile));
        click(a, R.id.login_ok_tv);
        waitForToast("登录成功");
        assertStartsMain(a, mobile);
    }

    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        String mobile = newMobile();
        LoginActivity a = launch(LoginActivity.class);
        a.findViewById(R.id.login_method_check).performClick();
        type(a, R.id.login_phone_edit, mobile);
        click(a, R.id.login_code_tv);
        String code = solvePuzzle(mobile);
        // Any code but the real one must be typed: if the real code is 123456 the test types
        // 654321, otherwise 123456, so the entry can never match by chance.
        type(a, R.id.login_code_edit, code.equals("123456") ? "654321" : "123456");
        click(a, R.id.login_ok_tv);
        waitForToast("验证码错误或已过期");
    }

    @Test
    public void alipaySignInIsNotAuthorised() {
        LoginActivity a = launch(LoginActivity.class);
        click(a, R.id.login_alipay_iv);
        // In the test environment the third-party sign-in ends as cancelled, and no screen may
        // start.
        waitForToast("授权取消");
        assertNull(shadowOf(a).peekNextStartedActivity());
    }

    private static void assertStartsMain(LoginActivity a, String mobile) {
        Intent main = waitForStarted(a);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertEquals(mobile, LoginUserInfoUtil.getLoginUserInfoBean().getMobile());
    }
}
