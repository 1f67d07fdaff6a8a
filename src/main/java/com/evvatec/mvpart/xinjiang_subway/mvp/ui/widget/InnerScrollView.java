package com.evvatec.mvpart.xinjiang_subway.mvp.ui.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * The home page's outer scroll view. Being a NestedScrollView, the lists nested inside it scroll
 * with it, and HomeFragment follows its offset through setOnScrollChangeListener.
 */
public class InnerScrollView extends NestedScrollView {

    public InnerScrollView(Context context) {
        super(context);
    }

    public InnerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
