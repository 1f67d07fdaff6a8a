/*
 * Connects PersonalInformationActivity's eight view fields to views in its layout and releases
 * them again. Construction looks up each id under the given root, which is the window's decor view
 * for the one-argument form. A lookup fails with an exception naming the field if the view is
 * missing or of another class. unbind nulls the same eight fields and clears target, so a second
 * call throws IllegalStateException.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor. unbind clears it first and uses its null value to refuse a
   * repeated release.
   */
  private PersonalInformationActivity target;

  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    // The decor view covers the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target, View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    target.personal_info_name = Utils.findRequiredViewAsType(source, R.id.personal_info_name, "field 'personal_info_name'", EditText.class);
    target.personal_information_phone_tv = Utils.findRequiredViewAsType(source, R.id.personal_information_phone_tv, "field 'personal_information_phone_tv'", TextView.class);
    // The portrait is cast to CircleImageView, which is what the activity's Glide loads and click
    // listener use.
    target.personal_info_portrait = Utils.findRequiredViewAsType(source, R.id.personal_info_portrait, "field 'personal_info_portrait'", CircleImageView.class);
    target.personal_information_certification_tv = Utils.findRequiredViewAsType(source, R.id.personal_information_certification_tv, "field 'personal_information_certification_tv'", TextView.class);
    target.personal_information_certification_rl = Utils.findRequiredViewAsType(source, R.id.personal_information_certification_rl, "field 'personal_information_certification_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PersonalInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.title_right_text = null;
    target.personal_info_name = null;
    target.personal_information_phone_tv = null;
    target.personal_info_portrait = null;
    target.personal_information_certification_tv = null;
    target.personal_information_certification_rl = null;
  }
}
