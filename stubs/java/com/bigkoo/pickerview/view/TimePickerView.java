// Stand-in for Android-PickerView TimePickerView: one NumberPicker per shown date field, kept inside the date range.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    /** Years offered when the builder gives no range. */
    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;

    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private final int[] values = new int[FIELDS.length];
    private Calendar selected;

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar initial = options.date != null ? options.date : Calendar.getInstance();
        if (options.startDate != null && initial.before(options.startDate)) {
            initial = options.startDate;
        }
        if (options.endDate != null && initial.after(options.endDate)) {
            initial = options.endDate;
        }
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = initial.get(FIELDS[i]);
            if (options.type[i]) {
                final int index = i;
                NumberPicker picker = new NumberPicker(options.context);
                if (FIELDS[i] == Calendar.MONTH) {
                    // Wheels show bare numbers, with months shifted to run 1 to 12, and no unit
                    // labels. Android-PickerView by default shows a unit label beside each wheel.
                    picker.setFormatter(value -> String.valueOf(value + 1));
                }
                picker.setOnValueChangedListener((p, oldVal, newVal) -> {
                    values[index] = newVal;
                    update();
                    if (options.timeSelectChangeListener != null) {
                        options.timeSelectChangeListener.onTimeSelectChanged(selected.getTime());
                    }
                });
                pickers[i] = picker;
                wheels.addView(picker);
            }
        }
        update();
    }

    /** Clamps each field, from year down, into what the range and the fields above it allow. */
    private void update() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], 0, 1, 0, 0, 0);
        boolean atStart = options.startDate != null;
        boolean atEnd = options.endDate != null;
        for (int i = 0; i < FIELDS.length; i++) {
            int f = FIELDS[i];
            int min = atStart ? options.startDate.get(f) : (f == Calendar.YEAR ? MIN_YEAR : c.getActualMinimum(f));
            int max = atEnd ? options.endDate.get(f) : (f == Calendar.YEAR ? MAX_YEAR : c.getActualMaximum(f));
            int v = Math.max(min, Math.min(max, values[i]));
            c.set(f, v);
            values[i] = v;
            atStart = atStart && v == min;
            atEnd = atEnd && v == max;
            NumberPicker picker = pickers[i];
            if (picker != null) {
                picker.setMinValue(min);
                picker.setMaxValue(Math.max(min, max));
                picker.setValue(v);
            }
        }
        selected = c;
    }

    @Override
    protected void onSubmit(View submitView) {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(selected.getTime(), submitView);
        }
    }
}
