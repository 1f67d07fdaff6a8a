/*
 * Binds a LinkUrlActivity's title text, back image, title label and SimpleWebView fields to views
 * found by id, and sends back-image clicks to the activity's onClick. The constructor fills the
 * fields and unbind clears them, so unbind must come after binding and must be called only once.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.views.SimpleWebView;

public class LinkUrlActivity_ViewBinding implements Unbinder {
  private LinkUrlActivity target;

  /**
   * Holds the back-image view so unbind can detach its click listener after the target reference
   * has been cleared.
   */
  private View view2131297549;

  @UiThread
  public LinkUrlActivity_ViewBinding(LinkUrlActivity target) {
    // With no source view given, lookups start from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkUrlActivity_ViewBinding(final LinkUrlActivity target, View source) {
    this.target = target;

    View view;
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'title_back_img' and method 'onClick'");
    target.title_back_img = Utils.castView(view, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    view2131297549 = view;
    // ButterKnife's DebouncingOnClickListener drops taps that arrive in quick succession, so a
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.link_url_title_tv = Utils.findRequiredViewAsType(source, R.id.link_url_title_tv, "field 'link_url_title_tv'", TextView.class);
    target.link_url_web = Utils.findRequiredViewAsType(source, R.id.link_url_web, "field 'link_url_web'", SimpleWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkUrlActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_text = null;
    target.title_back_img = null;
    target.link_url_title_tv = null;
    target.link_url_web = null;

    view2131297549.setOnClickListener(null);
    view2131297549 = null;
  }
}
