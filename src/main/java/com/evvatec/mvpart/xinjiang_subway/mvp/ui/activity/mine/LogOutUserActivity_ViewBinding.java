/*
 * Binds the five LogOutUserActivity view fields and routes clicks on ok_tv and title_back_img to
 * the activity's onClick, as a ButterKnife Unbinder. Those two views are also kept in
 * view2131297169 and view2131297549, so unbind can remove their listeners after nulling the
 * activity fields.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.widget.SmoothCheckBox;

public class LogOutUserActivity_ViewBinding implements Unbinder {
  private LogOutUserActivity target;

  private View view2131297169;

  private View view2131297549;

  @UiThread
  public LogOutUserActivity_ViewBinding(LogOutUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogOutUserActivity_ViewBinding(LogOutUserActivity target, View source) {
    this.target = target;

    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.tv_xieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
    View view;
    // Each clickable view is fetched as a plain View first. That one reference can then be cast
    // into the field, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.ok_tv, "field 'ok_tv' and method 'onClick'");
    target.ok_tv = Utils.castView(view, R.id.ok_tv, "field 'ok_tv'", TextView.class);
    view2131297169 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap on confirm reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'title_back_img' and method 'onClick'");
    target.title_back_img = Utils.castView(view, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    view2131297549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.smooth_check = Utils.findRequiredViewAsType(source, R.id.smooth_check, "field 'smooth_check'", SmoothCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogOutUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_text = null;
    target.tv_xieyi = null;
    target.ok_tv = null;
    target.title_back_img = null;
    target.smooth_check = null;

    // Removing the listeners stops these views from holding the anonymous listener, and through it
    // the activity, after unbind.
    view2131297169.setOnClickListener(null);
    view2131297169 = null;
    view2131297549.setOnClickListener(null);
    view2131297549 = null;
  }
}
