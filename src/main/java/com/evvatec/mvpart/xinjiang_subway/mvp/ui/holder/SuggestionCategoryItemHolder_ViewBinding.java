/*
 * Looks up the category CheckBox by id under the item root for the suggestion category holder, and
 * nulls it on unbind.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class SuggestionCategoryItemHolder_ViewBinding implements Unbinder {
  private SuggestionCategoryItemHolder target;

  public SuggestionCategoryItemHolder_ViewBinding(SuggestionCategoryItemHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a CheckBox.
    target.item_suggestion_category_check = Utils.findRequiredViewAsType(source, R.id.item_suggestion_category_check, "field 'item_suggestion_category_check'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SuggestionCategoryItemHolder target = this.target;
    // Unbind may run only once; the target is cleared before its field, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_suggestion_category_check = null;
  }
}
