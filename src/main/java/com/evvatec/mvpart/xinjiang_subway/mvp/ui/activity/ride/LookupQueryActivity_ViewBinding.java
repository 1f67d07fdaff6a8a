/*
 * Connects the lookup screen's five views (title, back image, name, phone and confirm text) to the
 * matching fields of LookupQueryActivity, looking each one up by id under a root view. The
 * one-argument form uses the activity's decor view as that root. unbind nulls the activity's
 * fields and the stored target, and throws if it is called a second time.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class LookupQueryActivity_ViewBinding implements Unbinder {
  private LookupQueryActivity target;

  @UiThread
  public LookupQueryActivity_ViewBinding(LookupQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookupQueryActivity_ViewBinding(LookupQueryActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the
    // message names the field.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.lookup_query_name_tv = Utils.findRequiredViewAsType(source, R.id.lookup_query_name_tv, "field 'lookup_query_name_tv'", TextView.class);
    target.lookup_query_phone_tv = Utils.findRequiredViewAsType(source, R.id.lookup_query_phone_tv, "field 'lookup_query_phone_tv'", TextView.class);
    target.lookup_query_ok_tv = Utils.findRequiredViewAsType(source, R.id.lookup_query_ok_tv, "field 'lookup_query_ok_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    LookupQueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_text = null;
    target.title_back_img = null;
    target.lookup_query_name_tv = null;
    target.lookup_query_phone_tv = null;
    target.lookup_query_ok_tv = null;
  }
}
