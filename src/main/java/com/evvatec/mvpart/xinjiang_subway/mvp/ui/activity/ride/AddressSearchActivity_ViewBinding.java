/*
 * Fills AddressSearchActivity's six annotated view fields by id and sets them back to null on
 * unbind. The one-argument constructor looks them up under the window's decor view, so the
 * activity's content must already be set. The two-argument form takes any root view instead. Each
 * lookup throws if the id is absent or the view has another type.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class AddressSearchActivity_ViewBinding implements Unbinder {
  private AddressSearchActivity target;

  @UiThread
  public AddressSearchActivity_ViewBinding(AddressSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressSearchActivity_ViewBinding(AddressSearchActivity target, View source) {
    this.target = target;

    // The quoted field names only feed the error message of a failed lookup.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.address_search_input_edt = Utils.findRequiredViewAsType(source, R.id.address_search_input_edt, "field 'address_search_input_edt'", EditText.class);
    target.address_search_history_ll = Utils.findRequiredViewAsType(source, R.id.address_search_history_ll, "field 'address_search_history_ll'", LinearLayout.class);
    target.address_search_history_rv = Utils.findRequiredViewAsType(source, R.id.address_search_history_rv, "field 'address_search_history_rv'", RecyclerView.class);
    target.address_search_search_rv = Utils.findRequiredViewAsType(source, R.id.address_search_search_rv, "field 'address_search_search_rv'", RecyclerView.class);
    target.address_search_clear_history_tv = Utils.findRequiredViewAsType(source, R.id.address_search_clear_history_tv, "field 'address_search_clear_history_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressSearchActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to these views.
    target.title_back_img = null;
    target.address_search_input_edt = null;
    target.address_search_history_ll = null;
    target.address_search_history_rv = null;
    target.address_search_search_rv = null;
    target.address_search_clear_history_tv = null;
  }
}
