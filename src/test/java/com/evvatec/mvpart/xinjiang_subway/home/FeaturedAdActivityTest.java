/*
 * Checks the topic list screen started with a name and a type. Type 5 pages as 10 rows, then one
 * more row after a pull up, and a row click opens BannerDetailsActivity with its ad. Type 4 has no
 * items and must show the no-data view instead of the list.
 */
package com.evvatec.mvpart.xinjiang_subway.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.AdBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.home.FeaturedAdActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.BannerDetailsActivity;

import org.junit.Test;

public class FeaturedAdActivityTest extends HomeTest {
    private static FeaturedAdActivity open(String name, String type) {
        return launch(FeaturedAdActivity.class, new Intent().putExtra("name", name).putExtra("type", type));
    }

    @Test
    public void pagesTheTopicListAndOpensAnItem() {
        FeaturedAdActivity activity = open("文化", "5");
        // The backend's first page for type 5 holds 10 items.
        waitFor(() -> rows(activity, R.id.featured_ad_rv) == 10);
        assertEquals("文化", text(activity, R.id.title_center_text));

        // A negative drag is a pull up, which loads the next page.
        drag(activity.findViewById(R.id.featured_ad_srl), -300);
        // Eleven rows means the second page added exactly one.
        waitFor(() -> rows(activity, R.id.featured_ad_rv) == 11);

        clickRow(activity, R.id.featured_ad_rv, 0);
        Intent started = waitForStarted(activity);
        assertEquals(BannerDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("丝路文化长廊", ((AdBean) started.getSerializableExtra("adBean")).getTitle());
    }

    @Test
    public void showsNoDataForAnEmptyTopic() {
        FeaturedAdActivity activity = open("空", "4");
        // For an empty topic the no-data layout replaces the refresh layout, which is gone.
        waitFor(() -> activity.findViewById(R.id.featured_ad_no_data_rl).getVisibility() == View.VISIBLE);
        assertTrue(activity.findViewById(R.id.featured_ad_srl).getVisibility() == View.GONE);
    }
}
