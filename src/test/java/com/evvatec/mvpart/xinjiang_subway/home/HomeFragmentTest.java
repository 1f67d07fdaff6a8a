/*
 * Tests MainActivity's Home tab against the backend replacement: banner, news capsule, topics,
 * explore previews, icon grid, weather and the once-a-day interstitial ad. home logs in before
 * building the activity, and loggedOutHome waits until the eight icons are loaded. page finds the
 * pager inside a banner widget and scrolls it, and icon clicks an icon cell. started scans started
 * intents for one screen type.
 */
package com.evvatec.mvpart.xinjiang_subway.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.app.utils.SharedPreferenceUtil;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.AdBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.MainActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.home.ExploreActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.home.ExploreDetailsActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.home.FeaturedAdActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.home.LinkUrlActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.login.LoginActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.BannerDetailsActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.SubwayTicketActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeFragmentTest extends HomeTest {
    /**
     * Toast text for the interstitial ad request; the once-a-day test tells from it whether the
     * request was made.
     */
    private static final String NO_AD = "load error : 20001, 没有广告";

    /** The app's main screen on its Home tab, logged in (logged out, the Ride tab's start asks for a login). */
    private static MainActivity home() throws Exception {
        // The token and user are stored before the activity is built, so the screen starts logged
        // in.
        loggedIn();
        return loggedOutHome();
    }

    private static MainActivity loggedOutHome() {
        MainActivity activity = launch(MainActivity.class);
        waitFor(() -> rows(activity, R.id.icon_main_rv) == 8);
        return activity;
    }

    /** The item view of a banner page, scrolled to as a swipe does. */
    private static View page(Activity activity, int bannerId, int position) {
        ViewGroup banner = activity.findViewById(bannerId);
        RecyclerView pager = null;
        for (int i = 0; i < banner.getChildCount(); i++) {
            // When several children are RecyclerViews, the last one wins.
            if (banner.getChildAt(i) instanceof RecyclerView) pager = (RecyclerView) banner.getChildAt(i);
        }
        // An effectively final copy for the lambdas.
        RecyclerView p = pager;
        waitFor(() -> p.getAdapter().getItemCount() > position);
        p.scrollToPosition(position);
        // Waits for layout after the scroll, since a view holder exists only for laid-out
        // positions.
        waitFor(() -> p.findViewHolderForAdapterPosition(position) != null);
        return p.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void icon(Activity activity, int position) {
        RecyclerView icons = activity.findViewById(R.id.icon_main_rv);
        waitFor(() -> icons.findViewHolderForAdapterPosition(position) != null);
        // The click listener sits on the inner layout, not on the item view.
        icons.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_icon_main_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent tap(Activity activity, View v, Class<?> type) {
        // performClick returns true only when a click listener ran.
        assertTrue(v.performClick());
        return started(activity, type);
    }

    /** The next started screen of this type (others started meanwhile are passed over). */
    private static Intent started(Activity activity, Class<?> type) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Pops intents until one names the wanted class or the queue is empty; non-matching
            // intents are discarded. found is an array so the lambda can write it.
            for (Intent i = shadowOf(activity).getNextStartedActivity(); i != null && found[0] == null; i = shadowOf(activity).getNextStartedActivity()) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void bannerOpensItsDetailPage() throws Exception {
        MainActivity activity = home();
        Intent i = tap(activity, page(activity, R.id.fragment_home_banner, 0).findViewById(R.id.item_banner_iv), BannerDetailsActivity.class);
        assertEquals("101", ((AdBean) i.getSerializableExtra("adBean")).getId());
    }

    @Test
    public void newsCapsuleLeadsWithTheTicketEntry() throws Exception {
        MainActivity activity = home();
        Intent ticket = tap(activity, page(activity, R.id.fragment_home_news, 0).findViewById(R.id.item_news_iv), SubwayTicketActivity.class);
        // The news capsule's first page is the ticket entry, opened with card_type 2.
        assertEquals(2, ticket.getIntExtra("card_type", 0));
        Intent news = tap(activity, page(activity, R.id.fragment_home_news, 1).findViewById(R.id.item_news_iv), BannerDetailsActivity.class);
        assertEquals("二号线开通试运营", ((AdBean) news.getSerializableExtra("adBean")).getTitle());
        // The third page is an ad: its image is hidden, and the container gets a background once
        // the ad loads.
        View ad = page(activity, R.id.fragment_home_news, 2);
        assertEquals(View.GONE, ad.findViewById(R.id.item_news_iv).getVisibility());
        waitFor(() -> ad.findViewById(R.id.ad_container).getBackground() != null);
    }

    @Test
    public void topicOpensItsListByPosition() throws Exception {
        MainActivity activity = home();
        waitFor(() -> rows(activity, R.id.fragment_home_special_topic_rv) == 3);
        assertTrue(shows(activity, "便民服务"));
        // The third topic, at position 2, must pass type "3" with its name.
        clickRow(activity, R.id.fragment_home_special_topic_rv, 2);
        Intent i = started(activity, FeaturedAdActivity.class);
        assertEquals("3", i.getStringExtra("type"));
        assertEquals("吐槽", i.getStringExtra("name"));
    }

    @Test
    public void explorePreviewOpensTheArticle() throws Exception {
        MainActivity activity = home();
        waitFor(() -> rows(activity, R.id.fragment_home_rv) == 2);
        clickRow(activity, R.id.fragment_home_rv, 1);
        Intent i = started(activity, ExploreDetailsActivity.class);
        assertEquals("2", i.getStringExtra("informationId"));
    }

    @Test
    public void iconsOpenTheirScreenLinkOrMiniProgram() throws Exception {
        MainActivity activity = home();
        icon(activity, 0);
        Intent news = started(activity, ExploreActivity.class);
        assertEquals("1", news.getStringExtra("type"));
        // Icon 5 opens a link page. Icon 6 starts no screen at all.
        icon(activity, 5);
        Intent link = started(activity, LinkUrlActivity.class);
        assertEquals(backend.baseUrl() + "consult/siluxing/advertising.html?id=231&user=", link.getStringExtra("link_url"));
        icon(activity, 6);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loggedOutApologyIconAsksToLogIn() {
        MainActivity activity = loggedOutHome();
        // Logged out, icon 1 shows a dialog whose to_login button opens the login screen.
        icon(activity, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.to_login).performClick();
        started(activity, LoginActivity.class);
    }

    @Test
    public void showsTheWeather() throws Exception {
        MainActivity activity = home();
        waitFor(() -> text(activity, R.id.fragment_home_temperature_tv).equals("18°C"));
    }

    @Test
    public void interstitialIsAskedForOnceADay() throws Exception {
        home();
        // The first launch asks for the interstitial, which the backend answers with the error
        // toast.
        waitForToast(NO_AD);
        ShadowToast.reset();
        // Recording today's ad time makes the next launch skip the request.
        SharedPreferenceUtil.setHomeAdTime(System.currentTimeMillis());
        MainActivity activity = home();
        // Waiting for the previews gives the second launch time to have made a request, if it were
        // going to.
        waitFor(() -> rows(activity, R.id.fragment_home_rv) == 2);
        assertFalse(ShadowToast.showedToast(NO_AD));
    }
}
