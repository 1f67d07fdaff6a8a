/*
 * Binds the views of a SignRecordActivity through ButterKnife. The constructor looks up six views
 * by resource id and writes them into the activity's fields. unbind() sets those fields back to
 * null and detaches the activity from the binding.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class SignRecordActivity_ViewBinding implements Unbinder {
  private SignRecordActivity target;

  public SignRecordActivity_ViewBinding(SignRecordActivity target) {
    // With no root view given, the lookup starts at the window's decor view, so it can reach every
    // view in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public SignRecordActivity_ViewBinding(SignRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView, so a broken layout fails here and not on first use.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.sign_record_hundreds_tv = Utils.findRequiredViewAsType(source, R.id.sign_record_hundreds_tv, "field 'sign_record_hundreds_tv'", TextView.class);
    target.sign_record_ten_tv = Utils.findRequiredViewAsType(source, R.id.sign_record_ten_tv, "field 'sign_record_ten_tv'", TextView.class);
    target.sign_record_single_tv = Utils.findRequiredViewAsType(source, R.id.sign_record_single_tv, "field 'sign_record_single_tv'", TextView.class);
    target.sign_record_rv = Utils.findRequiredViewAsType(source, R.id.sign_record_rv, "field 'sign_record_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SignRecordActivity target = this.target;
    // A binding can be cleared only once; a second unbind() throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so later calls land on the null check
    // above.
    this.target = null;

    target.title_center_text = null;
    target.title_back_img = null;
    target.sign_record_hundreds_tv = null;
    target.sign_record_ten_tv = null;
    target.sign_record_single_tv = null;
    target.sign_record_rv = null;
  }
}
