/*
 * Tests the main screen's tab bar, its start-up requests, and how the app reacts to an expired
 * login, a frozen account and a pushed message. The request helper fires one authenticated
 * user-details call through the app's own Retrofit setup, so the app's shared response handling
 * decides the toast and any jump to login; each test only arranges the backend state first. The
 * fragment helper finds a tab's fragment by type among those the support fragment manager holds,
 * failing the test when none matches.
 */
package com.evvatec.mvpart.xinjiang_subway.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.UserService;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.MainActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.login.LoginActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.AboutUsActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.fragment.main.MineFragment;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.fragment.main.RideFragment;
import com.evvatec.mvpart.xinjiang_subway.util.RequestBodyUitl;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.utils.ArtUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends LoginTest {
    @Test
    public void tabsSwitchAndTakeTheirIconsFromTheBackend() {
        MainActivity a = launch(MainActivity.class);
        // The tab icons become state-list drawables once the backend answers, so the test waits
        // for both before touching any tab; the home tab starts selected.
        waitFor(() -> ((ImageView) a.findViewById(R.id.home_page_iv)).getDrawable() instanceof StateListDrawable
                && ((ImageView) a.findViewById(R.id.mine_iv)).getDrawable() instanceof StateListDrawable);
        assertTrue(a.findViewById(R.id.home_page_fl).isSelected());

        click(a, R.id.ride_fl);
        assertTrue(a.findViewById(R.id.ride_fl).isSelected());
        // Selecting a tab shows its fragment; selecting another hides the previous one without
        // removing it, so both stay findable.
        assertFalse(fragment(a, RideFragment.class).isHidden());
        click(a, R.id.mine_fl);
        assertTrue(a.findViewById(R.id.mine_fl).isSelected());
        assertFalse(a.findViewById(R.id.ride_fl).isSelected());
        assertFalse(fragment(a, MineFragment.class).isHidden());
        assertTrue(fragment(a, RideFragment.class).isHidden());
    }

    @Test
    public void versionCheckFindsNoUpdateAndHomeStays() {
        MainActivity a = launch(MainActivity.class);
        waitFor(() -> ((ImageView) a.findViewById(R.id.home_page_iv)).getDrawable() instanceof StateListDrawable);
        // No screen started means the version check offered no update.
        assertNull(shadowOf(a).peekNextStartedActivity());
        assertTrue(a.findViewById(R.id.home_page_fl).isSelected());
    }

    @Test
    public void expiredLoginGoesBackToLogin() throws Exception {
        String mobile = loggedIn();
        MainActivity a = launch(MainActivity.class);
        // Logging in on another phone replaces the token this app holds.
        post("users/user/login", "{\"mobile\":\"" + mobile + "\",\"password\":\"abc12345\"}");
        // The call now carries the replaced token, and the expected answer is the expiry toast
        // followed by the login screen.
        request(a);
        waitForToast("该账号登录过期！");
        assertEquals(LoginActivity.class.getName(), waitForStarted(a).getComponent().getClassName());
    }

    @Test
    public void frozenAccountIsToldSo() throws Exception {
        String mobile = loggedIn();
        MainActivity a = launch(MainActivity.class);
        // Changing the stored user's status in the backend replacement is enough; the next
        // authenticated call reports the account as frozen.
        backend.findByMobile(mobile).status = "1";
        request(a);
        waitForToast("该账号已被冻结！");
    }

    @Test
    public void aPushedMessageShowsOnceOnTheScreenOnTop() {
        launch(MainActivity.class);
        // The about screen is launched after main so that it is the screen on top when the message
        // arrives.
        AboutUsActivity top = launch(AboutUsActivity.class);
        settled();
        // The broadcast mimics the push library's message intent, with the category set to the
        // app's package and the title and JSON payload as extras.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .addCategory("com.evvatec.mvpart.xinjiang_subway")
                .putExtra("cn.jpush.android.TITLE", "运营通知")
                .putExtra("cn.jpush.android.EXTRA", "{\"content\":\"今晚末班车延后至23:30\",\"type\":\"3\"}"));
        // Running the queued main-thread work delivers the broadcast and lets the dialog show.
        shadowOf(Looper.getMainLooper()).idle();
        List<Dialog> shown = new ArrayList<>();
        // Dialogs shown earlier stay in ShadowDialog's list, so only those still showing with this
        // title are counted; exactly one proves the message is not shown twice.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && shows(d.getWindow().getDecorView(), "运营通知")) shown.add(d);
        }
        assertEquals(1, shown.size());
        assertTrue(shows(shown.get(0).getWindow().getDecorView(), "今晚末班车延后至23:30"));
        Context owner = shown.get(0).getContext();
        while (!(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
        assertSame(top, owner);
    }

    /** A request of a logged-in screen (the user's details), through the app's HTTP set-up. */
    private static void request(MainActivity a) {
        // Results and errors are both ignored and the call runs on the io scheduler; its effect is
        // observed only through the toast and the started screen.
        ArtUtils.obtainAppComponentFromContext(a).repositoryManager().createRetrofitService(UserService.class)
                .userDetail(RequestBodyUitl.createRequestBody(new JSONObject()))
                .subscribeOn(Schedulers.io()).subscribe(r -> { }, e -> { });
    }

    private static Fragment fragment(MainActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        // The error message names the fragment type that was not found.
        throw new AssertionError(type.getSimpleName());
    }
}
