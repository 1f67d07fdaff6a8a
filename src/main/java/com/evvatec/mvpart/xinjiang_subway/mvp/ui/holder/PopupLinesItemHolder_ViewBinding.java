/*
 * Looks up the line CheckBox under the item root and stores it in the holder's package-private
 * field, then nulls that field on unbind.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class PopupLinesItemHolder_ViewBinding implements Unbinder {
  private PopupLinesItemHolder target;

  public PopupLinesItemHolder_ViewBinding(PopupLinesItemHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a CheckBox.
    target.item_popup_lines_check = Utils.findRequiredViewAsType(source, R.id.item_popup_lines_check, "field 'item_popup_lines_check'", CheckBox.class);
  }

  @Override
  public void unbind() {
    PopupLinesItemHolder target = this.target;
    // Guards against unbinding twice, because the target reference is dropped before its field is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_popup_lines_check = null;
  }
}
