/*
 * Connects the ten view fields of VerifiedActivity to views looked up by ID in a root view, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as the root. Both steps are marked for the UI thread.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

@UiThread
public class VerifiedActivity_ViewBinding implements Unbinder {
    private VerifiedActivity target;

    @UiThread
    public VerifiedActivity_ViewBinding(VerifiedActivity target) {
        // The decor view is the top of the activity's view tree, so every ID in the content layout
        // can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerifiedActivity_ViewBinding(VerifiedActivity target, View source) {
        this.target = target;

        // Each lookup throws if the ID is missing or the view has another type; the quoted field
        // name appears in that error.
        target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
        target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
        target.verified_name_edt = Utils.findRequiredViewAsType(source, R.id.verified_name_edt, "field 'verified_name_edt'", EditText.class);
        target.verified_id_card_edt = Utils.findRequiredViewAsType(source, R.id.verified_id_card_edt, "field 'verified_id_card_edt'", EditText.class);
        target.verified_other_document_ll = Utils.findRequiredViewAsType(source, R.id.verified_other_document_ll, "field 'verified_other_document_ll'", LinearLayout.class);
        target.verified_other_document_tv = Utils.findRequiredViewAsType(source, R.id.verified_other_document_tv, "field 'verified_other_document_tv'", TextView.class);
        target.verified_other_ll = Utils.findRequiredViewAsType(source, R.id.verified_other_ll, "field 'verified_other_ll'", LinearLayout.class);
        target.verified_cxsc_zj_iv = Utils.findRequiredViewAsType(source, R.id.verified_cxsc_zj_iv, "field 'verified_cxsc_zj_iv'", ImageView.class);
        target.verified_cxsc_mg_iv = Utils.findRequiredViewAsType(source, R.id.verified_cxsc_mg_iv, "field 'verified_cxsc_mg_iv'", ImageView.class);
        target.verified_ok_btn = Utils.findRequiredViewAsType(source, R.id.verified_ok_btn, "field 'verified_ok_btn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifiedActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbind.
        target.title_back_img = null;
        target.title_center_text = null;
        target.verified_name_edt = null;
        target.verified_id_card_edt = null;
        target.verified_other_document_ll = null;
        target.verified_other_document_tv = null;
        target.verified_other_ll = null;
        target.verified_cxsc_zj_iv = null;
        target.verified_cxsc_mg_iv = null;
        target.verified_ok_btn = null;
    }
}
