/*
 * Binds the line and time TextViews of an apology-letter row to the holder and releases them on
 * unbind, which may be called once.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class LetterApologyItemHolder_ViewBinding implements Unbinder {
  private LetterApologyItemHolder target;

  public LetterApologyItemHolder_ViewBinding(LetterApologyItemHolder target, View source) {
    this.target = target;

    // The holder's title field is taken from the view with id letter_apology_item_line. Renaming
    // either the field or the id means this line must be updated.
    target.letter_apology_item_title = Utils.findRequiredViewAsType(source, R.id.letter_apology_item_line, "field 'letter_apology_item_title'", TextView.class);
    target.letter_apology_item_time = Utils.findRequiredViewAsType(source, R.id.letter_apology_item_time, "field 'letter_apology_item_time'", TextView.class);
  }

  @Override
  public void unbind() {
    LetterApologyItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.letter_apology_item_title = null;
    target.letter_apology_item_time = null;
  }
}
