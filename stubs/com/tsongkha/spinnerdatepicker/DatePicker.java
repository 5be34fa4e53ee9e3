// Stand-in for spinnerdatepicker's DatePicker: a small working replacement of the members this app calls.
package com.tsongkha.spinnerdatepicker;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

/** Day, month and year spinners side by side, kept within a minimum and a maximum date. */
public class DatePicker extends LinearLayout implements NumberPicker.OnValueChangeListener {

    private static final String[] MONTHS = new DateFormatSymbols().getShortMonths();
    private final NumberPicker day;
    private final NumberPicker month;
    private final NumberPicker year;
    private final Calendar current = Calendar.getInstance();
    private Calendar min;
    private Calendar max;
    Runnable onDateChanged;

    DatePicker(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        day = addPicker(context);
        month = addPicker(context);
        year = addPicker(context);
    }

    private NumberPicker addPicker(Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(this);
        addView(picker);
        return picker;
    }

    void init(Calendar date, Calendar min, Calendar max, boolean showDay) {
        this.min = min;
        this.max = max;
        current.setTimeInMillis(date.getTimeInMillis());
        day.setVisibility(showDay ? VISIBLE : GONE);
        update();
    }

    public int getYear() {
        return current.get(Calendar.YEAR);
    }

    public int getMonth() {
        return current.get(Calendar.MONTH);
    }

    public int getDayOfMonth() {
        return current.get(Calendar.DAY_OF_MONTH);
    }

    Calendar getDate() {
        return current;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (picker == day) {
            current.set(Calendar.DAY_OF_MONTH, newVal);
        } else {
            int d = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(picker == month ? Calendar.MONTH : Calendar.YEAR, newVal);
            current.set(Calendar.DAY_OF_MONTH, Math.min(d, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        update();
        if (onDateChanged != null) {
            onDateChanged.run();
        }
    }

    /** Clamps the date into the range and shows on each spinner only the values the range allows. */
    private void update() {
        if (current.before(min)) {
            current.setTimeInMillis(min.getTimeInMillis());
        } else if (current.after(max)) {
            current.setTimeInMillis(max.getTimeInMillis());
        }
        set(year, min.get(Calendar.YEAR), max.get(Calendar.YEAR), getYear(), null);
        boolean minYear = getYear() == min.get(Calendar.YEAR);
        boolean maxYear = getYear() == max.get(Calendar.YEAR);
        int m0 = minYear ? min.get(Calendar.MONTH) : 0;
        int m1 = maxYear ? max.get(Calendar.MONTH) : 11;
        set(month, m0, m1, getMonth(), Arrays.copyOfRange(MONTHS, m0, m1 + 1));
        int d0 = minYear && getMonth() == m0 ? min.get(Calendar.DAY_OF_MONTH) : 1;
        int d1 = maxYear && getMonth() == m1 ? max.get(Calendar.DAY_OF_MONTH) : current.getActualMaximum(Calendar.DAY_OF_MONTH);
        set(day, d0, d1, getDayOfMonth(), null);
    }

    private static void set(NumberPicker picker, int from, int to, int value, String[] names) {
        picker.setDisplayedValues(null);
        picker.setMinValue(from);
        picker.setMaxValue(to);
        picker.setDisplayedValues(names);
        picker.setValue(value);
    }
}
