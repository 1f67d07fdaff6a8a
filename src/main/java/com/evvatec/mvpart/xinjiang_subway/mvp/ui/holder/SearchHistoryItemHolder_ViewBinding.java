/*
 * Fills and clears the history holder's single TextView field; the field stays null until this
 * constructor runs, so setData must come after it.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class SearchHistoryItemHolder_ViewBinding implements Unbinder {
  private SearchHistoryItemHolder target;

  public SearchHistoryItemHolder_ViewBinding(SearchHistoryItemHolder target, View source) {
    this.target = target;

    // Throws, with the field name in the message, when the id is missing or the view is not a
    // TextView.
    target.item_search_history_tv = Utils.findRequiredViewAsType(source, R.id.item_search_history_tv, "field 'item_search_history_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchHistoryItemHolder target = this.target;
    // Only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_search_history_tv = null;
  }
}
