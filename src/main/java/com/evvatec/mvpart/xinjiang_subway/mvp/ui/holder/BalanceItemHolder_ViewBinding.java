/*
 * Binds the four text views of a wallet record row by id onto the holder's fields and clears them
 * on unbind. Each lookup is required and throws if the id is missing or the view has another
 * class.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class BalanceItemHolder_ViewBinding implements Unbinder {
  private BalanceItemHolder target;

  public BalanceItemHolder_ViewBinding(BalanceItemHolder target, View source) {
    this.target = target;

    target.item_balance_type_tv = Utils.findRequiredViewAsType(source, R.id.item_balance_type_tv, "field 'item_balance_type_tv'", TextView.class);
    target.item_balance_biao_tv = Utils.findRequiredViewAsType(source, R.id.item_balance_biao_tv, "field 'item_balance_biao_tv'", TextView.class);
    target.item_balance_money_tv = Utils.findRequiredViewAsType(source, R.id.item_balance_money_tv, "field 'item_balance_money_tv'", TextView.class);
    target.item_balance_time_tv = Utils.findRequiredViewAsType(source, R.id.item_balance_time_tv, "field 'item_balance_time_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    BalanceItemHolder target = this.target;
    // The first unbind nulls target, so a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_balance_type_tv = null;
    target.item_balance_biao_tv = null;
    target.item_balance_money_tv = null;
    target.item_balance_time_tv = null;
  }
}
