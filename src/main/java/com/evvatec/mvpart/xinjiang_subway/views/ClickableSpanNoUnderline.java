/*
 * A ClickableSpan that draws its text without underline, shadow or background. The text takes a
 * chosen color, or the paint's link color when given NO_COLOR. Each click is handed to a listener
 * together with the span itself, so the listener can read the keyword the span was built with.
 */
package com.evvatec.mvpart.xinjiang_subway.views;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

/**
 * @ClassName ClickableSpanNoUnderline
 * @describe 去除下划线的ClickableSpan
 */
public class ClickableSpanNoUnderline extends ClickableSpan {

    private static final String TAG = "Underline";

    /**
     * 使用默认的颜色即 NO_COLOR
     */
    public static final int NO_COLOR = -206;

    /**
     * Optional text the span marks. It is null when the span is built without it, and is carried
     * only for the listener to read.
     */
    public String keyword;

    public int color;

    public OnClickableSpanClickListener onClickListener;

    public ClickableSpanNoUnderline(String keyword, int color, OnClickableSpanClickListener onClick) {
        this.keyword = keyword;
        this.color = color;
        onClickListener = onClick;
    }

    public ClickableSpanNoUnderline(int color, OnClickableSpanClickListener onClick) {
        this(null, color, onClick);
    }

    /**
     * Falls back to NO_COLOR, so the text takes the TextPaint link color.
     */
    public ClickableSpanNoUnderline(OnClickableSpanClickListener onClick) {
        this(NO_COLOR, onClick);
    }

    public String getKeyword() {
        return keyword;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The base class sets the link color and turns underlining on, and the lines below
        // overwrite both, so this call must run first.
        super.updateDrawState(ds);
        if (color == NO_COLOR) {
            ds.setColor(ds.linkColor);
        } else {
            ds.setColor(color);
        }
        ds.clearShadowLayer();
        ds.setUnderlineText(false);
        // A bgColor of 0 leaves no background fill behind the span.
        ds.bgColor = 0;
    }

    @Override
    public void onClick(View widget) {
        if (onClickListener != null) {
            // Passing this lets one listener serve several spans and tell them apart.
            onClickListener.onClick(widget, this);
        } else {
            Log.w(TAG, "listener was null");
        }
    }

}
