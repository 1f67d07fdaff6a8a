/*
 * Butter Knife binding for RecertificationActivity. The constructor finds its ten views by id and
 * casts each to its field's type, including the RoundAngleImageView photo slots. unbind nulls
 * every field so the activity no longer refers to them.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.widget.RoundAngleImageView;

public class RecertificationActivity_ViewBinding implements Unbinder {
  private RecertificationActivity target;

  public RecertificationActivity_ViewBinding(RecertificationActivity target) {
    // The window's decor view is the lookup root, so the activity's content must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RecertificationActivity_ViewBinding(RecertificationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or holds a different view type, naming the field in
    // the message, so a layout change fails at bind time rather than later.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.recertification_name_tv = Utils.findRequiredViewAsType(source, R.id.recertification_name_tv, "field 'recertification_name_tv'", TextView.class);
    target.recertification_id_card_tv = Utils.findRequiredViewAsType(source, R.id.recertification_id_card_tv, "field 'recertification_id_card_tv'", TextView.class);
    target.recertification_document_rl = Utils.findRequiredViewAsType(source, R.id.recertification_document_rl, "field 'recertification_document_rl'", RelativeLayout.class);
    target.recertification_document_tv = Utils.findRequiredViewAsType(source, R.id.recertification_document_tv, "field 'recertification_document_tv'", TextView.class);
    target.certification_information_other_ll = Utils.findRequiredViewAsType(source, R.id.certification_information_other_ll, "field 'certification_information_other_ll'", LinearLayout.class);
    // Both photo slots must be RoundAngleImageView in the layout, not plain ImageView.
    target.recertification_cxsc_zj_iv = Utils.findRequiredViewAsType(source, R.id.recertification_cxsc_zj_iv, "field 'recertification_cxsc_zj_iv'", RoundAngleImageView.class);
    target.recertification_cxsc_mg_iv = Utils.findRequiredViewAsType(source, R.id.recertification_cxsc_mg_iv, "field 'recertification_cxsc_mg_iv'", RoundAngleImageView.class);
    target.recertification_other_re_upload_tv = Utils.findRequiredViewAsType(source, R.id.recertification_other_re_upload_tv, "field 'recertification_other_re_upload_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    RecertificationActivity target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields must not be used after this, or the activity's click and picker code would meet
    // null views.
    target.title_center_text = null;
    target.title_back_img = null;
    target.recertification_name_tv = null;
    target.recertification_id_card_tv = null;
    target.recertification_document_rl = null;
    target.recertification_document_tv = null;
    target.certification_information_other_ll = null;
    target.recertification_cxsc_zj_iv = null;
    target.recertification_cxsc_mg_iv = null;
    target.recertification_other_re_upload_tv = null;
  }
}
