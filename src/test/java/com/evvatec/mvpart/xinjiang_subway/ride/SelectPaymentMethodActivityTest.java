/*
 * Checks what the payment-method screen does when the Alipay row is tapped. With Alipay installed
 * and a verified user, it opens an alipays signing link; with an unverified user, it only shows a
 * toast; without Alipay, it shows the not-installed toast. installAlipay registers a bare
 * PackageInfo with Robolectric's package manager so that the screen's install check finds the
 * package.
 */
package com.evvatec.mvpart.xinjiang_subway.ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.evvatec.mvpart.xinjiang_subway.AppTest;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.SelectPaymentMethodActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class SelectPaymentMethodActivityTest extends AppTest {
    @Test
    public void alipaySigningPageOpensAndStaysUnsigned() throws Exception {
        // Here verification is set only on the backend record, not on the locally stored user.
        backend.findByMobile(loggedIn()).hasAuth = "1";
        installAlipay();
        ActivityController<SelectPaymentMethodActivity> c = Robolectric.buildActivity(SelectPaymentMethodActivity.class).setup();
        click(c.get(), R.id.select_payment_method_alipay_rl);
        Intent sign = waitForStarted(c.get());
        assertEquals(Intent.ACTION_VIEW, sign.getAction());
        assertTrue(sign.getDataString().startsWith("alipays://platformapi/startapp?"));
        // Taking the screen through pause, stop, restart and resume plays the return from the
        // signing page without a signature. The screen must then report that authorization failed
        // and stay open.
        c.pause().stop().restart().start().resume();
        waitForToast("授权失败");
        assertTrue(!c.get().isFinishing());
    }

    @Test
    public void unverifiedUserGetsNoSigningPage() throws Exception {
        loggedIn();
        installAlipay();
        SelectPaymentMethodActivity a = launch(SelectPaymentMethodActivity.class);
        click(a, R.id.select_payment_method_alipay_rl);
        waitForToast("请先完成实名认证");
        // The toast must be the only outcome: no activity may have been started.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    private static void installAlipay() {
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.application.getPackageManager()).installPackage(alipay);
    }

    @Test
    public void withoutAlipayNothingIsRequested() throws Exception {
        loggedIn();
        SelectPaymentMethodActivity a = launch(SelectPaymentMethodActivity.class);
        click(a, R.id.select_payment_method_alipay_rl);
        waitForToast("支付宝未安装");
    }
}
