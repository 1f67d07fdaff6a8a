/*
 * Binds the four views that BannerDetailsActivity declares with @BindView and clears them again.
 * Each field is looked up by its id under the given root view and cast to the field's type, while
 * unbind nulls them and drops the activity.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class BannerDetailsActivity_ViewBinding implements Unbinder {
  private BannerDetailsActivity target;

  public BannerDetailsActivity_ViewBinding(BannerDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BannerDetailsActivity_ViewBinding(BannerDetailsActivity target, View source) {
    this.target = target;

    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.banner_details_title_tv = Utils.findRequiredViewAsType(source, R.id.banner_details_title_tv, "field 'banner_details_title_tv'", TextView.class);
    target.banner_details_web = Utils.findRequiredViewAsType(source, R.id.banner_details_web, "field 'banner_details_web'", WebView.class);
  }

  @Override
  public void unbind() {
    BannerDetailsActivity target = this.target;
    // target is nulled before the fields, so a second unbind call finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_text = null;
    target.title_back_img = null;
    target.banner_details_title_tv = null;
    target.banner_details_web = null;
  }
}
