/*
 * Binds FeedbackActivity's view fields by looking up each required id under a root view and
 * casting it to the field's type, then releases them on unbind. The one-argument constructor uses
 * the activity's decor view as that root. unbind nulls every bound field and clears the stored
 * target, so a second call throws.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // The decor view is the window's top view, so every view in the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails here, and the quoted field name appears in the
    // error.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.feedback_category_rv = Utils.findRequiredViewAsType(source, R.id.feedback_category_rv, "field 'feedback_category_rv'", RecyclerView.class);
    target.feedback_type_rg = Utils.findRequiredViewAsType(source, R.id.feedback_type_rg, "field 'feedback_type_rg'", RadioGroup.class);
    target.feedback_code_anomaly_rb = Utils.findRequiredViewAsType(source, R.id.feedback_code_anomaly_rb, "field 'feedback_code_anomaly_rb'", RadioButton.class);
    target.feedback_rv = Utils.findRequiredViewAsType(source, R.id.feedback_rv, "field 'feedback_rv'", RecyclerView.class);
    target.feedback_content_edt = Utils.findRequiredViewAsType(source, R.id.feedback_content_edt, "field 'feedback_content_edt'", EditText.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // The target is cleared on the first unbind, so a second call gets here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_text = null;
    target.title_right_text = null;
    target.title_back_img = null;
    target.feedback_category_rv = null;
    target.feedback_type_rg = null;
    target.feedback_code_anomaly_rb = null;
    target.feedback_rv = null;
    target.feedback_content_edt = null;
  }
}
