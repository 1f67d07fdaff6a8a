/*
 * Connects MyItineraryActivity's view fields to the views of its layout by id when constructed,
 * and sets each of them back to null in unbind.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyItineraryActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind clears it, so a null value here marks the bindings as already released.
     */
    private MyItineraryActivity target;

    public MyItineraryActivity_ViewBinding(MyItineraryActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MyItineraryActivity_ViewBinding(MyItineraryActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // and the quoted field name is used in that error message.
        target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
        target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
        target.my_itinerary_unfinished_ll = Utils.findRequiredViewAsType(source, R.id.my_itinerary_unfinished_ll, "field 'my_itinerary_unfinished_ll'", LinearLayout.class);
        target.my_itinerary_unfinished_trip_rv = Utils.findRequiredViewAsType(source, R.id.my_itinerary_unfinished_trip_rv, "field 'my_itinerary_unfinished_trip_rv'", RecyclerView.class);
        target.my_itinerary_completed_trip_rv = Utils.findRequiredViewAsType(source, R.id.my_itinerary_completed_trip_rv, "field 'my_itinerary_completed_trip_rv'", RecyclerView.class);
        target.my_over_time_ll = Utils.findRequiredViewAsType(source, R.id.my_over_time_ll, "field 'my_over_time_ll'", LinearLayout.class);
        target.my_over_time_trip_rv = Utils.findRequiredViewAsType(source, R.id.my_over_time_trip_rv, "field 'my_over_time_trip_rv'", RecyclerView.class);
        target.my_itinerary_srl = Utils.findRequiredViewAsType(source, R.id.my_itinerary_srl, "field 'my_itinerary_srl'", SmartRefreshLayout.class);
        target.my_itinerary_no_data_rl = Utils.findRequiredViewAsType(source, R.id.my_itinerary_no_data_rl, "field 'my_itinerary_no_data_rl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds target null and throws, so the bindings can be released only once.
        MyItineraryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each reference means the activity no longer holds its views after unbind.
        target.title_center_text = null;
        target.title_back_img = null;
        target.my_itinerary_unfinished_ll = null;
        target.my_itinerary_unfinished_trip_rv = null;
        target.my_itinerary_completed_trip_rv = null;
        target.my_over_time_ll = null;
        target.my_over_time_trip_rv = null;
        target.my_itinerary_srl = null;
        target.my_itinerary_no_data_rl = null;
    }
}
