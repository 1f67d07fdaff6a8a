// Stand-in for Android-PickerView's TimePickerView: wheels for year, month, day, hour, minute and second
// (shown as the type flags say; hidden ones keep the current time), starting at now; the day wheel follows
// the month's length. Submit reports the picked Date.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0}, MAX = {2100, 12, 31, 23, 59, 59};
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar now = Calendar.getInstance();
        int[] values = {now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND)};
        for (int i = 0; i < 6; i++) {
            wheels[i] = addWheel(options.isCenterLabel ? options.labels[i] : null);
            setRange(i, MAX[i]);
            wheels[i].setValue(values[i]);
            showWheel(wheels[i], options.type[i]);
        }
        setRange(2, daysInMonth());
        wheels[2].setValue(values[2]);
        NumberPicker.OnValueChangeListener monthChanged = (p, oldVal, newVal) -> setRange(2, daysInMonth());
        wheels[0].setOnValueChangedListener(monthChanged);
        wheels[1].setOnValueChangedListener(monthChanged);
    }

    private int daysInMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private void setRange(int wheel, int max) {
        String suffix = mPickerOptions.isCenterLabel ? "" : mPickerOptions.labels[wheel];
        String[] values = new String[max - MIN[wheel] + 1];
        for (int v = MIN[wheel]; v <= max; v++) values[v - MIN[wheel]] = v + suffix;
        setValues(wheels[wheel], MIN[wheel], values);
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.timeSelectListener == null) return;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, wheels[2].getValue(),
                wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        // The view argument is always null here, whereas the library passes the view that was
        // clicked.
        mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), null);
    }
}
