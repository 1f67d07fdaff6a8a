/*
 * Binds IntelligentServiceDetailsActivity's title text, back image, detail title text and WebView
 * fields to views found by id, and nulls them on unbind. Each binding holds one target, and unbind
 * is valid only once after construction.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class IntelligentServiceDetailsActivity_ViewBinding implements Unbinder {
  private IntelligentServiceDetailsActivity target;

  public IntelligentServiceDetailsActivity_ViewBinding(IntelligentServiceDetailsActivity target) {
    // Uses the decor view as the lookup root, so the activity's layout must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  public IntelligentServiceDetailsActivity_ViewBinding(IntelligentServiceDetailsActivity target,
      View source) {
    this.target = target;

    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.intelligent_service_details_title_tv = Utils.findRequiredViewAsType(source, R.id.intelligent_service_details_title_tv, "field 'intelligent_service_details_title_tv'", TextView.class);
    // Like the other lookups, this throws with the field name if the id is missing or the view is
    // not a WebView.
    target.intelligent_service_details_content_web = Utils.findRequiredViewAsType(source, R.id.intelligent_service_details_content_web, "field 'intelligent_service_details_content_web'", WebView.class);
  }

  @Override
  public void unbind() {
    IntelligentServiceDetailsActivity target = this.target;
    // target was cleared by the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_text = null;
    target.title_back_img = null;
    target.intelligent_service_details_title_tv = null;
    target.intelligent_service_details_content_web = null;
  }
}
