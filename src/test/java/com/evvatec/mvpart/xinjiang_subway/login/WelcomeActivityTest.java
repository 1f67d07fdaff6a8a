/*
 * Walks the welcome screen through its consent dialog, the permission request and the choice of
 * the next screen. The sourceType field of the backend's start data selects the splash path. Tests
 * that change it restore 1 in a finally block, because backend is a static of the shared base and
 * a leftover value would reach later tests. grantAsked answers the last permission request as
 * fully granted and lets a second of main-thread time pass; nextScreen then skips the permission
 * intent to name the screen that follows.
 */
package com.evvatec.mvpart.xinjiang_subway.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.MainActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.UserAgreementActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.login.GuideActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.login.SplashActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.login.WelcomeActivity;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WelcomeActivityTest extends LoginTest {
    @Test
    public void consentAndPermissionsLeadToTheImageSplash() {
        WelcomeActivity a = launch(WelcomeActivity.class);
        Dialog protocol = ShadowDialog.getLatestDialog();
        TextView content = protocol.findViewById(R.id.dialog_protocol_content_tv);
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[1].onClick(content);
        Intent privacy = shadowOf(a).getNextStartedActivity();
        assertEquals(UserAgreementActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("userIntimity", privacy.getStringExtra("type"));
        click(protocol, R.id.dialog_protocol_ok_tv);
        // Confirming before ticking the agreement box is refused with a toast, and the dialog
        // stays open.
        assertEquals("请先勾选协议", ShadowToast.getTextOfLatestToast());
        assertTrue(protocol.isShowing());
        // Ticking the box first lets the same confirm close the dialog.
        click(protocol, R.id.tv_xieyi);
        click(protocol, R.id.dialog_protocol_ok_tv);
        assertFalse(protocol.isShowing());

        grantAsked(a);
        assertEquals(SplashActivity.class.getName(), nextScreen(a));
    }

    @Test
    public void refusingTheProtocolCloses() {
        WelcomeActivity a = launch(WelcomeActivity.class);
        // Refusing consent closes the welcome screen.
        click(ShadowDialog.getLatestDialog(), R.id.dialog_protocol_cancel_tv);
        assertTrue(a.isFinishing());
    }

    @Test
    public void sdkSplashWithoutAnAdGoesOnToGuideThenMain() {
        JsonObject start = backend.data().getAsJsonObject("start");
        start.addProperty("sourceType", 3);
        try {
            // With this flag set, the test answers the permission request at once, without
            // touching the consent dialog.
            LoginUserInfoUtil.setShowDialog(true);
            WelcomeActivity first = launch(WelcomeActivity.class);
            grantAsked(first);
            assertEquals(GuideActivity.class.getName(), nextScreen(first));
            WelcomeActivity again = launch(WelcomeActivity.class);
            // A second of main-thread time runs the second launch's delayed work before its next
            // screen is read; this time it is main, not the guide, so the choice depends on state
            // left by the first run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(MainActivity.class.getName(), nextScreen(again));
        } finally {
            start.addProperty("sourceType", 1);
        }
    }

    @Test
    public void aSplashThatLoadsNoAdGoesOnAndLeavesNoWelcomeBehind() {
        JsonObject start = backend.data().getAsJsonObject("start");
        start.addProperty("sourceType", 2);
        try {
            LoginUserInfoUtil.setShowDialog(true);
            WelcomeActivity a = launch(WelcomeActivity.class);
            grantAsked(a);
            assertEquals(GuideActivity.class.getName(), nextScreen(a));
            // The welcome screen must also be finishing, so going back from the guide does not
            // return to it.
            assertTrue(a.isFinishing());
        } finally {
            start.addProperty("sourceType", 1);
        }
    }

    /** The user allows every permission the screen asks for. */
    private static void grantAsked(WelcomeActivity a) {
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        // The shadow application is told the permissions are held, so later permission checks pass
        // too.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, which is PackageManager.PERMISSION_GRANTED, so every
        // requested permission is reported as granted.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
        // Idling the main looper runs work the click posted before the test reads the result.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
