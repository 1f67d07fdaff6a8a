/*
 * Checks the article lists: the explore list by type, subway news with paging, the surroundings
 * list and the user's collections. Each test waits for a row count, checks the title bar and one
 * row's text, then taps a row. It then reads the informationId extra of the started intent, which
 * the detail screen opens with. Collections are added over the backend API before the screen is
 * launched, so its first load sees them.
 */
package com.evvatec.mvpart.xinjiang_subway.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.home.ExploreActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.home.ExploreDetailsActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.MyCollectionActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.SubwayInformationActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.SurroundingExplorationActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;

public class NewsListsTest extends ListTest {
    @Test
    public void exploreListShowsItsTypeAndOpensTheArticle() {
        // No name extra is passed, so the title comes from the screen itself.
        ExploreActivity a = launch(ExploreActivity.class, new Intent().putExtra("type", "0"));
        waitFor(() -> rows(a, R.id.explore_rv) == 3);
        assertEquals("探索", text(a, R.id.title_center_text));
        assertTrue(shows(row(a, R.id.explore_rv, 1), "大巴扎美食地图"));
        row(a, R.id.explore_rv, 0).performClick();
        Intent i = waitForStarted(a);
        assertEquals(ExploreDetailsActivity.class.getName(), i.getComponent().getClassName());
        // Row 0 of type 0 is article 1, the one ExploreDetailsActivityTest opens.
        assertEquals("1", i.getStringExtra("informationId"));
    }

    @Test
    public void exploreListOfATypeWithoutItemsShowsTheEmptyView() {
        // With a name extra the title shows that name.
        ExploreActivity a = launch(ExploreActivity.class, new Intent().putExtra("type", "3").putExtra("name", "专题"));
        waitFor(() -> a.findViewById(R.id.explore_no_data_rl).getVisibility() == View.VISIBLE);
        assertEquals("专题", text(a, R.id.title_center_text));
    }

    @Test
    public void subwayNewsPagesByTenAndKeepsTheLastPage() {
        SubwayInformationActivity a = launch(SubwayInformationActivity.class);
        waitFor(() -> rows(a, R.id.subway_information_rv) == 10);
        assertEquals("地铁资讯", text(a, R.id.title_center_text));
        pull(a, R.id.subway_information_srl, -300);
        waitFor(() -> rows(a, R.id.subway_information_rv) == 12);
        // A third up pull finds no more rows. The test waits only until the layout returns to
        // RefreshState.None, and the 12 rows stay.
        pull(a, R.id.subway_information_srl, -300);
        SmartRefreshLayout srl = a.findViewById(R.id.subway_information_srl);
        waitFor(() -> srl.getState() == RefreshState.None);
        // A down pull refreshes from page one, replacing the 12 rows with the first 10.
        pull(a, R.id.subway_information_srl, 300);
        waitFor(() -> rows(a, R.id.subway_information_rv) == 10);
        row(a, R.id.subway_information_rv, 0).performClick();
        // The newest subway article is 201, the one ExploreDetailsActivityTest shows without
        // navigation.
        assertEquals("201", waitForStarted(a).getStringExtra("informationId"));
    }

    @Test
    public void surroundingsListTheirPlaces() {
        SurroundingExplorationActivity a = launch(SurroundingExplorationActivity.class, new Intent().putExtra("name", "周边"));
        waitFor(() -> rows(a, R.id.surrounding_exploration_rv) == 2);
        assertEquals("周边", text(a, R.id.title_center_text));
        assertTrue(shows(row(a, R.id.surrounding_exploration_rv, 0), "国际大巴扎"));
        row(a, R.id.surrounding_exploration_rv, 1).performClick();
        assertEquals("302", waitForStarted(a).getStringExtra("informationId"));
    }

    @Test
    public void myCollectionListsTheUsersCollectsNewestFirst() throws Exception {
        loggedIn();
        // Article 1 is collected before 301. Newest comes first, so 301 (国际大巴扎) is row 0 and
        // article 1 is row 1.
        post("users/api/v1/userCollect/add", "{\"linkId\":\"1\",\"type\":\"1\"}");
        post("users/api/v1/userCollect/add", "{\"linkId\":\"301\",\"type\":\"1\"}");
        MyCollectionActivity a = launch(MyCollectionActivity.class);
        waitFor(() -> rows(a, R.id.my_collection_rv) == 2);
        assertTrue(shows(row(a, R.id.my_collection_rv, 0), "国际大巴扎"));
        row(a, R.id.my_collection_rv, 1).performClick();
        assertEquals("1", waitForStarted(a).getStringExtra("informationId"));
    }

    @Test
    public void myCollectionOfANewUserIsEmpty() throws Exception {
        loggedIn();
        MyCollectionActivity a = launch(MyCollectionActivity.class);
        // A fresh login has no collects, so the test only waits for the empty view to show.
        waitFor(() -> a.findViewById(R.id.my_collection_no_data_rl).getVisibility() == View.VISIBLE);
    }
}
