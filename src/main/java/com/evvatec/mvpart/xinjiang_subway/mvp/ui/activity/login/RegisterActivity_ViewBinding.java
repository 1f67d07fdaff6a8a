/*
 * Connects RegisterActivity's eight view fields to the views with matching ids, found either in
 * the activity's decor view or under a given root. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails when the id is missing or the view has another type;
 * the field-name string labels that error. unbind clears the fields and works only once per
 * binding.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class RegisterActivity_ViewBinding implements Unbinder {

    private RegisterActivity target;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Searches the whole window, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
        this.target = target;

        target.register_back_iv = Utils.findRequiredViewAsType(source, R.id.register_back_iv, "field 'register_back_iv'", ImageView.class);
        target.register_phone_edit = Utils.findRequiredViewAsType(source, R.id.register_phone_edit, "field 'register_phone_edit'", EditText.class);
        target.register_title_tv = Utils.findRequiredViewAsType(source, R.id.register_title_tv, "field 'register_title_tv'", TextView.class);
        target.register_code_tv = Utils.findRequiredViewAsType(source, R.id.register_code_tv, "field 'register_code_tv'", TextView.class);
        target.register_code_edit = Utils.findRequiredViewAsType(source, R.id.register_code_edit, "field 'register_code_edit'", EditText.class);
        target.register_password_edit = Utils.findRequiredViewAsType(source, R.id.register_password_edit, "field 'register_password_edit'", TextView.class);
        target.register_ok_tv = Utils.findRequiredViewAsType(source, R.id.register_ok_tv, "field 'register_ok_tv'", TextView.class);
        target.register_agreement_tv = Utils.findRequiredViewAsType(source, R.id.register_agreement_tv, "field 'register_agreement_tv'", TextView.class);

    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // A second unbind reaches this branch, because the target is cleared just below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped first, so this binding can never touch the activity again; the
        // fields are then nulled to release the views.
        this.target = null;

        target.register_back_iv = null;
        target.register_phone_edit = null;
        target.register_title_tv = null;
        target.register_code_tv = null;
        target.register_code_edit = null;
        target.register_password_edit = null;
        target.register_ok_tv = null;
        target.register_agreement_tv = null;
    }

}
