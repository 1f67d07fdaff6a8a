package com.evvatec.mvpart.xinjiang_subway.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup holding the given layout, shown centred just below an anchor view.
 */
public class UpPopupWindowView extends PopupWindow {

    public UpPopupWindowView(Context context, int layoutId) {
        super(LayoutInflater.from(context).inflate(layoutId, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background is needed for outside touches to close the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void showDown(View anchor) {
        View content = getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        showAsDropDown(anchor, (anchor.getWidth() - content.getMeasuredWidth()) / 2, 0);
    }
}
