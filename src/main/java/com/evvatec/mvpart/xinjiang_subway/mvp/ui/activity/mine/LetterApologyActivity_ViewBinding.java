/*
 * Connects the LetterApologyActivity view fields to views in its layout and later clears them, as
 * a ButterKnife Unbinder. The constructor looks up each view by id under a root view and stores it
 * in the matching activity field. unbind drops the activity reference and nulls the same five
 * fields, and it can run successfully only once.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LetterApologyActivity_ViewBinding implements Unbinder {
  private LetterApologyActivity target;

  @UiThread
  public LetterApologyActivity_ViewBinding(LetterApologyActivity target) {
    // With no explicit root, the window's decor view is used, so the activity's layout must
    // already be set when this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LetterApologyActivity_ViewBinding(LetterApologyActivity target, View source) {
    this.target = target;

    target.default_view = Utils.findRequiredViewAsType(source, R.id.default_view, "field 'default_view'", LinearLayout.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.letter_apology_srl = Utils.findRequiredViewAsType(source, R.id.letter_apology_srl, "field 'letter_apology_srl'", SmartRefreshLayout.class);
    target.letter_apology_rv = Utils.findRequiredViewAsType(source, R.id.letter_apology_rv, "field 'letter_apology_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LetterApologyActivity target = this.target;
    // Clearing target first means a second unbind fails with this exception instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.default_view = null;
    target.title_center_text = null;
    target.title_back_img = null;
    target.letter_apology_srl = null;
    target.letter_apology_rv = null;
  }
}
