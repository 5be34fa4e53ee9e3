/*
 * Builds and at once shows a dialog with three wheel pickers: a day within the next 30 days
 * starting today, an hour from 00 to 23, and a minute in 15-minute steps. A label always shows the
 * chosen date and time as "d MMM yyyy HH:mm". The book button passes that text, shortened to a
 * two-digit year, to the listener along with the caller's timeType. setAllTime must fill the lists
 * before the pickers are built, because each picker's value is used directly as an index into its
 * list.
 */
package com.valrovan.asapcar.menuride.bookcarride.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.valrovan.asapcar.R;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

@SuppressLint("SetTextI18n")
public class NumberPickUpDateForRide {
    /**
     * Display labels for the day wheel. Index 0 reads "Today" and the others use the "EEE d MMM"
     * pattern.
     */
    private ArrayList<String> listAllDD = new ArrayList<>();
    /**
     * Holds the same days as listAllDD, at the same indexes, in "d MMM yyyy" form. Only this form
     * goes into the label, so only this form is parsed later.
     */
    private ArrayList<String> listAllDDReal = new ArrayList<>();
    private ArrayList<String> listAllHH = new ArrayList<>();
    private ArrayList<String> listAllMM = new ArrayList<>();
    /**
     * The English locale keeps day and month names fixed, so the text formatted here parses back
     * in concertDateTime whatever the device language.
     */
    private Locale mLocale = new Locale("en");

    private TextView tvShowDate;
    private String mCurrentDate;
    private String mCurrentHH;
    private String mCurrentMM;
    private NumberPicker npTime;
    private NumberPicker npMM;
    private NumberPicker npHH;

    public interface OnItemPickerListener {
        void onItemClick(String fullDate, int timeType);
    }

    @SuppressLint("ClickableViewAccessibility")
    public NumberPickUpDateForRide(Context context, int timeType, final OnItemPickerListener listener) {
        // Has to run first, since the picker arrays are copied from these lists. An empty list
        // would give setMaxValue(-1).
        setAllTime();

        final MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_pick_up_date, true).build();
        View view_ = dialog.getCustomView();
        view_.setPadding(0, 0, 0, 0);

        tvShowDate = view_.findViewById(R.id.tvShowDate);
        TextView btnBook = view_.findViewById(R.id.btnBook);
        // The listener receives the label text, not the picker indexes. The dialog closes only
        // after the callback returns.
        btnBook.setOnClickListener(v -> {
            listener.onItemClick(concertDateTime(tvShowDate.getText().toString()), timeType);
            dialog.dismiss();
        });

        String[] DD_VALUES = listAllDD.toArray(new String[listAllDD.size()]);
        npTime = view_.findViewById(R.id.numberPickerDate);
        // Blocking descendant focus keeps the picker's inner text field from taking input, so
        // values change only by scrolling the wheel.
        npTime.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        npTime.setWrapSelectorWheel(true);
        npTime.setMinValue(0);
        npTime.setMaxValue(DD_VALUES.length - 1);
        npTime.setDisplayedValues(DD_VALUES);
        // Any wheel change rebuilds the label from all three current indexes, not just the one
        // that moved.
        npTime.setOnValueChangedListener((picker, oldVal, newVal) -> setDisplayDateTime());

        String[] MONTH_VALUES = listAllHH.toArray(new String[listAllHH.size()]);
        npHH = view_.findViewById(R.id.numberPickerHH);
        npHH.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        npHH.setWrapSelectorWheel(true);
        npHH.setMinValue(0);
        npHH.setMaxValue(MONTH_VALUES.length - 1);
        npHH.setDisplayedValues(MONTH_VALUES);
        npHH.setOnValueChangedListener((picker, oldVal, newVal) -> setDisplayDateTime());

        String[] DATE_VALUES = listAllMM.toArray(new String[listAllMM.size()]);
        npMM = view_.findViewById(R.id.numberPickerMM);
        npMM.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        npMM.setWrapSelectorWheel(true);
        npMM.setMinValue(0);
        npMM.setMaxValue(DATE_VALUES.length - 1);
        npMM.setDisplayedValues(DATE_VALUES);
        npMM.setOnValueChangedListener((picker, oldVal, newVal) -> setDisplayDateTime());

        LinearLayout btClose = view_.findViewById(R.id.frameClose);
        btClose.setOnClickListener(v -> dialog.dismiss());
        // The starting label matches every wheel at index 0, which means today at 00:00.
        tvShowDate.setText(listAllDDReal.get(0) + " " + listAllHH.get(0) + ":" + listAllMM.get(0));
        dialog.show();
    }

    private void setAllTime() {
        //mm
        for (int i = 0; i < 60; i = i + 15) {
            listAllMM.add(String.format("%02d", i));
        }
        //hh
        for (int i = 0; i < 24; i++) {
            listAllHH.add(String.format("%02d", i));
        }
        //dd
        int daysToAdd = 30;
        SimpleDateFormat sdf1 = new SimpleDateFormat("EEE d MMM", mLocale);
        SimpleDateFormat sdf2 = new SimpleDateFormat("d MMM yyyy", mLocale);
        Calendar currentCalendar = Calendar.getInstance();
        // Each day is a fresh copy of the current time plus i days. Calendar.add takes care of
        // month and year rollover.
        for (int i = 0; i < daysToAdd; i++) {
            GregorianCalendar dateCreatedGgToThaiBothEngAndThaiNum = new GregorianCalendar();
            dateCreatedGgToThaiBothEngAndThaiNum.setTime(currentCalendar.getTime());
            dateCreatedGgToThaiBothEngAndThaiNum.add(Calendar.DATE, i);

            String sDate1 = sdf1.format(dateCreatedGgToThaiBothEngAndThaiNum.getTime());
            String sDate2 = sdf2.format(dateCreatedGgToThaiBothEngAndThaiNum.getTime());

            // Only the first entry is relabelled "Today". listAllDDReal still holds its real date,
            // so the label and the result stay parseable.
            if (i == 0) listAllDD.add("Today");
            else listAllDD.add(sDate1);
            listAllDDReal.add(sDate2);
        }

        Gson gson = new Gson();
        Log.e("HH", gson.toJson(listAllMM));
        Log.e("mm", gson.toJson(listAllHH));
        Log.e("dd", gson.toJson(listAllDD));
    }

    /**
     * For example, wheel indexes 1, 9 and 2 give tomorrow's "d MMM yyyy" date followed by "
     * 09:30".
     */
    private void setDisplayDateTime() {
        final String dateBirthStr = listAllDDReal.get(npTime.getValue()) +
                " " + listAllHH.get(npHH.getValue()) +
                ":" + listAllMM.get(npMM.getValue());
        tvShowDate.setText(dateBirthStr);
    }

    /**
     * Reformats the shown date and time to a two-digit year. If the text doesn't match, the input
     * comes back unchanged.
     */
    private String concertDateTime(String str) {
        try {
            // The parse pattern is the same one setDisplayDateTime and the constructor build, so
            // input from this dialog matches it.
            Date date = new SimpleDateFormat("d MMM yyyy HH:mm", mLocale).parse(str);
            return new SimpleDateFormat("d MMM yy HH:mm", mLocale).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

}
