package com.evvatec.mvpart.xinjiang_subway.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView the detail and link screens load their pages into; they set it up themselves.
 */
public class SimpleWebView extends WebView {

    public SimpleWebView(Context context) {
        super(context);
    }

    public SimpleWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
