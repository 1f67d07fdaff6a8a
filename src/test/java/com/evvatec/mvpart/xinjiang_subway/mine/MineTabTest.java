/*
 * Tests the mine tab of the main screen and the app-wide hooks around it: the profile header
 * logged in and out, the push alias set at login, push notifications opening screens, and ad
 * report counts. The tab tests start several activities in a row, so nextStarted skips started
 * intents until one matches. The push test reads the application's started activities instead,
 * because the broadcast has no activity to start from. Private fields of the push interface and
 * MineFragment are read by reflection.
 */
package com.evvatec.mvpart.xinjiang_subway.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.xinjiang_subway.app.utils.SharedPreferenceUtil;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.MainActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.login.LoginActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.CertificationInformationActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.ItineraryDetailsActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.PersonalInformationActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.fragment.main.MineFragment;
import com.evvatec.mvpart.xinjiang_subway.tools.AdApiHelper;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

/** The profile header, the daily interstitial, cyber police, the push alias, push, ad reports. */
public class MineTabTest extends MineTestBase {
    /**
     * Takes started intents in order until one matches. An intent with a component is matched by
     * class name, and any other by its data string, as with the tel: dial intent. The loop itself
     * has no limit.
     */
    private static Intent nextStarted(MainActivity a, String type) {
        while (true) {
            Intent i = waitForStarted(a);
            if (i.getComponent() != null ? i.getComponent().getClassName().equals(type) : type.equals(i.getDataString())) return i;
        }
    }

    @Test
    public void showsTheProfileSetsThePushAliasAndDials() throws Exception {
        String mobile = loggedIn();
        MainActivity a = launch(MainActivity.class);
        click(a, R.id.mine_fl);
        // Waits for the points line first, so the user's details have arrived before the name is
        // compared.
        waitFor(() -> shows(a, "积分：0"));
        assertEquals(mobile, text(a, R.id.fragment_mine_user_name_tv));
        assertTrue(shows(a, "快速认证"));
        // The alias is a static field, so it is read with null as the instance; it must be user_
        // plus the logged-in user's id.
        Field alias = JPushInterface.class.getDeclaredField("alias");
        alias.setAccessible(true);
        assertEquals("user_" + LoginUserInfoUtil.getLoginUserInfoBean().getId(), alias.get(null));
        click(a, R.id.fragment_mine_network_police_rl);
        nextStarted(a, "tel:0991-2384777");
        click(a, R.id.fragment_mine_personal_information_ll);
        nextStarted(a, PersonalInformationActivity.class.getName());

        // Shown again: the day's interstitial (GET others/v1/ad/plug?position=2) is asked of its ad network, which fills none.
        click(a, R.id.home_page_fl);
        click(a, R.id.mine_fl);
        // Finds the fragment among the support fragments by type, then polls its private
        // controller field. A non-null controller marks that the day's interstitial was requested.
        MineFragment mine = (MineFragment) a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment).findFirst().get();
        Field controller = MineFragment.class.getDeclaredField("controller");
        controller.setAccessible(true);
        waitFor(() -> {
            try {
                return controller.get(mine) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // The ad time is still 0, so an ad that filled nothing stored no display time.
        assertEquals(0L, SharedPreferenceUtil.getMineAdTime());
    }

    @Test
    public void loggedOutTapsGoToLogin() {
        // Clears any login left by an earlier test, so the tab shows the logged-out header.
        LoginUserInfoUtil.delLoginInfo();
        MainActivity a = launch(MainActivity.class);
        click(a, R.id.mine_fl);
        assertTrue(shows(a, "点击登录"));
        click(a, R.id.fragment_mine_my_itinerary_rl);
        nextStarted(a, LoginActivity.class.getName());
    }

    @Test
    public void pushNotificationsOpenTheirScreens() {
        Application app = RuntimeEnvironment.getApplication();
        // The broadcast carries the app's package as its category and a JSON extra whose type
        // picks the screen; type 10 opens the certification screen.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"10\"}"));
        // Started from the application context, so the application's shadow records it; peek waits
        // without consuming, and get then takes it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(CertificationInformationActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A received notification of type 30 also starts a screen, and its orderNo is passed on as
        // an extra.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").addCategory(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"30\",\"orderNo\":\"R42\"}"));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(ItineraryDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("R42", i.getStringExtra("orderNo"));
    }

    @Test
    public void adReportsAreCountedPerAd() {
        Application app = RuntimeEnvironment.getApplication();
        // Two ads are exposed in one call as a comma list; then only e8a is clicked once and given
        // a 7-second stay.
        AdApiHelper.adExposure(app, "e8a,e8b");
        AdApiHelper.adClick(app, "e8a");
        AdApiHelper.adStay(app, "e8a", 7);
        // The totals are polled until all three match rather than read once.
        waitFor(() -> {
            try {
                // The stays call both reports and reads. A report of 0 keeps e8a's stay at 7 on
                // every poll (7 + 0 = 7), and the first result holds e8a's totals.
                JsonObject a = post("others/v1/ad/stays", "{\"adIds\":\"e8a\",\"stayTime\":0}").getAsJsonArray("result").get(0).getAsJsonObject();
                return a.get("exposure").getAsInt() == 1 && a.get("click").getAsInt() == 1 && a.get("stayTime").getAsInt() == 7;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }
}
