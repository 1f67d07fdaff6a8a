/*
 * Looks up SuccessfulOpeningActivity's back arrow, title text and OK text by id and nulls them on
 * unbind, which may run once only.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class SuccessfulOpeningActivity_ViewBinding implements Unbinder {
  private SuccessfulOpeningActivity target;

  @UiThread
  public SuccessfulOpeningActivity_ViewBinding(SuccessfulOpeningActivity target) {
    // Search the whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessfulOpeningActivity_ViewBinding(SuccessfulOpeningActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is absent or the view is of another
    // type.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.successful_opening_ok_tv = Utils.findRequiredViewAsType(source, R.id.successful_opening_ok_tv, "field 'successful_opening_ok_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessfulOpeningActivity target = this.target;
    // Nulling target first turns a second call into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.successful_opening_ok_tv = null;
  }
}
