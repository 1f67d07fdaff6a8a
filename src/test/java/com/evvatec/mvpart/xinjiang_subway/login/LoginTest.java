package com.evvatec.mvpart.xinjiang_subway.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evvatec.mvpart.xinjiang_subway.AppTest;

/** Helpers of the login area's screen tests. */
abstract class LoginTest extends AppTest {
    /** The next screen the activity starts (the permission request it makes first is no screen). */
    static String nextScreen(Activity a) {
        waitFor(() -> {
            Intent i = shadowOf(a).peekNextStartedActivity();
            if (i != null && i.getComponent() == null) {
                shadowOf(a).getNextStartedActivity();
            }
            return i != null && i.getComponent() != null;
        });
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** A user registered with the backend replacement, not logged in. */
    static String registered(String password) throws Exception {
        String mobile = newMobile();
        post("users/user/getCode", "{\"mobile\":\"" + mobile + "\",\"type\":\"1\",\"captchaVerification\":\"t\"}");
        post("users/user/register", "{\"mobile\":\"" + mobile + "\",\"password\":\"" + password + "\",\"code\":\""
                + backend.lastSms(mobile) + "\"}");
        return mobile;
    }

    /** Drags the slider captcha's piece onto the gap the user sees and lets go; answers the SMS code sent then. */
    static String solvePuzzle(String mobile) throws Exception {
        String before = backend.lastSms(mobile);
        solveCaptcha();
        waitFor(() -> backend.lastSms(mobile) != null && !backend.lastSms(mobile).equals(before));
        return backend.lastSms(mobile);
    }
}
