/*
 * Binds the line inquiry screen's title text, back image and web view from a root view into the
 * activity's fields, and clears them again on unbind. The one-argument constructor uses the
 * window's decor view as that root.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class LineInquiryActivity_ViewBinding implements Unbinder {
  private LineInquiryActivity target;

  @UiThread
  public LineInquiryActivity_ViewBinding(LineInquiryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LineInquiryActivity_ViewBinding(LineInquiryActivity target, View source) {
    this.target = target;

    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.line_inquiry_web = Utils.findRequiredViewAsType(source, R.id.line_inquiry_web, "field 'line_inquiry_web'", WebView.class);
  }

  @Override
  public void unbind() {
    LineInquiryActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_text = null;
    target.title_back_img = null;
    target.line_inquiry_web = null;
  }
}
