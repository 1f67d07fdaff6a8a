/*
 * Connects the picture slot holder's two view fields to views found under the item root, and
 * clears them again on unbind.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.widget.RoundAngleImageView;

public class PictureSelectorItemHolder_ViewBinding implements Unbinder {
  private PictureSelectorItemHolder target;

  public PictureSelectorItemHolder_ViewBinding(PictureSelectorItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view is not a
    // RoundAngleImageView.
    target.select_picture_iv = Utils.findRequiredViewAsType(source, R.id.select_picture_iv, "field 'select_picture_iv'", RoundAngleImageView.class);
    target.select_picture_delete_iv = Utils.findRequiredViewAsType(source, R.id.select_picture_delete_iv, "field 'select_picture_delete_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    PictureSelectorItemHolder target = this.target;
    // Only the first unbind succeeds; the target is dropped before its fields are nulled, so a
    // second call trips this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.select_picture_iv = null;
    target.select_picture_delete_iv = null;
  }
}
