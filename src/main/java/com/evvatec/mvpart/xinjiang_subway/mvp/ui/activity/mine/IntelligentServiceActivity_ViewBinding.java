/*
 * Binds IntelligentServiceActivity's title text, back image, service RecyclerView and phone text
 * fields to views found by id, and nulls them on unbind. Construction must come before unbind,
 * which may be called only once.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class IntelligentServiceActivity_ViewBinding implements Unbinder {
  private IntelligentServiceActivity target;

  public IntelligentServiceActivity_ViewBinding(IntelligentServiceActivity target) {
    // Looks views up from the window's decor view, which holds the content layout once it has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public IntelligentServiceActivity_ViewBinding(IntelligentServiceActivity target, View source) {
    this.target = target;

    // Throws, naming the field, when a required id is not found under source or the view found has
    // another type.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.intelligent_service_rv = Utils.findRequiredViewAsType(source, R.id.intelligent_service_rv, "field 'intelligent_service_rv'", RecyclerView.class);
    target.intelligent_service_phone_tv = Utils.findRequiredViewAsType(source, R.id.intelligent_service_phone_tv, "field 'intelligent_service_phone_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    IntelligentServiceActivity target = this.target;
    // A second unbind lands here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_text = null;
    target.title_back_img = null;
    target.intelligent_service_rv = null;
    target.intelligent_service_phone_tv = null;
  }
}
