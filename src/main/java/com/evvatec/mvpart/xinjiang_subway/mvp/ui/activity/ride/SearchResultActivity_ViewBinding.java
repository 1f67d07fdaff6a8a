/*
 * Looks up the search result screen's title, back button, refresh layout, list and empty-state
 * view by id and stores them into SearchResultActivity's fields, with unbind clearing them once.
 * The one-argument constructor searches the activity's decor view; any missing id or wrong view
 * class makes construction fail.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    this.target = target;

    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    // Must be the refresh layout's own class, as the activity calls its state and finish methods.
    target.search_result_srl = Utils.findRequiredViewAsType(source, R.id.search_result_srl, "field 'search_result_srl'", SmartRefreshLayout.class);
    target.search_result_rv = Utils.findRequiredViewAsType(source, R.id.search_result_rv, "field 'search_result_rv'", RecyclerView.class);
    target.search_result_no_data_rl = Utils.findRequiredViewAsType(source, R.id.search_result_no_data_rl, "field 'search_result_no_data_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    // A second unbind throws here because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_text = null;
    target.title_back_img = null;
    target.search_result_srl = null;
    target.search_result_rv = null;
    target.search_result_no_data_rl = null;
  }
}
