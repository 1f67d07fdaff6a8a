/*
 * Binds the site screen's title, back arrow and confirm button to its fields by id, and unbind
 * nulls them and the stored target.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class SelectSiteActivity_ViewBinding implements Unbinder {
  private SelectSiteActivity target;

  @UiThread
  public SelectSiteActivity_ViewBinding(SelectSiteActivity target) {
    // The decor view is the search root, so construction must follow setting the content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSiteActivity_ViewBinding(SelectSiteActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not of the requested class.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.select_site_ok_tv = Utils.findRequiredViewAsType(source, R.id.select_site_ok_tv, "field 'select_site_ok_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSiteActivity target = this.target;
    // A second unbind throws, since the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_text = null;
    target.title_back_img = null;
    target.select_site_ok_tv = null;
  }
}
