/*
 * Collects a new user's registration details, checks them, and passes them as a Profile to
 * AddDriverLicenseActivity for the next step. The province list is fetched from the API on the
 * first tap of the province field, filtered, sorted by Thai name and cached for later taps. The
 * birthday comes from a spinner date picker and is stored as a dd/MM/yyyy string. Save runs
 * validateForm, builds the Profile and starts the next step with RC_REGISTER. When that step
 * returns RESULT_OK, this activity also returns RESULT_OK and closes, so its own caller learns
 * that registration finished.
 */
package com.valrovan.asapcar;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import br.com.zbra.androidlinq.Linq;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.model.Profile;
import com.valrovan.asapcar.model.Province;
import com.valrovan.asapcar.model.ResponseProvince;
import com.valrovan.asapcar.model.User;
import com.google.android.material.textfield.TextInputLayout;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends AppCompatActivity {

    /**
     * Request code for the driver-license step; onActivityResult checks it before passing a
     * success on.
     */
    public static final int RC_REGISTER = 1001;
    public static final String EXTRA_LOCATION_ID = "extra_Location_Id";
    public static final String EXTRA_CAR_REG = "extra_Car_RegId";
    public static final String EXTRA_PK = "extra_Package";

    private TextInputLayout fname, lname, current_address, zipcode,
            email, password, re_password, mobile;
    private TextView birth_day, province, save;
    private User user;
    /**
     * Last picked birthday parts, set to today at start; the picker opens on them. mMonth is
     * zero-based like Calendar.MONTH.
     */
    private int mDate, mMonth, mYear;
    /**
     * provinceList and provinceListName are parallel: the name at index i belongs to the province
     * at index i, which lets the chooser's index pick the Province.
     */
    private List<Province> provinceList = new ArrayList<>();
    private Province currentProvince;
    private List<String> provinceListName = new ArrayList<>();
    /**
     * Index of the chosen province in the chooser, or -1 while none is chosen, which opens the
     * dialog with nothing selected.
     */
    private int indexProvince = -1;
    /**
     * Birthday as dd/MM/yyyy; it is null until a date is picked, and validation rejects it then.
     */
    private String currentBD;
    private View back, add_content, footer, progress, privacy;
    /**
     * Created in OnProvinceClick just before the province request and dismissed in both request
     * callbacks.
     */
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_register2);

        final Calendar c = Calendar.getInstance();
        mDate = c.get(Calendar.DAY_OF_MONTH);
        mMonth = c.get(Calendar.MONTH);
        mYear = c.get(Calendar.YEAR);

        user = Asap.getInstance().getCurrentUser();
        back = (View) findViewById(R.id.back);
        back.setOnClickListener(new OnBackClickListener());
        birth_day = (TextView) findViewById(R.id.birth_day);
        province = (TextView) findViewById(R.id.province);

        save = (TextView) findViewById(R.id.save);
        fname = (TextInputLayout) findViewById(R.id.fname);
        lname = (TextInputLayout) findViewById(R.id.lname);
        current_address = (TextInputLayout) findViewById(R.id.current_address);
        zipcode = (TextInputLayout) findViewById(R.id.zipcode);
        email = (TextInputLayout) findViewById(R.id.email);
        password = (TextInputLayout) findViewById(R.id.password);
        re_password = (TextInputLayout) findViewById(R.id.re_password);
        mobile = (TextInputLayout) findViewById(R.id.mobile);
        privacy = findViewById(R.id.privacy);

        birth_day.setOnClickListener(new OnBirthDayClick());
        province.setOnClickListener(new OnProvinceClick());
        save.setOnClickListener(new OnSaveClick());
        privacy.setOnClickListener(new OnPrivacyClick());
    }

    @Override
    public void onBackPressed() {
        // Closes without setting a result, so the caller gets the default RESULT_CANCELED.
        finish();
    }

    /**
     * Fetches the provinces, keeps only entries that have a Thai name, sorts them by it, rebuilds
     * the name list and opens the chooser; errors show a toast instead.
     */
    private void callApiGetProvince() {
        ApiControlBaseService.call().retrofit().create(CallApiService.class)
                .getProvince()
                .enqueue(new Callback<ResponseProvince>() {
                    @Override
                    public void onResponse(Call<ResponseProvince> call, Response<ResponseProvince> response) {
                        // Dismissed first so the loading dialog goes away on every response,
                        // including error bodies.
                        progressDialog.dismiss();
                        if (response.body() != null && response.body().isResult()) {

                            // If the body has no data, the loading dialog closes and no chooser
                            // appears.
                            if (response.body().getData() != null) {
                                provinceList.clear();
                                // Entries with no Thai name are dropped before the names are
                                // copied, so the name list stays aligned with provinceList and the
                                // sort never compares a null.
                                provinceList = Linq.stream(response.body().getData())
                                        .where(p -> p.getNameTh() != null)
                                        .orderBy(x -> x.getNameTh()).toList();

                                provinceListName.clear();
                                for (Province p : provinceList) {
                                    provinceListName.add(p.getNameTh());
                                }
                                // Opens the chooser as soon as data arrives, so the user's single
                                // tap ends in the dialog.
                                callDialogProvince();
                            }

                        } else {
                            Log.e("Error", "get province body :: " + response.body());
                            String message = response.body() != null ? response.body().getMessage() : "get province fail";
                            Toast.makeText(RegisterActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseProvince> call, Throwable t) {
                        progressDialog.dismiss();
                        Log.e("TAGG", "get province onFailure: " + t.getMessage());
                        Toast.makeText(RegisterActivity.this, "get province fail", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Single-choice list of province names, opened on the last chosen index; a tap outside does
     * not close it.
     */
    private void callDialogProvince() {
        new MaterialDialog.Builder(this)
                .title("Province")
                .items(provinceListName)
                .itemsCallbackSingleChoice(indexProvince, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {

                        // which is -1 when no item is selected, and then the previous choice is
                        // kept.
                        if (which != -1) {
                            indexProvince = which;
                            currentProvince = provinceList.get(indexProvince);
                            province.setText(text);
                        }
                        // Returning true accepts the current choice when the dialog button is
                        // pressed.
                        return true;
                    }
                })
                .positiveText("Choose")
                .canceledOnTouchOutside(false)
                .show();
    }

    private class OnProvinceClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Fetches only while the cache is empty; later taps reuse it. If filtering left no
            // provinces, the next tap fetches again.
            if (provinceList == null || provinceList.size() == 0) {
                // Not cancelable, so the user cannot start a second request while one is in
                // flight.
                progressDialog = ProgressDialog.show(RegisterActivity.this, "", "Loading", false);
                progressDialog.setCancelable(false);
                callApiGetProvince();
            } else {
                callDialogProvince();
            }
        }
    }

    private class OnBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }

    private class OnDatePickerClick implements DatePickerDialog.OnDateSetListener {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Saved so that reopening the picker starts on this date.
            mDate = dayOfMonth;
            mMonth = monthOfYear;
            mYear = year;

            String month = "";
            String day = "";
            // monthOfYear is zero-based, so 1 is added; for example 1990, month 0, day 5 gives
            // "05/01/1990".
            if (monthOfYear + 1 < 10) {
                month = "0" + (monthOfYear + 1);
            } else {
                month = "" + (monthOfYear + 1);
            }
            if (dayOfMonth < 10) {
                day = "0" + dayOfMonth;
            } else {
                day = "" + (dayOfMonth);
            }

            final String xBdate = day + "/" + month + "/" + year;
            currentBD = xBdate;
            birth_day.setText(xBdate);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which gets its own dialog: empty
     * text fields, province, birthday, password strength, then whether the two passwords match.
     */
    private boolean validateForm() {

        if (TextUtils.isEmpty(fname.getEditText().getText().toString())) {
            showDialogShort("กรุณาระบุ First Name");
            return false;
        } else if (TextUtils.isEmpty(lname.getEditText().getText().toString())) {
            showDialogShort("กรุณาระบุ Last Name");
            return false;
        } else if (TextUtils.isEmpty(current_address.getEditText().getText().toString())) {
            showDialogShort("กรุณาระบุ Current Address");
            return false;
        } else if (TextUtils.isEmpty(zipcode.getEditText().getText().toString())) {
            showDialogShort("กรุณาระบุ Zip Code");
            return false;
        } else if (TextUtils.isEmpty(email.getEditText().getText().toString())) {
            showDialogShort("กรุณาระบุ Email");
            return false;
        } else if (TextUtils.isEmpty(password.getEditText().getText().toString())) {
            showDialogShort("กรุณาระบุ Password");
            return false;
        } else if (TextUtils.isEmpty(re_password.getEditText().getText().toString())) {
            showDialogShort("กรุณาระบุ Re-Password");
            return false;
        } else if (TextUtils.isEmpty(mobile.getEditText().getText().toString())) {
            showDialogShort("กรุณาระบุ Mobile");
            return false;
        } else if (currentProvince == null) {
            showDialogShort("กรุณาเลือกจังหวัด");
            return false;
        } else if (currentBD == null || currentBD.isEmpty()) {
            showDialogShort("กรุณาระบุวันเกิดของท่าน");
            return false;
        } else if (!validatePassword()) {
            showDialogValidateFail();
            return false;
        } else if (!password.getEditText().getText().toString().equals(re_password.getEditText().getText().toString())) {
            showDialogShort("ระบุรหัสผ่านไม่ตรงกัน");
            return false;
        }

        return true;
    }

    // At least 8 characters with a digit and a letter, no whitespace
    private boolean validatePassword() {
        // For example "abc12345" passes, "abcdefgh" fails for lack of a digit, and "abc 12345"
        // fails because of the space.
        return Pattern.matches("^(?=.*[0-9])(?=.*[a-zA-Z])(?=\\S+$).{8,}$", password.getEditText().getText().toString());
    }

    /**
     * Not cancelable, so only the OK button closes it.
     */
    private void showDialogValidateFail() {
        new MaterialDialog.Builder(this)
                .title("รหัสผ่านของท่านง่ายเกินไป")
                .content("ควรประกอบด้วยตัวเลขและตัวอักษร รวมกันไม่น้อยกว่า 8 ตัวอักษร และไม่มีช่องว่าง")
                .cancelable(false)
                .positiveText("OK")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Dismissable notice used for each required-field message in validateForm.
     */
    private void showDialogShort(String content) {
        new MaterialDialog.Builder(this)
                .title("Required")
                .content(content)
                .positiveText("OK")
                .show();
    }

    private class OnBirthDayClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Today sets the limits of the picker: no date after today and none before 1 January
            // of the year 100 years back.
            final Calendar c = Calendar.getInstance();
            int dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
            int monthOfYear = c.get(Calendar.MONTH);
            int year = c.get(Calendar.YEAR);

            SpinnerDatePickerDialogBuilder builder = new SpinnerDatePickerDialogBuilder()
                    .context(RegisterActivity.this)
                    .callback(new OnDatePickerClick())
                    .spinnerTheme(R.style.NumberPickerStyle)
                    .showTitle(true)
                    .showDaySpinner(true)
                    .defaultDate(mYear, mMonth, mDate)
                    .maxDate(year, monthOfYear, dayOfMonth)
                    .minDate(year - 100, 0, 1);

            DatePickerDialog dialog = builder.build();
            dialog.show();
        }
    }

    private class OnSaveClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            // Nothing is built or started unless every check passes.
            if (validateForm()) {

                final Profile profile = new Profile();
                profile.setFirstName(fname.getEditText().getText().toString());
                profile.setLastName(lname.getEditText().getText().toString());
                profile.setAddress1(current_address.getEditText().getText().toString());
                profile.setZipCode(zipcode.getEditText().getText().toString());
                profile.setEmail(email.getEditText().getText().toString());
                // The email is also sent as the username.
                profile.setUsername(email.getEditText().getText().toString());
                profile.setPassword(password.getEditText().getText().toString());
                profile.setMobile(mobile.getEditText().getText().toString());
                profile.setProvinceId(currentProvince.getId());
                profile.setBirthday(currentBD);
                // The device id from the app singleton is attached to the registration.
                profile.setHardwareId(Asap.getInstance().getDeviceId(RegisterActivity.this));

                startActivityForResult(AddDriverLicenseActivity.createIntent(RegisterActivity.this,
                        profile, true), RC_REGISTER);

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK from the license step closes this screen; any other result leaves the
        // form filled in.
        if (requestCode == RC_REGISTER) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    private class OnPrivacyClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Opens the privacy policy page in whatever app handles web links.
            openWebPage("https://www.rental-company.example/en/privacy");
        }
    }

    /**
     * Opens the URL with an ACTION_VIEW intent; if no installed app can handle it, a long toast is
     * shown instead of the activity crashing.
     */
    public void openWebPage(String url) {
        try {
            Uri webpage = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No application can handle this request."
                    + " Please install a web browser or check your URL.", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }
}
