/*
 * Binds the featured-ads screen's five widget fields to views looked up by id under a root view:
 * title text, back arrow, refresh layout, list and empty-state layout. unbind sets them back to
 * null. Only field assignment happens here; the activity attaches its own click and refresh
 * listeners. unbind may be called once; a second call throws.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FeaturedAdActivity_ViewBinding implements Unbinder {
    private FeaturedAdActivity target;

    public FeaturedAdActivity_ViewBinding(FeaturedAdActivity target) {
        // Searches the decor view, so this must run after the activity's layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    public FeaturedAdActivity_ViewBinding(FeaturedAdActivity target, View source) {
        this.target = target;
        // A missing view, or one of the wrong class, makes findRequiredViewAsType throw and name
        // the field.
        target.title_center_text = (TextView) Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
        target.title_back_img = (ImageView) Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
        target.featured_ad_srl = (SmartRefreshLayout) Utils.findRequiredViewAsType(source, R.id.featured_ad_srl, "field 'featured_ad_srl'", SmartRefreshLayout.class);
        target.featured_ad_rv = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.featured_ad_rv, "field 'featured_ad_rv'", RecyclerView.class);
        target.featured_ad_no_data_rl = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.featured_ad_no_data_rl, "field 'featured_ad_no_data_rl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FeaturedAdActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.title_center_text = null;
        target.title_back_img = null;
        target.featured_ad_srl = null;
        target.featured_ad_rv = null;
        target.featured_ad_no_data_rl = null;
    }
}
