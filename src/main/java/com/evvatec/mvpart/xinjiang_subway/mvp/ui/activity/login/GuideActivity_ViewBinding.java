/*
 * Assigns guide_banner from the activity's decor view, or from a given root, and nulls it on
 * unbind. findRequiredViewAsType throws when the id is absent or the view is not a
 * ConvenientBanner.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.evvatec.mvpart.xinjiang_subway.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.guide_banner = Utils.findRequiredViewAsType(source, R.id.guide_banner, "field 'guide_banner'", ConvenientBanner.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guide_banner = null;
  }
}
