/*
 * Builds and shows a modal dialog for choosing a pick-up date and time from three wheel pickers:
 * day, hour and minute. The constructor settles on a starting date (the given one, or else now or
 * tomorrow) and fills the parallel string lists via setAllTime. It then positions each picker at
 * the entry matching that date. Any wheel change calls setDisplayDateTime, which rebuilds the
 * preview text from the three picker indices. Book parses that text back into a Date with
 * concertDateTime and reports it with mTimeType, while Close only reports mTimeType. setAllTime
 * must run before the pickers are configured, because their ranges come from the lists.
 */
package com.valrovan.asapcar.shortterm.view;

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

public class ShortTermPickUpDate {
    private Context mContext;
    private ArrayList<String> listAllMM;
    private ArrayList<String> listAllHH;
    /**
     * Labels shown on the day wheel; entry 0 is the localized "today" string and the rest use a
     * weekday, day and month pattern.
     */
    private ArrayList<String> listAllDD;
    /**
     * Same index as listAllDD, but formatted as day, month and year so the text can be parsed back
     * into a Date.
     */
    private ArrayList<String> listAllDDReal;
    private NumberPicker npTime, npHH, npMM;
    private String mCurrentDate, mCurrentHH, mCurrentMM;
    private String realHH;
    private String realMM;
    private TextView tvShowDate;
    private Date manualDate;
    /**
     * Shared by every formatter here so the preview text and its later parse use the same month
     * names.
     */
    private Locale mLocale=Locale.getDefault();

    public ShortTermPickUpDate(Context mContext,
                               final Date mDate,
                               final int mTimeType/* without a date: 0 = now, otherwise tomorrow */,
                               OnItemPickerListener mListener) {

        if (mDate==null){
            // Both calendars start from the current moment; only tomorrow is moved forward one
            // day, so the time of day is kept.
            Calendar calendarToDay = Calendar.getInstance();
            Calendar calendarTomorrow = Calendar.getInstance();
            Date currentDate = calendarToDay.getTime();
            calendarTomorrow.add(Calendar.DAY_OF_MONTH, 1);
            Date tomorrow = calendarTomorrow.getTime();
            manualDate = mTimeType == 0 ? currentDate : tomorrow;
        }else {
            manualDate = mDate;
        }

        listAllMM = new ArrayList<String>();
        listAllHH = new ArrayList<String>();
        listAllDD = new ArrayList<String>();
        listAllDDReal = new ArrayList<String>();

        this.mContext = mContext;
        setAllTime();
        final MaterialDialog mBuilder = new MaterialDialog.Builder(mContext)
                .customView(R.layout.dialog_pick_up_date_st, true)
                .build();
        View view = mBuilder.getCustomView();
        view.setPadding(0, 0, 0, 0);
        tvShowDate = view.findViewById(R.id.tvShowDate);
        TextView btnBook = view.findViewById(R.id.btnBook);
        btnBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the date parsed from the preview text rather than reading the pickers, so
                // the preview must stay in step with the wheels.
                mListener.onItemClick(concertDateTime(tvShowDate.getText().toString()), mTimeType);
                mBuilder.dismiss();
            }
        });
        // find the index of the preselected day
        SimpleDateFormat sdf = new SimpleDateFormat("d MMM yyyy",mLocale);
        Date mDateDefault = null;
        int current_dateIndex = 0;
        // Scans the day list for the entry with the same year and day of year as manualDate. If
        // none matches, for example a date beyond the 365-day range, the index stays 0 (today). A
        // parse failure only logs and skips that entry.
        for (int j = 0; j < listAllDDReal.size(); j++) {
            try {
                mDateDefault = sdf.parse(listAllDDReal.get(j));

                final Calendar calendarA = Calendar.getInstance();
                final Calendar calendarB = Calendar.getInstance();

                calendarA.setTime(manualDate);
                calendarB.setTime(mDateDefault);
                final boolean sameYear = calendarA.get(Calendar.YEAR) == calendarB.get(Calendar.YEAR);
                final boolean sameDay = calendarA.get(Calendar.DAY_OF_YEAR) == calendarB.get(Calendar.DAY_OF_YEAR);
                if (sameYear && sameDay) {
                    current_dateIndex = j;
                    break;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        String[] values = new String[listAllDD.size()];
        values = listAllDD.toArray(values);
        npTime = (NumberPicker) view.findViewById(R.id.numberPickerDate);
        npTime.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        npTime.setWrapSelectorWheel(true);
        npTime.setMinValue(0);
        // The wheel values are list indices 0..n-1, and setDisplayedValues shows the labels in
        // place of the numbers.
        npTime.setMaxValue(values.length - 1);
        npTime.setValue(current_dateIndex);
        npTime.setDisplayedValues(values);
        npTime.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                setDisplayDateTime();
            }
        });

        int j = 0;
        SimpleDateFormat mFormat = new SimpleDateFormat("HH:mm",mLocale);
        // Takes the hour and minute of the starting date; for example "14:37" splits into "14" and
        // "37".
        String mDatePreviewTime = mFormat.format(manualDate);

        String[] splitHHmm = mDatePreviewTime.split(":");

        Log.e("splitHHmm", new Gson().toJson(splitHHmm));
        int current_HHIndex= 0;


        realHH = splitHHmm[0];
        // Picks the first hour not earlier than the start hour; because the list holds 00 to 23,
        // hour 14 lands on index 14.
        for (j = 0; j < listAllHH.size(); j++) {
            int a = Integer.parseInt(realHH);
            int b = Integer.parseInt(listAllHH.get(j));
            Log.e("splitHHmm","HH a: " + a);
            Log.e("splitHHmm","HH b: " + b);
            if (b>=a){
                current_HHIndex=j;
                Log.e("splitHHmm","HH break indexHH *** " + current_HHIndex);
                break;
            }
        }


        int current_MMIndex =0;
        realMM = splitHHmm[1];
       // Runs the same search for minutes over 00 to 59, so minute 37 selects index 37.
       for (int i = 0; i < listAllMM.size(); i++) {
            int a = Integer.parseInt(realMM);
            int b = Integer.parseInt(listAllMM.get(i));
            Log.e("splitHHmm","MM a: " + a);
            Log.e("splitHHmm","MM b: " + b);
            if (b>=a){
                current_MMIndex=i;
                Log.e("splitHHmm","MM break indexMM *** " + current_MMIndex);
                break;
            }
        }


        String[] valuesHH = new String[listAllHH.size()];
        valuesHH = listAllHH.toArray(valuesHH);
        npHH = (NumberPicker) view.findViewById(R.id.numberPickerHH);
        npHH.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        npHH.setWrapSelectorWheel(true);
        npHH.setMinValue(0);
        npHH.setMaxValue(valuesHH.length - 1);
        npHH.setValue(current_HHIndex);
        npHH.setDisplayedValues(valuesHH);
        npHH.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                setDisplayDateTime();
            }
        });


        String[] valuesMM = new String[listAllMM.size()];
        valuesMM = listAllMM.toArray(valuesMM);
        npMM = (NumberPicker) view.findViewById(R.id.numberPickerMM);
        npMM.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        npMM.setWrapSelectorWheel(true);
        npMM.setMinValue(0);
        npMM.setMaxValue(valuesMM.length - 1);
        npMM.setValue(current_MMIndex);
        npMM.setDisplayedValues(valuesMM);
        npMM.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                setDisplayDateTime();
            }
        });

        LinearLayout frameClose = view.findViewById(R.id.frameClose);
        frameClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onDialogClose(mTimeType);
                mBuilder.dismiss();
            }
        });

        // Seeds the preview with the starting selection, in the same "d MMM yyyy HH:mm" shape that
        // setDisplayDateTime writes and the Book button parses.
        tvShowDate.setText(listAllDDReal.get(current_dateIndex) + " "
                + listAllHH.get(current_HHIndex) + ":"
                + listAllMM.get(current_MMIndex));

        // Back presses and outside taps do not dismiss the dialog, so it closes only through Book
        // or Close.
        mBuilder.setCancelable(false);
        mBuilder.show();

    }

    private void setAllTime() {
        //for Min
        for (int i = 0; i < 60; i++) {
            listAllMM.add(String.format("%02d", i));
        }
        //for HH
        for (int i = 0; i < 24; i++) {
            listAllHH.add(String.format("%02d", i));
        }
        //for Date
        SimpleDateFormat format = new SimpleDateFormat("EEE d MMM",mLocale);
        SimpleDateFormat formatReal = new SimpleDateFormat("d MMM yyyy",mLocale);
        Calendar calendar = Calendar.getInstance();

        // Each pass copies the current moment and adds i days, giving 365 consecutive days
        // starting with today.
        for (int i = 0; i < 365; i++) {
            GregorianCalendar currentDate = new GregorianCalendar();
            currentDate.setTime(calendar.getTime());
            currentDate.add(Calendar.DATE, i);
            String date = format.format(currentDate.getTime());
            String dateReal = formatReal.format(currentDate.getTime());
            if (i == 0) {
                listAllDD.add(mContext.getString(R.string.today));
            } else {
                listAllDD.add(date);
            }
            listAllDDReal.add(dateReal);
        }

        Log.e("HH", new Gson().toJson(listAllMM));
        Log.e("mm", new Gson().toJson(listAllHH));
        Log.e("dd", new Gson().toJson(listAllDD));
        Log.e("listAllDDReal", new Gson().toJson(listAllDDReal));
    }

    /**
     * Reads all three wheel positions and formats them like the initial preview; for example, day
     * index 1 with hour 9 and minute 5 gives tomorrow's date followed by "09:05".
     */
    private void setDisplayDateTime() {
        String currentBookingTime = "";
        currentBookingTime = listAllDDReal.get(npTime.getValue())
                + " " + listAllHH.get(npHH.getValue())
                + ":" + listAllMM.get(npMM.getValue());
        tvShowDate.setText(currentBookingTime);
    }

    /**
     * Returns null when the text cannot be parsed, and that null is what the Book button passes to
     * the listener.
     */
    private Date concertDateTime(String dateTime) {
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy HH:mm",mLocale);
        Date dateTimeJourney = null;
        try {
            dateTimeJourney = format.parse(dateTime);
            return dateTimeJourney;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public interface OnItemPickerListener {
        void onItemClick(Date mDate, int mTimeType);

        void onDialogClose(int mTimeType);
    }
}
