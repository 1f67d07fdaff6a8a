/*
 * Binds the twelve views that CertificationInformationActivity declares with @BindView and later
 * clears them. ButterKnife finds this class by the activity's name plus the _ViewBinding suffix,
 * and the constructor writes each field straight into the target, which needs those fields to be
 * non-private.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.widget.RoundAngleImageView;

public class CertificationInformationActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which is how a repeated unbind is detected.
   */
  private CertificationInformationActivity target;

  public CertificationInformationActivity_ViewBinding(CertificationInformationActivity target) {
    // Without an explicit root, views are searched under the window's decor view, so the layout
    // must already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  public CertificationInformationActivity_ViewBinding(CertificationInformationActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException, naming the field through the quoted
    // description, when the id is missing from source or the view is not of the requested class;
    // binding stops at the first such failure.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.certification_information_other_ll = Utils.findRequiredViewAsType(source, R.id.certification_information_other_ll, "field 'certification_information_other_ll'", LinearLayout.class);
    target.certification_information_name_tv = Utils.findRequiredViewAsType(source, R.id.certification_information_name_tv, "field 'certification_information_name_tv'", TextView.class);
    target.certification_information_id_card_tv = Utils.findRequiredViewAsType(source, R.id.certification_information_id_card_tv, "field 'certification_information_id_card_tv'", TextView.class);
    target.certification_information_document_tv = Utils.findRequiredViewAsType(source, R.id.certification_information_document_tv, "field 'certification_information_document_tv'", TextView.class);
    // The two image fields are bound as RoundAngleImageView, so the layout must use that widget
    // for these ids, not a plain ImageView.
    target.certification_information_img_iv = Utils.findRequiredViewAsType(source, R.id.certification_information_img_iv, "field 'certification_information_img_iv'", RoundAngleImageView.class);
    target.certification_information_photo_iv = Utils.findRequiredViewAsType(source, R.id.certification_information_photo_iv, "field 'certification_information_photo_iv'", RoundAngleImageView.class);
    target.certification_information_other_re_upload_tv = Utils.findRequiredViewAsType(source, R.id.certification_information_other_re_upload_tv, "field 'certification_information_other_re_upload_tv'", TextView.class);
    target.certification_information_img_status_tv = Utils.findRequiredViewAsType(source, R.id.certification_information_img_status_tv, "field 'certification_information_img_status_tv'", TextView.class);
    target.certification_information_photo_status_tv = Utils.findRequiredViewAsType(source, R.id.certification_information_photo_status_tv, "field 'certification_information_photo_status_tv'", TextView.class);
    target.certification_info_type = Utils.findRequiredViewAsType(source, R.id.certification_info_type, "field 'certification_info_type'", TextView.class);
  }

  @Override
  public void unbind() {
    CertificationInformationActivity target = this.target;
    // Nulling target before the fields makes unbind single-use: a second call throws rather than
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset to null, so the activity's code must not touch these views after
    // unbind.
    target.title_center_text = null;
    target.title_back_img = null;
    target.certification_information_other_ll = null;
    target.certification_information_name_tv = null;
    target.certification_information_id_card_tv = null;
    target.certification_information_document_tv = null;
    target.certification_information_img_iv = null;
    target.certification_information_photo_iv = null;
    target.certification_information_other_re_upload_tv = null;
    target.certification_information_img_status_tv = null;
    target.certification_information_photo_status_tv = null;
    target.certification_info_type = null;
  }
}
