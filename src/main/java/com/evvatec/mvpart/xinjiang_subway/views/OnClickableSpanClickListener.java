/*
 * Callback that receives a click on a ClickableSpanNoUnderline together with the clicked view and
 * the span itself.
 */
package com.evvatec.mvpart.xinjiang_subway.views;

import android.view.View;

/**
 * @ClassName OnClickableSpanClickListener
 * @describe ClickableSpan的监听器
 */
public interface OnClickableSpanClickListener<T extends ClickableSpanNoUnderline> {
    void onClick(View widget, T what);
}
