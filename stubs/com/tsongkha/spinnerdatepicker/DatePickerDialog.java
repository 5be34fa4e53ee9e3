// Stand-in for spinnerdatepicker's DatePickerDialog: a small working replacement of the members this app calls.
package com.tsongkha.spinnerdatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import java.text.DateFormat;
import java.util.Calendar;

/** A dialog with a spinner DatePicker; OK hands the chosen date to the listener (month counted from 0). */
public class DatePickerDialog extends AlertDialog {

    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    DatePickerDialog(Context context, int spinnerTheme, final OnDateSetListener callback, Calendar date,
                     Calendar min, Calendar max, final boolean showTitle, boolean showDaySpinner) {
        super(context);
        final DatePicker picker = new DatePicker(spinnerTheme == 0 ? context : new ContextThemeWrapper(context, spinnerTheme));
        picker.init(date, min, max, showDaySpinner);
        setView(picker);
        setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) {
                    callback.onDateSet(picker, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                }
            }
        });
        setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel), (OnClickListener) null);
        if (showTitle) {
            picker.onDateChanged = new Runnable() {
                @Override
                public void run() {
                    setTitle(DateFormat.getDateInstance(DateFormat.LONG).format(picker.getDate().getTime()));
                }
            };
            picker.onDateChanged.run();
        }
    }
}
