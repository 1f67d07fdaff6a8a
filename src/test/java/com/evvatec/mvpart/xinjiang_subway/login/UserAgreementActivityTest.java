/*
 * Checks both ways the agreement screen fills its WebView: agreement text fetched from the backend
 * and loaded as HTML data, and a run-info type that loads a fixed web page URL.
 */
package com.evvatec.mvpart.xinjiang_subway.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.Api;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.UserAgreementActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.login.LoginActivity;

import org.junit.Test;

public class UserAgreementActivityTest extends LoginTest {
    @Test
    public void agreementTextComesFromTheBackendAndRunInfoPagesAreWebPages() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.login_register_agreement_tv);
        UserAgreementActivity a = launch(UserAgreementActivity.class, waitForStarted(login));
        assertEquals("Metro丝路行用户协议", text(a, R.id.title_center_text));
        WebView web = a.findViewById(R.id.user_agreement_web);
        // The agreement text arrives asynchronously, so the test waits until loadDataWithBaseURL
        // has been called.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("欢迎使用地铁乘车服务"));

        UserAgreementActivity riding = launch(UserAgreementActivity.class,
                new Intent().putExtra("title", "乘车优惠").putExtra("type", "ridingDis"));
        // This URL is loaded at once, without a wait, and is built on Api.AD_BASE_URL rather than
        // on the backend replacement's base URL.
        assertEquals(Api.AD_BASE_URL + "consult/siluxing/index.html?id=1&user=",
                shadowOf((WebView) riding.findViewById(R.id.user_agreement_web)).getLastLoadedUrl());
    }
}
