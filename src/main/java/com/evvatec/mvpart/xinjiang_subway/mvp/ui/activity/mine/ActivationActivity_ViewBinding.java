/*
 * Fills ActivationActivity's six bound view fields by id lookup and nulls them on unbind.
 * initData, setData and setContent dereference these fields, so binding has to come first.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class ActivationActivity_ViewBinding implements Unbinder {
    private ActivationActivity target;

    public ActivationActivity_ViewBinding(ActivationActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ActivationActivity_ViewBinding(ActivationActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different class, and names the
        // field in the message.
        target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
        target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
        target.activation_type_tv = Utils.findRequiredViewAsType(source, R.id.activation_type_tv, "field 'activation_type_tv'", TextView.class);
        target.activation_money_tv = Utils.findRequiredViewAsType(source, R.id.activation_money_tv, "field 'activation_money_tv'", TextView.class);
        target.activation_content_web = Utils.findRequiredViewAsType(source, R.id.activation_content_web, "field 'activation_content_web'", WebView.class);
        target.activation_ok_tv = Utils.findRequiredViewAsType(source, R.id.activation_ok_tv, "field 'activation_ok_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        ActivationActivity target = this.target;
        // Nulling target before the fields makes a repeated unbind throw IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_center_text = null;
        target.title_back_img = null;
        target.activation_type_tv = null;
        target.activation_money_tv = null;
        // The activity's onDestroy also nulls this field after destroying the WebView, so either
        // order leaves it null.
        target.activation_content_web = null;
        target.activation_ok_tv = null;
    }
}
