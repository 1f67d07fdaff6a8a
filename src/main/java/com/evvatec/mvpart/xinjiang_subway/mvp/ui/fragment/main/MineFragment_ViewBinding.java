/*
 * Connects the mine screen's fragment to the views in its inflated layout. The constructor looks
 * up 18 views in the given root by resource id and stores each in a field of the fragment.
 * unbind() later sets those same fields to null. The binding keeps its fragment only from
 * construction until the first unbind() call, and a second call throws. Because each field is
 * written straight on the fragment from another class in the same package, none of those fields
 * can be private.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields get filled; it is non-null from construction until unbind()
   * runs, and unbind() uses null to detect a repeated call.
   */
  private MineFragment target;

  /**
   * The source view must be a layout that contains every id listed below, or construction fails
   * partway with some fields assigned and the rest left untouched.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Each lookup uses ButterKnife's required form: if the id is absent or the view is not the
    // stated class, it throws IllegalStateException, and the quoted description names the field in
    // that message.
    target.fragment_mine_setting_iv = Utils.findRequiredViewAsType(source, R.id.fragment_mine_setting_iv, "field 'fragment_mine_setting_iv'", ImageView.class);
    target.fragment_mine_personal_information_ll = Utils.findRequiredViewAsType(source, R.id.fragment_mine_personal_information_ll, "field 'fragment_mine_personal_information_ll'", LinearLayout.class);
    // The avatar is typed as the third-party CircleImageView, so the layout element with this id
    // must be that widget or a subclass of it.
    target.fragment_mine_user_avatar_iv = Utils.findRequiredViewAsType(source, R.id.fragment_mine_user_avatar_iv, "field 'fragment_mine_user_avatar_iv'", CircleImageView.class);
    target.fragment_mine_user_name_ll = Utils.findRequiredViewAsType(source, R.id.fragment_mine_user_name_ll, "field 'fragment_mine_user_name_ll'", LinearLayout.class);
    target.fragment_mine_user_name_tv = Utils.findRequiredViewAsType(source, R.id.fragment_mine_user_name_tv, "field 'fragment_mine_user_name_tv'", TextView.class);
    target.fragment_mine_real_name_tv = Utils.findRequiredViewAsType(source, R.id.fragment_mine_real_name_tv, "field 'fragment_mine_real_name_tv'", TextView.class);
    target.fragment_mine_document_tv = Utils.findRequiredViewAsType(source, R.id.fragment_mine_document_tv, "field 'fragment_mine_document_tv'", TextView.class);
    target.fragment_mine_not_login_tv = Utils.findRequiredViewAsType(source, R.id.fragment_mine_not_login_tv, "field 'fragment_mine_not_login_tv'", TextView.class);
    target.fragment_mine_integral_tv = Utils.findRequiredViewAsType(source, R.id.fragment_mine_integral_tv, "field 'fragment_mine_integral_tv'", TextView.class);
    target.fragment_mine_certification_tv = Utils.findRequiredViewAsType(source, R.id.fragment_mine_certification_tv, "field 'fragment_mine_certification_tv'", TextView.class);
    target.fragment_mine_my_itinerary_rl = Utils.findRequiredViewAsType(source, R.id.fragment_mine_my_itinerary_rl, "field 'fragment_mine_my_itinerary_rl'", RelativeLayout.class);
    target.fragment_mine_my_account_rl = Utils.findRequiredViewAsType(source, R.id.fragment_mine_my_account_rl, "field 'fragment_mine_my_account_rl'", RelativeLayout.class);
    target.fragment_mine_my_collection_rl = Utils.findRequiredViewAsType(source, R.id.fragment_mine_my_collection_rl, "field 'fragment_mine_my_collection_rl'", RelativeLayout.class);
    target.fragment_mine_about_us_rl = Utils.findRequiredViewAsType(source, R.id.fragment_mine_about_us_rl, "field 'fragment_mine_about_us_rl'", RelativeLayout.class);
    target.fragment_mine_intelligent_service_rl = Utils.findRequiredViewAsType(source, R.id.fragment_mine_intelligent_service_rl, "field 'fragment_mine_intelligent_service_rl'", RelativeLayout.class);
    target.fragment_mine_score_rl = Utils.findRequiredViewAsType(source, R.id.fragment_mine_score_rl, "field 'fragment_mine_score_rl'", RelativeLayout.class);
    target.fragment_mine_network_police_rl = Utils.findRequiredViewAsType(source, R.id.fragment_mine_network_police_rl, "field 'fragment_mine_network_police_rl'", RelativeLayout.class);
    // When adding a bound view, add its lookup here and its matching null assignment in unbind(),
    // or the field keeps pointing at the old view after unbinding.
    target.fragment_mine_bg_iv = Utils.findRequiredViewAsType(source, R.id.fragment_mine_bg_iv, "field 'fragment_mine_bg_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The fragment is copied into a local variable first because the field is cleared before the
    // view fields are nulled.
    MineFragment target = this.target;
    // A null target means unbind() already ran, so a second call fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means any later unbind() call hits the check above, even if one
    // of the assignments below were to fail.
    this.target = null;

    // Each field set in the constructor is nulled here in the same order, so the fragment stops
    // holding these views and any later read of them returns null.
    target.fragment_mine_setting_iv = null;
    target.fragment_mine_personal_information_ll = null;
    target.fragment_mine_user_avatar_iv = null;
    target.fragment_mine_user_name_ll = null;
    target.fragment_mine_user_name_tv = null;
    target.fragment_mine_real_name_tv = null;
    target.fragment_mine_document_tv = null;
    target.fragment_mine_not_login_tv = null;
    target.fragment_mine_integral_tv = null;
    target.fragment_mine_certification_tv = null;
    target.fragment_mine_my_itinerary_rl = null;
    target.fragment_mine_my_account_rl = null;
    target.fragment_mine_my_collection_rl = null;
    target.fragment_mine_about_us_rl = null;
    target.fragment_mine_intelligent_service_rl = null;
    target.fragment_mine_score_rl = null;
    target.fragment_mine_network_police_rl = null;
    target.fragment_mine_bg_iv = null;
  }
}
