/*
 * Butter Knife binding for PurchaseSuccessActivity. The constructor looks up its four views by id
 * and type and stores them in its package-private fields, and unbind clears them again.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class PurchaseSuccessActivity_ViewBinding implements Unbinder {
  private PurchaseSuccessActivity target;

  public PurchaseSuccessActivity_ViewBinding(PurchaseSuccessActivity target) {
    // The decor view is the lookup root, so the content layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseSuccessActivity_ViewBinding(PurchaseSuccessActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the given field name if the id is missing from the layout
    // or holds another view type.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.purchase_success_tips1_tv = Utils.findRequiredViewAsType(source, R.id.purchase_success_tips1_tv, "field 'purchase_success_tips1_tv'", TextView.class);
    target.purchase_success_tips2_tv = Utils.findRequiredViewAsType(source, R.id.purchase_success_tips2_tv, "field 'purchase_success_tips2_tv'", TextView.class);
    target.purchase_success_ok_tv = Utils.findRequiredViewAsType(source, R.id.purchase_success_ok_tv, "field 'purchase_success_ok_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseSuccessActivity target = this.target;
    // Unbind works once: target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.purchase_success_tips1_tv = null;
    target.purchase_success_tips2_tv = null;
    target.purchase_success_ok_tv = null;
  }
}
