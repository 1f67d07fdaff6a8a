/*
 * Copies references to the home screen's views into the matching fields of a HomeFragment, and
 * later clears them again. The constructor looks up each view by resource id inside the given root
 * view through Utils.findRequiredViewAsType, which throws when an id is absent or the view has
 * another type, so the layout must contain all twenty-three ids. unbind reverses this field by
 * field and drops the target. The constructor must run first, and unbind must be called only once,
 * because a second call throws.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.fragment.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.fragment.loopbanner.LoopBanner;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.widget.InnerScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A non-null target marks the bindings as live; it is the only state kept between the constructor
 * and unbind.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * source must be the root view that holds every id below. Each lookup writes straight into the
   * fragment's field, so the fields can be used as soon as this constructor returns.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // The quoted text names the field and appears in the error message if this id cannot be found
    // or cast.
    target.fragment_home_srl = Utils.findRequiredViewAsType(source, R.id.fragment_home_srl, "field 'fragment_home_srl'", SmartRefreshLayout.class);
    target.fragment_home_message_iv = Utils.findRequiredViewAsType(source, R.id.fragment_home_message_iv, "field 'fragment_home_message_iv'", ImageView.class);
    // The banner and the news view share the ConvenientBanner type but are looked up under
    // separate ids.
    target.fragment_home_banner = Utils.findRequiredViewAsType(source, R.id.fragment_home_banner, "field 'fragment_home_banner'", ConvenientBanner.class);
    target.fragment_home_news = Utils.findRequiredViewAsType(source, R.id.fragment_home_news, "field 'fragment_home_news'", ConvenientBanner.class);
    target.fragment_home_the_more_tv = Utils.findRequiredViewAsType(source, R.id.fragment_home_the_more_tv, "field 'fragment_home_the_more_tv'", TextView.class);
    target.fragment_home_letter_apology_rl = Utils.findRequiredViewAsType(source, R.id.fragment_home_letter_apology_rl, "field 'fragment_home_letter_apology_rl'", RelativeLayout.class);
    target.fragment_home_subway_news_rl = Utils.findRequiredViewAsType(source, R.id.fragment_home_subway_news_rl, "field 'fragment_home_subway_news_rl'", RelativeLayout.class);
    target.fragment_home_lost_found_rl = Utils.findRequiredViewAsType(source, R.id.fragment_home_lost_found_rl, "field 'fragment_home_lost_found_rl'", RelativeLayout.class);
    target.fragment_home_intelligent_service_rl = Utils.findRequiredViewAsType(source, R.id.fragment_home_intelligent_service_rl, "field 'fragment_home_intelligent_service_rl'", RelativeLayout.class);
    target.fragment_home_featured_rl = Utils.findRequiredViewAsType(source, R.id.fragment_home_featured_rl, "field 'fragment_home_featured_rl'", RelativeLayout.class);
    target.fragment_home_culture_rl = Utils.findRequiredViewAsType(source, R.id.fragment_home_culture_rl, "field 'fragment_home_culture_rl'", RelativeLayout.class);
    target.fragment_home_subway_family_rl = Utils.findRequiredViewAsType(source, R.id.fragment_home_subway_family_rl, "field 'fragment_home_subway_family_rl'", RelativeLayout.class);
    target.fragment_home_find_rl = Utils.findRequiredViewAsType(source, R.id.fragment_home_find_rl, "field 'fragment_home_find_rl'", RelativeLayout.class);
    target.fragment_home_rv = Utils.findRequiredViewAsType(source, R.id.fragment_home_rv, "field 'fragment_home_rv'", RecyclerView.class);
    target.fragment_home_special_topic_rv = Utils.findRequiredViewAsType(source, R.id.fragment_home_special_topic_rv, "field 'fragment_home_special_topic_rv'", RecyclerView.class);
    target.fragment_home_sign_iv = Utils.findRequiredViewAsType(source, R.id.fragment_home_sign_iv, "field 'fragment_home_sign_iv'", ImageView.class);
    target.fragment_home_temperature_tv = Utils.findRequiredViewAsType(source, R.id.fragment_home_temperature_tv, "field 'fragment_home_temperature_tv'", TextView.class);
    target.fragment_home_temperature_ll = Utils.findRequiredViewAsType(source, R.id.fragment_home_temperature_ll, "field 'fragment_home_temperature_ll'", LinearLayout.class);
    // The second temperature text and the second message icon have their own ids and are bound
    // apart from the first pair.
    target.fragment_home_temperature_tv2 = Utils.findRequiredViewAsType(source, R.id.fragment_home_temperature_tv2, "field 'fragment_home_temperature_tv2'", TextView.class);
    target.fragment_home_message_iv2 = Utils.findRequiredViewAsType(source, R.id.fragment_home_message_iv2, "field 'fragment_home_message_iv2'", ImageView.class);
    target.fragment_home_isl = Utils.findRequiredViewAsType(source, R.id.fragment_home_isl, "field 'fragment_home_isl'", InnerScrollView.class);
    target.icon_main_rv = Utils.findRequiredViewAsType(source, R.id.icon_main_rv, "field 'icon_main_rv'", RecyclerView.class);
    target.looper_banner = Utils.findRequiredViewAsType(source, R.id.looper_banner, "field 'looper_banner'", LoopBanner.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local first, so this.target can be nulled right away while the
    // field clears below still have a reference to work on.
    HomeFragment target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each reference is set to null so the fragment stops pointing at views of the released
    // layout; every field set in the constructor is cleared here.
    target.fragment_home_srl = null;
    target.fragment_home_message_iv = null;
    target.fragment_home_banner = null;
    target.fragment_home_news = null;
    target.fragment_home_the_more_tv = null;
    target.fragment_home_letter_apology_rl = null;
    target.fragment_home_subway_news_rl = null;
    target.fragment_home_lost_found_rl = null;
    target.fragment_home_intelligent_service_rl = null;
    target.fragment_home_featured_rl = null;
    target.fragment_home_culture_rl = null;
    target.fragment_home_subway_family_rl = null;
    target.fragment_home_find_rl = null;
    target.fragment_home_rv = null;
    target.fragment_home_special_topic_rv = null;
    target.fragment_home_sign_iv = null;
    target.fragment_home_temperature_tv = null;
    target.fragment_home_temperature_ll = null;
    target.fragment_home_temperature_tv2 = null;
    target.fragment_home_message_iv2 = null;
    target.fragment_home_isl = null;
    target.icon_main_rv = null;
    target.looper_banner = null;
  }
}
