/*
 * Binds SplashActivity's ad image and skip button by id, casts them to ImageView and Button, and
 * sends clicks on both to the activity's single onClick, which tells them apart by id. The two
 * views are also kept in this object's own fields, so unbind can remove their listeners after the
 * activity's fields are nulled.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View view7f090035;

  private View view7f090038;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ad_image, "field 'ad_image' and method 'onClick'");
    target.ad_image = Utils.castView(view, R.id.ad_image, "field 'ad_image'", ImageView.class);
    view7f090035 = view;
    // DebouncingOnClickListener drops further clicks until it is re-enabled on the main thread's
    // next pass, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_timer, "field 'ad_timer' and method 'onClick'");
    target.ad_timer = Utils.castView(view, R.id.ad_timer, "field 'ad_timer'", Button.class);
    view7f090038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ad_image = null;
    target.ad_timer = null;

    // Detaching the listeners drops the references to the activity that the anonymous listeners
    // hold through the final target.
    view7f090035.setOnClickListener(null);
    view7f090035 = null;
    view7f090038.setOnClickListener(null);
    view7f090038 = null;
  }
}
