/*
 * Fills AccountRechargeActivity's seven bound view fields by id lookup and nulls them on unbind.
 * initData and initListener use these fields, so binding has to happen before they run.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class AccountRechargeActivity_ViewBinding implements Unbinder {
    private AccountRechargeActivity target;

    public AccountRechargeActivity_ViewBinding(AccountRechargeActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AccountRechargeActivity_ViewBinding(AccountRechargeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another class, naming the field
        // in the error. The other preset buttons are not bound and are matched only by id in
        // onCheckedChanged.
        target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
        target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
        target.account_recharge_rg1 = Utils.findRequiredViewAsType(source, R.id.account_recharge_rg1, "field 'account_recharge_rg1'", RadioGroup.class);
        target.account_recharge_rg2 = Utils.findRequiredViewAsType(source, R.id.account_recharge_rg2, "field 'account_recharge_rg2'", RadioGroup.class);
        target.account_recharge_ten_rb = Utils.findRequiredViewAsType(source, R.id.account_recharge_ten_rb, "field 'account_recharge_ten_rb'", RadioButton.class);
        target.account_recharge_other_amount_edt = Utils.findRequiredViewAsType(source, R.id.account_recharge_other_amount_edt, "field 'account_recharge_other_amount_edt'", EditText.class);
        target.account_recharge_ok_tv = Utils.findRequiredViewAsType(source, R.id.account_recharge_ok_tv, "field 'account_recharge_ok_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        AccountRechargeActivity target = this.target;
        // Target is nulled before the fields, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, every bound field on the activity is null, so no code may touch them past
        // this point.
        target.title_center_text = null;
        target.title_back_img = null;
        target.account_recharge_rg1 = null;
        target.account_recharge_rg2 = null;
        target.account_recharge_ten_rb = null;
        target.account_recharge_other_amount_edt = null;
        target.account_recharge_ok_tv = null;
    }
}
