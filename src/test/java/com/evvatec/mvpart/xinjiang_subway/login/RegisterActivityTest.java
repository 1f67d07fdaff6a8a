/*
 * Exercises the register screen, plain and in its phone-binding mode. The fill helper types the
 * number, solves the captcha, types the SMS code and then the password, in that order. Success is
 * checked at the backend by logging the new number in directly and reading code 200.
 */
package com.evvatec.mvpart.xinjiang_subway.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.MainActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.login.LoginActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.login.RegisterActivity;

import org.junit.Test;

public class RegisterActivityTest extends LoginTest {
    @Test
    public void registeringLetsTheUserLogIn() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.login_register_tv);
        // Robolectric only records the intent the login screen started, so the register screen is
        // launched from that intent.
        RegisterActivity a = launch(RegisterActivity.class, waitForStarted(login));
        assertEquals("注册", text(a, R.id.register_title_tv));
        String mobile = newMobile();
        fill(a, mobile, "abc12345");
        click(a, R.id.register_ok_tv);
        waitForToast("注册成功");
        assertTrue(a.isFinishing());
        assertEquals("200", post("users/user/login", "{\"mobile\":\"" + mobile + "\",\"password\":\"abc12345\"}").get("code").getAsString());
    }

    @Test
    public void shortPasswordIsRefused() throws Exception {
        RegisterActivity a = launch(RegisterActivity.class);
        // abc123 has six characters, short of the minimum length the refusal text names.
        fill(a, newMobile(), "abc123");
        click(a, R.id.register_ok_tv);
        waitForToast("请输入8至18位的数字和字母密码");
    }

    @Test
    public void takenNumberIsRefused() throws Exception {
        RegisterActivity a = launch(RegisterActivity.class);
        // The number is registered first, so registering it again through the screen is refused.
        fill(a, registered("abc12345"), "abc12345");
        click(a, R.id.register_ok_tv);
        waitForToast("该手机号已注册");
    }

    @Test
    public void bindingAPhoneAfterAlipayLogsIn() throws Exception {
        // The type and key extras switch the screen into binding mode, shown by its title and
        // button text.
        RegisterActivity a = launch(RegisterActivity.class, new Intent().putExtra("type", "1").putExtra("alipayKey", "2088" + newMobile()));
        assertEquals("绑定手机号", text(a, R.id.register_title_tv));
        assertEquals("绑定", text(a, R.id.register_ok_tv));
        String mobile = newMobile();
        fill(a, mobile, "abc12345");
        click(a, R.id.register_ok_tv);
        waitForToast("登录成功");
        // Binding logs in: main starts, and the stored user has the bound number.
        assertEquals(MainActivity.class.getName(), waitForStarted(a).getComponent().getClassName());
        assertEquals(mobile, LoginUserInfoUtil.getLoginUserInfoBean().getMobile());
    }

    /** Types the number, asks for the code (slider captcha), types the SMS code and the password. */
    private static void fill(RegisterActivity a, String mobile, String password) throws Exception {
        type(a, R.id.register_phone_edit, mobile);
        // The number is typed before the code is asked for, since the code is sent to that number
        // and solvePuzzle waits for a fresh SMS to it.
        click(a, R.id.register_code_tv);
        type(a, R.id.register_code_edit, solvePuzzle(mobile));
        type(a, R.id.register_password_edit, password);
    }
}
