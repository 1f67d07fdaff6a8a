/*
 * Binds the special topic holder's two TextViews and its rounded image view to views found by id
 * in the item root, and reverses that on unbind.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.widget.RoundAngleImageView;

public class SpecialTopicItemHolder_ViewBinding implements Unbinder {
  private SpecialTopicItemHolder target;

  public SpecialTopicItemHolder_ViewBinding(SpecialTopicItemHolder target, View source) {
    this.target = target;

    target.item_special_topic_title_tv = Utils.findRequiredViewAsType(source, R.id.item_special_topic_title_tv, "field 'item_special_topic_title_tv'", TextView.class);
    target.item_special_topic_content_tv = Utils.findRequiredViewAsType(source, R.id.item_special_topic_content_tv, "field 'item_special_topic_content_tv'", TextView.class);
    // The background view must be a RoundAngleImageView in the layout, not just any ImageView, or
    // this lookup throws.
    target.item_special_topic_bg_iv = Utils.findRequiredViewAsType(source, R.id.item_special_topic_bg_iv, "field 'item_special_topic_bg_iv'", RoundAngleImageView.class);
  }

  @Override
  public void unbind() {
    SpecialTopicItemHolder target = this.target;
    // Guards against a second unbind. After the first, target is null and the holder's three
    // fields are null, so setData on that holder would then fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_special_topic_title_tv = null;
    target.item_special_topic_content_tv = null;
    target.item_special_topic_bg_iv = null;
  }
}
