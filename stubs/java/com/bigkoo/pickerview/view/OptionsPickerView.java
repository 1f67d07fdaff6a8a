// Stand-in for Android-PickerView's OptionsPickerView: up to three linked wheels (the second lists the
// entries under the first's pick, the third those under the second's); submit reports the picked indexes.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel1, wheel2, wheel3;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel(null);
        wheel2 = addWheel(null);
        wheel3 = addWheel(null);
        wheel1.setOnValueChangedListener((p, oldVal, newVal) -> fill2(wheel2.getValue(), wheel3.getValue()));
        wheel2.setOnValueChangedListener((p, oldVal, newVal) -> fill3(wheel3.getValue()));
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        fill(wheel1, items1, mPickerOptions.option1, mPickerOptions.cyclic1);
        fill2(mPickerOptions.option2, mPickerOptions.option3);
    }

    private void fill2(int select2, int select3) {
        fill(wheel2, items2 == null ? null : at(items2, wheel1.getValue()), select2, mPickerOptions.cyclic2);
        fill3(select3);
    }

    private void fill3(int select3) {
        fill(wheel3, items3 == null ? null : at(at(items3, wheel1.getValue()), wheel2.getValue()), select3, mPickerOptions.cyclic3);
    }

    private static <E> List<E> at(List<List<E>> lists, int index) {
        return index < lists.size() && lists.get(index) != null ? lists.get(index) : Collections.<E>emptyList();
    }

    private static void fill(NumberPicker wheel, List<?> items, int select, boolean cyclic) {
        showWheel(wheel, items != null);
        if (items == null) return;
        String[] values = new String[items.size()];
        for (int i = 0; i < values.length; i++) values[i] = String.valueOf(items.get(i));
        setValues(wheel, 0, values);
        wheel.setValue(Math.max(0, Math.min(select, values.length - 1)));
        wheel.setWrapSelectorWheel(cyclic);
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.optionsSelectListener == null || items1 == null || items1.isEmpty()) return;
        // The view argument is always null here, whereas the library passes the view that was
        // clicked.
        mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getValue(),
                items2 == null ? 0 : wheel2.getValue(), items3 == null ? 0 : wheel3.getValue(), null);
    }
}
