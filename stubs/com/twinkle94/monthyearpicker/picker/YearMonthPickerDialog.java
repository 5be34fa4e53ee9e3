// Stand-in for monthyearpicker's YearMonthPickerDialog: a small working replacement of the members this app calls.
package com.twinkle94.monthyearpicker.picker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/** A dialog with a month and a year spinner under a header showing the choice; OK hands it on (month from 0). */
public class YearMonthPickerDialog {

    public interface OnDateSetListener {
        void onYearMonthSet(int year, int month);
    }

    private final Context context;
    private final OnDateSetListener listener;
    private final int themeResId;
    private final int colorResId;
    private final Calendar calendar;
    private int minYear = 1900;
    private int maxYear = 2100;

    public YearMonthPickerDialog(Context context, OnDateSetListener listener, int themeResId, int colorResId, Calendar calendar) {
        this.context = context;
        this.listener = listener;
        this.themeResId = themeResId;
        this.colorResId = colorResId;
        this.calendar = (Calendar) calendar.clone();
    }

    public void setMinYear(int minYear) {
        this.minYear = minYear;
    }

    public void setMaxYear(int maxYear) {
        this.maxYear = maxYear;
    }

    public void show() {
        final TextView header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setPadding(0, 32, 0, 32);
        header.setBackgroundColor(context.getResources().getColor(colorResId));
        final NumberPicker month = new NumberPicker(context);
        month.setMinValue(0);
        month.setMaxValue(11);
        month.setDisplayedValues(new DateFormatSymbols().getMonths());
        month.setValue(calendar.get(Calendar.MONTH));
        final NumberPicker year = new NumberPicker(context);
        year.setMinValue(minYear);
        year.setMaxValue(maxYear);
        year.setValue(Math.max(minYear, Math.min(maxYear, calendar.get(Calendar.YEAR))));
        NumberPicker.OnValueChangeListener showChoice = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                calendar.set(year.getValue(), month.getValue(), 1);
                header.setText(new SimpleDateFormat("MMMM yyyy").format(calendar.getTime()));
            }
        };
        month.setOnValueChangedListener(showChoice);
        year.setOnValueChangedListener(showChoice);
        showChoice.onValueChange(year, 0, 0);
        LinearLayout pickers = new LinearLayout(context);
        pickers.setGravity(Gravity.CENTER);
        pickers.addView(month);
        pickers.addView(year);
        new AlertDialog.Builder(context, themeResId)
                .setCustomTitle(header)
                .setView(pickers)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onYearMonthSet(year.getValue(), month.getValue());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
