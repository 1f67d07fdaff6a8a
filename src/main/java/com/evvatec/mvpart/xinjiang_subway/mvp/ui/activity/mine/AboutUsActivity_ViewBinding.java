/*
 * Fills AboutUsActivity's three bound view fields by looking their ids up in a view tree, and
 * nulls them again on unbind.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
    private AboutUsActivity target;

    public AboutUsActivity_ViewBinding(AboutUsActivity target) {
        // The one-argument form searches the window's decor view, so the layout must already be
        // set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another class, and names the
        // field in the error.
        target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
        target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
        target.about_us_content_web = Utils.findRequiredViewAsType(source, R.id.about_us_content_web, "field 'about_us_content_web'", WebView.class);
    }

    @Override
    public void unbind() {
        AboutUsActivity target = this.target;
        // Target is nulled before the fields, so a second unbind throws rather than repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_center_text = null;
        target.title_back_img = null;
        target.about_us_content_web = null;
    }
}
