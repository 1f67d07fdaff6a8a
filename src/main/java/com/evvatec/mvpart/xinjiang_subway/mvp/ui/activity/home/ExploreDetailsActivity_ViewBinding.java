/*
 * Connects the explore-details screen's widget fields to views found by resource id under a root
 * view, and disconnects them again. The constructor looks up each of ten views and stores it into
 * a package-visible field of the activity. unbind drops the stored activity reference and sets
 * every one of those fields back to null. Binding must happen after the activity's layout is
 * inflated, and unbind may run only once per binding.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.views.SimpleWebView;

public class ExploreDetailsActivity_ViewBinding implements Unbinder {
    private ExploreDetailsActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set; otherwise the required lookups fail.
     */
    public ExploreDetailsActivity_ViewBinding(ExploreDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExploreDetailsActivity_ViewBinding(ExploreDetailsActivity target, View source) {
        this.target = target;
        // Each lookup is required: if source holds no view with the id, or the view is not of the
        // given class, findRequiredViewAsType throws, and the quoted field description identifies
        // which field failed.
        target.title_center_text = (TextView) Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
        target.title_back_img = (ImageView) Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
        target.explore_details_title_tv = (TextView) Utils.findRequiredViewAsType(source, R.id.explore_details_title_tv, "field 'explore_details_title_tv'", TextView.class);
        target.explore_details_web = (SimpleWebView) Utils.findRequiredViewAsType(source, R.id.explore_details_web, "field 'explore_details_web'", SimpleWebView.class);
        target.explore_details_navigation_tv = (TextView) Utils.findRequiredViewAsType(source, R.id.explore_details_navigation_tv, "field 'explore_details_navigation_tv'", TextView.class);
        target.explore_details_collect_ll = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.explore_details_collect_ll, "field 'explore_details_collect_ll'", LinearLayout.class);
        target.explore_details_share_ll = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.explore_details_share_ll, "field 'explore_details_share_ll'", LinearLayout.class);
        target.explore_details_collect_iv = (ImageView) Utils.findRequiredViewAsType(source, R.id.explore_details_collect_iv, "field 'explore_details_collect_iv'", ImageView.class);
        target.explore_details_collect_tv = (TextView) Utils.findRequiredViewAsType(source, R.id.explore_details_collect_tv, "field 'explore_details_collect_tv'", TextView.class);
        target.explore_details_share_tv = (TextView) Utils.findRequiredViewAsType(source, R.id.explore_details_share_tv, "field 'explore_details_share_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying to a local first lets the method clear this.target before touching the
        // activity's fields; a second call then finds null and throws instead of clearing nothing.
        ExploreDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.title_center_text = null;
        target.title_back_img = null;
        target.explore_details_title_tv = null;
        target.explore_details_web = null;
        target.explore_details_navigation_tv = null;
        target.explore_details_collect_ll = null;
        target.explore_details_share_ll = null;
        target.explore_details_collect_iv = null;
        target.explore_details_collect_tv = null;
        target.explore_details_share_tv = null;
    }
}
