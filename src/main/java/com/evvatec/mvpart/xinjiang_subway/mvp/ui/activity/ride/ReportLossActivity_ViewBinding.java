/*
 * Looks up each view of the loss-report screen by id in a source view and stores it into the
 * matching field of a ReportLossActivity, then clears those fields again in unbind. The
 * one-argument constructor uses the activity window's decor view as the source and hands off to
 * the two-argument constructor, which does all the lookups. Each lookup goes through ButterKnife's
 * Utils.findRequiredViewAsType, so construction fails as soon as one id is missing from the source
 * or its view is not of the requested class. A binding can be unbound only once; a second unbind
 * throws.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class ReportLossActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it stays set until unbind, and null afterwards marks the
   * binding as already cleared.
   */
  private ReportLossActivity target;

  /**
   * Use this form only after the activity's content view is set, because the lookups search the
   * decor view.
   */
  public ReportLossActivity_ViewBinding(ReportLossActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source must contain every id bound below; the first one that is absent aborts the
   * constructor and leaves the fields set so far in place.
   */
  public ReportLossActivity_ViewBinding(ReportLossActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error text when the lookup fails.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.report_loss_name_tv = Utils.findRequiredViewAsType(source, R.id.report_loss_name_tv, "field 'report_loss_name_tv'", TextView.class);
    target.report_loss_phone_tv = Utils.findRequiredViewAsType(source, R.id.report_loss_phone_tv, "field 'report_loss_phone_tv'", TextView.class);
    // The class passed must match the view's real class in the layout: the site, car and class
    // rows are bound as LinearLayout, while the date and time rows below are RelativeLayout.
    target.report_loss_site_rl = Utils.findRequiredViewAsType(source, R.id.report_loss_site_rl, "field 'report_loss_site_rl'", LinearLayout.class);
    target.report_loss_site_tv = Utils.findRequiredViewAsType(source, R.id.report_loss_site_tv, "field 'report_loss_site_tv'", TextView.class);
    target.report_loss_car_rl = Utils.findRequiredViewAsType(source, R.id.report_loss_car_rl, "field 'report_loss_car_rl'", LinearLayout.class);
    target.report_loss_car_tv = Utils.findRequiredViewAsType(source, R.id.report_loss_car_tv, "field 'report_loss_car_tv'", TextView.class);
    // Date, start-time and end-time rows are RelativeLayout, unlike the other rows; changing
    // either side alone breaks the lookup.
    target.report_loss_date_rl = Utils.findRequiredViewAsType(source, R.id.report_loss_date_rl, "field 'report_loss_date_rl'", RelativeLayout.class);
    target.report_loss_date_tv = Utils.findRequiredViewAsType(source, R.id.report_loss_date_tv, "field 'report_loss_date_tv'", TextView.class);
    target.report_loss_start_time_rl = Utils.findRequiredViewAsType(source, R.id.report_loss_start_time_rl, "field 'report_loss_start_time_rl'", RelativeLayout.class);
    target.report_loss_start_time_tv = Utils.findRequiredViewAsType(source, R.id.report_loss_start_time_tv, "field 'report_loss_start_time_tv'", TextView.class);
    target.report_loss_end_time_rl = Utils.findRequiredViewAsType(source, R.id.report_loss_end_time_rl, "field 'report_loss_end_time_rl'", RelativeLayout.class);
    target.report_loss_end_time_tv = Utils.findRequiredViewAsType(source, R.id.report_loss_end_time_tv, "field 'report_loss_end_time_tv'", TextView.class);
    target.report_loss_big_class_rl = Utils.findRequiredViewAsType(source, R.id.report_loss_big_class_rl, "field 'report_loss_big_class_rl'", LinearLayout.class);
    target.report_loss_big_class_tv = Utils.findRequiredViewAsType(source, R.id.report_loss_big_class_tv, "field 'report_loss_big_class_tv'", TextView.class);
    target.report_loss_small_class_rl = Utils.findRequiredViewAsType(source, R.id.report_loss_small_class_rl, "field 'report_loss_small_class_rl'", LinearLayout.class);
    target.report_loss_small_class_tv = Utils.findRequiredViewAsType(source, R.id.report_loss_small_class_tv, "field 'report_loss_small_class_tv'", TextView.class);
    // The description input is the only EditText bound here; the count label below sits next to
    // it.
    target.report_loss_describe_edt = Utils.findRequiredViewAsType(source, R.id.report_loss_describe_edt, "field 'report_loss_describe_edt'", EditText.class);
    target.report_loss_text_num_tv = Utils.findRequiredViewAsType(source, R.id.report_loss_text_num_tv, "field 'report_loss_text_num_tv'", TextView.class);
    target.report_loss_submit_btn = Utils.findRequiredViewAsType(source, R.id.report_loss_submit_btn, "field 'report_loss_submit_btn'", Button.class);
  }

  @Override
  public void unbind() {
    // Reading into a local and nulling the field first means a repeated call sees null and throws
    // instead of clearing twice.
    ReportLossActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views, so it must not touch them
    // after unbind.
    target.title_center_text = null;
    target.title_back_img = null;
    target.report_loss_name_tv = null;
    target.report_loss_phone_tv = null;
    target.report_loss_site_rl = null;
    target.report_loss_site_tv = null;
    target.report_loss_car_rl = null;
    target.report_loss_car_tv = null;
    target.report_loss_date_rl = null;
    target.report_loss_date_tv = null;
    target.report_loss_start_time_rl = null;
    target.report_loss_start_time_tv = null;
    target.report_loss_end_time_rl = null;
    target.report_loss_end_time_tv = null;
    target.report_loss_big_class_rl = null;
    target.report_loss_big_class_tv = null;
    target.report_loss_small_class_rl = null;
    target.report_loss_small_class_tv = null;
    target.report_loss_describe_edt = null;
    target.report_loss_text_num_tv = null;
    target.report_loss_submit_btn = null;
  }
}
