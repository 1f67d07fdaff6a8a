/*
 * Looks up the title, back icon, refresh layout, list and empty view of MyCollectionActivity under
 * a root view and stores them in the activity's fields, as a ButterKnife Unbinder. unbind nulls
 * the same fields and clears its own target, so it can run only once.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's layout must
    // be set before this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
    this.target = target;

    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    // Each lookup throws if the id is missing or has another view type, so activity_my_collection
    // must hold all five ids with these classes.
    target.my_collection_srl = Utils.findRequiredViewAsType(source, R.id.my_collection_srl, "field 'my_collection_srl'", SmartRefreshLayout.class);
    target.my_collection_rv = Utils.findRequiredViewAsType(source, R.id.my_collection_rv, "field 'my_collection_rv'", RecyclerView.class);
    target.my_collection_no_data_rl = Utils.findRequiredViewAsType(source, R.id.my_collection_no_data_rl, "field 'my_collection_no_data_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_text = null;
    target.title_back_img = null;
    target.my_collection_srl = null;
    target.my_collection_rv = null;
    target.my_collection_no_data_rl = null;
  }
}
