// Stand-in for Android-PickerView's BasePickerView: a bottom dialog with a cancel / title / submit bar over a
// row of wheels (plain NumberPickers). Submit hands the picked values to the listener and closes the dialog.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected final Dialog dialog;
    private final LinearLayout wheels;
    private final TextView title;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(options.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text(options.textContentCancel, options.textColorCancel, options.textSizeSubmitCancel);
        cancel.setOnClickListener(v -> dismiss());
        title = text(options.textContentTitle, options.textColorTitle, options.textSizeTitle);
        title.setGravity(Gravity.CENTER);
        TextView submit = text(options.textContentConfirm, options.textColorConfirm, options.textSizeSubmitCancel);
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        wheels = new LinearLayout(options.context);
        wheels.setGravity(Gravity.CENTER);
        wheels.setBackgroundColor(options.bgColorWheel);
        root.addView(bar);
        root.addView(wheels);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(options.cancelable);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView text(String s, int color, int sizeSp) {
        TextView tv = new TextView(mPickerOptions.context);
        tv.setText(s);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        int pad = (int) (12 * mPickerOptions.context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    /** Adds a wheel; a non-null label is shown once beside it. */
    protected NumberPicker addWheel(String label) {
        NumberPicker wheel = new NumberPicker(mPickerOptions.context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        LinearLayout cell = new LinearLayout(mPickerOptions.context);
        cell.setGravity(Gravity.CENTER);
        cell.addView(wheel);
        if (label != null) cell.addView(text(label, mPickerOptions.textColorTitle, 16));
        wheels.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    protected static void showWheel(NumberPicker wheel, boolean shown) {
        ((View) wheel.getParent()).setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    protected static void setValues(NumberPicker wheel, int min, String[] values) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(min + Math.max(values.length, 1) - 1);
        wheel.setDisplayedValues(values.length == 0 ? new String[]{""} : values);
    }

    protected abstract void returnData();

    public void setTitleText(String text) {
        title.setText(text);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
