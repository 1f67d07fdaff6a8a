/*
 * Binds IntegralActivity's view fields by looking up each required id under a root view and
 * casting it to the field's type. The one-argument constructor searches the activity's decor view.
 * unbind nulls each bound field and clears the target, so calling it twice throws.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // Searches from the window's top view, which holds the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralActivity_ViewBinding(IntegralActivity target, View source) {
    this.target = target;

    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.integral_number_tv = Utils.findRequiredViewAsType(source, R.id.integral_number_tv, "field 'integral_number_tv'", TextView.class);
    target.integral_redeem_rl = Utils.findRequiredViewAsType(source, R.id.integral_redeem_rl, "field 'integral_redeem_rl'", RelativeLayout.class);
    target.integral_details_rl = Utils.findRequiredViewAsType(source, R.id.integral_details_rl, "field 'integral_details_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    IntegralActivity target = this.target;
    // The target is cleared on the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_text = null;
    target.title_back_img = null;
    target.integral_number_tv = null;
    target.integral_redeem_rl = null;
    target.integral_details_rl = null;
  }
}
