/*
 * Resolves the five views of a search result row by id and assigns them to the holder. On unbind
 * it drops the holder reference and nulls those fields. Create one per row view; unbind is allowed
 * once.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class SearchResultItemHolder_ViewBinding implements Unbinder {
  private SearchResultItemHolder target;

  public SearchResultItemHolder_ViewBinding(SearchResultItemHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the item layout or the view is not a TextView,
    // so a layout id rename fails here at bind time rather than later in setData.
    target.item_search_result_number_tv = Utils.findRequiredViewAsType(source, R.id.item_search_result_number_tv, "field 'item_search_result_number_tv'", TextView.class);
    target.item_search_result_time_tv = Utils.findRequiredViewAsType(source, R.id.item_search_result_time_tv, "field 'item_search_result_time_tv'", TextView.class);
    target.item_search_result_status1_tv = Utils.findRequiredViewAsType(source, R.id.item_search_result_status1_tv, "field 'item_search_result_status1_tv'", TextView.class);
    target.item_search_result_status2_tv = Utils.findRequiredViewAsType(source, R.id.item_search_result_status2_tv, "field 'item_search_result_status2_tv'", TextView.class);
    target.item_search_result_status3_tv = Utils.findRequiredViewAsType(source, R.id.item_search_result_status3_tv, "field 'item_search_result_status3_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchResultItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is nulled first, so the guard above trips on any later call.
    this.target = null;

    target.item_search_result_number_tv = null;
    target.item_search_result_time_tv = null;
    target.item_search_result_status1_tv = null;
    target.item_search_result_status2_tv = null;
    target.item_search_result_status3_tv = null;
  }
}
