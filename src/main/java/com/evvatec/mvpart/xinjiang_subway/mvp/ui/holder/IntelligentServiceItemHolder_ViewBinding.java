/*
 * Assigns the row's title TextView to the holder when constructed and nulls it on unbind, so a
 * recycled or discarded row stops holding that view.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class IntelligentServiceItemHolder_ViewBinding implements Unbinder {
  private IntelligentServiceItemHolder target;

  public IntelligentServiceItemHolder_ViewBinding(IntelligentServiceItemHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a TextView.
    target.item_intelligent_service_title_tv = Utils.findRequiredViewAsType(source, R.id.item_intelligent_service_title_tv, "field 'item_intelligent_service_title_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    IntelligentServiceItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_intelligent_service_title_tv = null;
  }
}
