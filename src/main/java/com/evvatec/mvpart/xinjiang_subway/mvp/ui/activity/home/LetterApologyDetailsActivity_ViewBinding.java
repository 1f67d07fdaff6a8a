/*
 * Binds the apology-letter screen's five widget fields to views found by id under a root view:
 * title text, back arrow, got-it button, letter title and the WebView. unbind sets them back to
 * null. unbind clears the activity reference first, so a second call throws rather than running
 * twice.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class LetterApologyDetailsActivity_ViewBinding implements Unbinder {
    private LetterApologyDetailsActivity target;

    /**
     * Searches the window's decor view, so the activity's layout must be set before this runs.
     */
    public LetterApologyDetailsActivity_ViewBinding(LetterApologyDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LetterApologyDetailsActivity_ViewBinding(LetterApologyDetailsActivity target, View source) {
        this.target = target;
        target.title_center_text = (TextView) Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
        target.title_back_img = (ImageView) Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
        target.letter_apology_details_got_it_tv = (TextView) Utils.findRequiredViewAsType(source, R.id.letter_apology_details_got_it_tv, "field 'letter_apology_details_got_it_tv'", TextView.class);
        target.letter_apology_details_title = (TextView) Utils.findRequiredViewAsType(source, R.id.letter_apology_details_title, "field 'letter_apology_details_title'", TextView.class);
        // The content view must be a WebView or a subclass of it; a missing id or any other class
        // makes the lookup throw, naming this field.
        target.letter_apology_details_content = (WebView) Utils.findRequiredViewAsType(source, R.id.letter_apology_details_content, "field 'letter_apology_details_content'", WebView.class);
    }

    @Override
    public void unbind() {
        LetterApologyDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.title_center_text = null;
        target.title_back_img = null;
        target.letter_apology_details_got_it_tv = null;
        target.letter_apology_details_title = null;
        target.letter_apology_details_content = null;
    }
}
