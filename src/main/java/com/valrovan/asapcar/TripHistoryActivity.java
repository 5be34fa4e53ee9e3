/*
 * Shows the user's trips for one month, starting with the current month and changed through a
 * year-month picker. Each selection pads the month to two digits, puts the month name and year on
 * the filter view, clears the list, and calls the trip-history API with the user's token. Replies
 * fill the shared listItem list that is bound to HistoryListAdapter. The mRequestId counter lets
 * only the newest call's reply update the screen, so a slow earlier reply cannot overwrite a later
 * month.
 */
package com.valrovan.asapcar;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.model.ResponseTripHistory;
import com.valrovan.asapcar.model.TripHistory;
import com.valrovan.asapcar.model.User;
import com.twinkle94.monthyearpicker.picker.YearMonthPickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TripHistoryActivity extends AppCompatActivity {

    public final static String EXTRA_CAR_REG = "extra_Car_RegId";
    public final static String EXTRA_PK = "extra_Package";
    public final static String EXTRA_LOCATION_ID = "extra_Location_Id";



    private ProgressBar progressbar;
    private ListView listView;
    private HistoryListAdapter adapter;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place and then followed
     * by notifyDataSetChanged, never replaced with a new list.
     */
    private ArrayList<TripHistory> listItem = new ArrayList<TripHistory>();
    private TextView filter;
    private View add_content;
    private View back;
    private TextView title1;
    private TextView title2;
    private View progress;
    private View footer;

    private User user;
    /**
     * mMonth is zero-based like Calendar.MONTH; the API is sent mMonth plus one.
     */
    private int mYear;
    private int mMonth;
    /**
     * Raised by one for each API call. Each callback compares the id it captured against this
     * field.
     */
    private int mRequestId;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_trip_history);
        user = Asap.getInstance().getCurrentUser();


        back = findViewById(R.id.back);
        back.setOnClickListener(new OnBackClickListener());

        progressbar = (ProgressBar) findViewById(R.id.progressbar);
        listView = (ListView) findViewById(R.id.listView);
        adapter = new HistoryListAdapter(this, listItem);
        listView.setAdapter(adapter);

        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        mMonth = calendar.get(Calendar.MONTH);
        mYear = calendar.get(Calendar.YEAR);
        // Calendar months run from 0 to 11, so one is added and single digits are padded. March is
        // MONTH 2 and is sent as "03"; December is 11 and is sent as "12".
        int month = mMonth + 1;
        String monstr = "";
        if (month < 10) {
            monstr = "0" + String.valueOf(month);

        } else {
            monstr = "" + String.valueOf(month);
        }

        // SimpleDateFormat without a locale uses the device's default locale, so the month name
        // follows the device language.
        String dateString = new SimpleDateFormat("MMMM yyyy").format(calendar.getTime());
        filter = (TextView) findViewById(R.id.filter);
        filter.setText(dateString);
        filter.setOnClickListener(new OnFilterClick());


        // The progress bar shows before the call. A callback hides it only if it belongs to the
        // newest request.
        progressbar.setVisibility(View.VISIBLE);
        callApiTripHistory(monstr, "" + mYear);


    }

    private class OnFilterClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {

            int oldMonth = mMonth;
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            // The picker opens on the first day of the month currently shown.
            calendar.set(mYear, mMonth, 1);


            YearMonthPickerDialog pickerDialog = new YearMonthPickerDialog(TripHistoryActivity.this, new YearMonthPickerDialog.OnDateSetListener() {
                @Override
                public void onYearMonthSet(int year, int month) {
                    Calendar c = Calendar.getInstance();
                    // The day is set to 1 before the month so that a day that does not exist in
                    // the chosen month cannot roll the date forward. For example, on the 31st,
                    // choosing February (month 1) with day 31 kept would land in March.
                    c.set(Calendar.DAY_OF_MONTH, 1);
                    c.set(Calendar.YEAR, year);
                    c.set(Calendar.MONTH, month);
                    mMonth = c.get(Calendar.MONTH);
                    mYear = c.get(Calendar.YEAR);
                    // Reuses the callback's month parameter to hold the one-based value for
                    // padding.
                    month = mMonth + 1;
                    String monstr = "";
                    if (month < 10) {
                        monstr = "0" + String.valueOf(month);
                    } else {
                        monstr = "" + String.valueOf(month);
                    }
                    SimpleDateFormat sdf = new SimpleDateFormat("MMMM yyyy");
                    String dateString = sdf.format(c.getTime());
                    filter.setText(dateString);

                    // The list is emptied and redrawn before the request, so the previous month's
                    // trips are not shown while the new month loads.
                    listItem.clear();
                    adapter.notifyDataSetChanged();
                    progressbar.setVisibility(View.VISIBLE);
                    callApiTripHistory(monstr, "" + mYear);
                }
            }, R.style.FilterPickerDialogTheme, R.color.white, calendar);

            // The range is the current year and the one before it.
            int thisYear = Calendar.getInstance(Locale.getDefault()).get(Calendar.YEAR);
            pickerDialog.setMinYear(thisYear - 1);
            pickerDialog.setMaxYear(thisYear);
            pickerDialog.show();
        }
    }

    /**
     * Expects the month as a two-digit string and the year as four digits, as built by both
     * callers.
     */
    private void callApiTripHistory(String month, String year) {


        // Captures a fresh id for this call. If the user picks two months quickly, the calls get
        // ids 2 and 3. When reply 2 arrives after reply 3, mRequestId is already 3, so reply 2
        // returns without touching the progress bar or the list.
        final int requestId = ++mRequestId;
        CallApiService service = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        service.getTripHistory(user.getToken(), month, year).enqueue(new Callback<ResponseTripHistory>() {
            @Override
            public void onResponse(Call<ResponseTripHistory> call, Response<ResponseTripHistory> response) {
                if (requestId != mRequestId) {
                    return;
                }
                progressbar.setVisibility(View.GONE);
                // A null body, as Retrofit gives for a non-2xx response, or a body whose result is
                // false, counts as an error. Only a non-null body has a message to show.
                if (response.body() == null || !response.body().isResult()) {
                    Log.e("Error", "get trip history body :: " + String.valueOf(response.body()));
                    if (response.body() != null) {
                        Toast.makeText(TripHistoryActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // A successful body with null data leaves the list untouched; a picker change
                    // has already cleared it before the request.
                    if (response.body().getData() != null) {
                        listItem.clear();
                        listItem.addAll(response.body().getData());
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseTripHistory> call, Throwable t) {
                // Stale failures are dropped in the same way. A failure of the newest call only
                // hides the progress bar and logs the error, so the list stays empty.
                if (requestId != mRequestId) {
                    return;
                }
                progressbar.setVisibility(View.GONE);
                Log.e("TAGG", "get trip history onFailure: " + t.getMessage());
            }
        });


    }


    /**
     * On API 21 and above this clears the translucent status flag, lets the window draw the bar
     * background, and colors the status bar from the given color resource.
     */
    private void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, color));
        }
    }


    private class OnBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            finish();
        }
    }


    /**
     * Closes without setting a result or playing a transition.
     */
    @Override
    public void onBackPressed() {
        finish();
    }


}
