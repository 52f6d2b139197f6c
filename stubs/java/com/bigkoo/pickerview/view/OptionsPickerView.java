// Stand-in for Android-PickerView OptionsPickerView: up to three linked NumberPickers over the given option lists.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker[] pickers = new NumberPicker[3];
    private final int[] selected = new int[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < 3; i++) {
            final int level = i;
            NumberPicker picker = new NumberPicker(options.context);
            picker.setWrapSelectorWheel(false);
            picker.setOnValueChangedListener((p, oldVal, newVal) -> {
                selected[level] = newVal;
                // Lower levels restart at their first item, or keep their index where it still fits.
                for (int j = level + 1; j < 3; j++) {
                    if (options.restoreItem) {
                        selected[j] = 0;
                    }
                }
                refresh();
            });
            pickers[i] = picker;
            wheels.addView(picker);
        }
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        selected[0] = selected[1] = selected[2] = 0;
        refresh();
    }

    public void setSelectOptions(int option1) {
        selected[0] = option1;
        refresh();
    }

    private void refresh() {
        List<T> level1 = options1 != null ? options1 : Collections.emptyList();
        selected[0] = show(0, level1);
        List<T> level2 = options2 != null && selected[0] < options2.size() ? options2.get(selected[0]) : null;
        selected[1] = show(1, level2);
        List<List<T>> byLevel2 = options3 != null && selected[0] < options3.size() ? options3.get(selected[0]) : null;
        List<T> level3 = byLevel2 != null && selected[1] < byLevel2.size() ? byLevel2.get(selected[1]) : null;
        selected[2] = show(2, level3);
    }

    /** Shows the items on one wheel (hidden when there is no list) and returns the clamped index. */
    private int show(int level, List<T> items) {
        NumberPicker picker = pickers[level];
        if (items == null) {
            picker.setVisibility(View.GONE);
            return 0;
        }
        picker.setVisibility(View.VISIBLE);
        // An empty list still gets one blank row at index 0, so the listener can report 0 for a
        // level that has no items.
        String[] labels = new String[Math.max(1, items.size())];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) {
            labels[i] = label(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        int index = Math.max(0, Math.min(selected[level], labels.length - 1));
        picker.setValue(index);
        return index;
    }

    /** An item's text: its getPickerViewText() when it has one, else toString(). */
    private static String label(Object item) {
        if (item == null) {
            return "";
        }
        try {
            // Any item with a public no-argument getPickerViewText is labelled through reflection
            // here. Android-PickerView calls that method only on items that implement
            // IPickerViewData, and uses toString() for all others.
            Method m = item.getClass().getMethod("getPickerViewText");
            Object text = m.invoke(item);
            return text == null ? "" : text.toString();
        } catch (ReflectiveOperationException e) {
            return item.toString();
        }
    }

    @Override
    protected void onSubmit(View submitView) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], submitView);
        }
    }
}
