/*
 * Shows a form for editing the signed-in user's profile and sends the edited values to the server.
 * onCreate reads the Profile passed in the intent and starts a province download. When that
 * download succeeds it fills the fields through handleView. The birthday picker and province
 * dialog keep the chosen values in currentBD and currentProvince. OnSaveClick checks the form,
 * copies the fields back into currentProfile and posts them, and a successful reply finishes the
 * activity with RESULT_OK.
 */
package com.valrovan.asapcar;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import br.com.zbra.androidlinq.Linq;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.model.Profile;
import com.valrovan.asapcar.model.Province;
import com.valrovan.asapcar.model.ResponseProfile;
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

public class UpdateProfileActivity extends AppCompatActivity {



    /**
     * Intent extra key under which createIntent stores the Profile and onCreate reads it back.
     */
    public static final String EXTRA_PROFILE = "extra_Profile";
    public static final String EXTRA_CAR_REG = "extra_Car_RegId";
    public static final String EXTRA_PK = "extra_Package";
    public static final String EXTRA_LOCATION_ID = "extra_Location_Id";





    /**
     * Profile being edited. It is null when the intent had no extras, and then nothing is loaded.
     */
    private Profile currentProfile;
    private User user;
    private Dialog progressDialog;

    /**
     * Provinces with a non-null Thai name, sorted by that name. Index i matches index i of
     * provinceListName, which lets the dialog's chosen index be mapped back to a Province.
     */
    private List<Province> provinceList = new ArrayList<>();
    private List<String> provinceListName = new ArrayList<>();
    private Province currentProvince;

    /**
     * Default date for the birthday picker, with the month zero-based as in Calendar. It starts as
     * today and is updated after each pick, so the picker reopens on the last date chosen.
     */
    private int mDate;
    private int mMonth;
    private int mYear;

    private View back;
    private TextView birth_day;
    private TextView province;
    private TextInputLayout fname;
    private TextInputLayout lname;
    private TextInputLayout current_address;
    private TextInputLayout zipcode;
    private TextInputLayout email;
    private TextInputLayout password;
    private TextInputLayout re_password;
    private TextInputLayout mobile;
    private TextView save;

    /**
     * Birthday text sent on save. It holds the server's string until the picker replaces it with a
     * dd/MM/yyyy value.
     */
    private String currentBD;


    /**
     * Builds the launch intent. The Profile goes in as a Serializable extra, so the activity
     * receives its own deserialized copy to edit.
     */
    public static Intent createIntent(Context context, Profile model) {
        Intent intent = new Intent(context, UpdateProfileActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_PROFILE, model);
        intent.putExtras(bundle);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        // Called before setContentView, so the font-scale change is in place before the layout is
        // inflated.
        LimoTools.adjustFontScale(this, getResources().getConfiguration());


        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            currentProfile = (Profile) bundle.getSerializable(EXTRA_PROFILE);

        }




        setContentView(R.layout.activity_update_profile);

        // Starts the picker default at today; handleView resets it again after loading.
        Calendar now = Calendar.getInstance();
        mDate = now.get(Calendar.DATE);
        mMonth = now.get(Calendar.MONTH);
        mYear = now.get(Calendar.YEAR);

        // The user's token from here authenticates the profile update request.
        user = Asap.getInstance().getCurrentUser();


        back = findViewById(R.id.back);
        back.setOnClickListener(new OnBackClickListener());

        birth_day = findViewById(R.id.birth_day);
        province = findViewById(R.id.province);
        save = findViewById(R.id.save);


        fname = findViewById(R.id.fname);
        lname = findViewById(R.id.lname);
        current_address = findViewById(R.id.current_address);
        zipcode = findViewById(R.id.zipcode);
        email = findViewById(R.id.email);
        password = findViewById(R.id.password);
        re_password = findViewById(R.id.re_password);
        mobile = findViewById(R.id.mobile);


        birth_day.setOnClickListener(new OnBirthDayClick());
        province.setOnClickListener(new OnProvinceClick());
        save.setOnClickListener(new OnSaveClick());



        // The form is filled only after provinces arrive, because handleView needs currentProvince
        // to show the province name. The progress dialog cannot be cancelled, which keeps input
        // blocked until the callback dismisses it.
        if (currentProfile != null){
            progressDialog = ProgressDialog.show(this, "", "Loading", false);
            progressDialog.setCancelable(false);
            callApiGetProvince();
        }



    }

    /**
     * Copies the loaded profile into the widgets once the province list exists. Both password
     * fields are filled from the password stored by Asap, not from the profile.
     */
    private void handleView(){

        Calendar now = Calendar.getInstance();
        mDate = now.get(Calendar.DATE);
        mMonth = now.get(Calendar.MONTH);
        mYear = now.get(Calendar.YEAR);

        // currentBD takes the stored birthday, so saving without opening the picker resends the
        // original value.
        currentBD = currentProfile.getBirthday();

        birth_day.setText(currentProfile.getBirthday().trim());
        province.setText(currentProvince != null ? currentProvince.getNameTh().trim() : "");
        fname.getEditText().setText(currentProfile.getFirstName().trim());
        lname.getEditText().setText(currentProfile.getLastName().trim());
        current_address.getEditText().setText(currentProfile.getAddress1().trim());
        zipcode.getEditText().setText(currentProfile.getZipCode().trim());
        email.getEditText().setText(currentProfile.getEmail().trim());

        //password
        password.getEditText().setText(Asap.getInstance().getPW(this));
        re_password.getEditText().setText(Asap.getInstance().getPW(this));

        mobile.getEditText().setText(currentProfile.getMobile().trim());
    }

    /**
     * Sets the status bar to a colour resource, only on Lollipop and later.
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to have any effect.
     */
    private void setStatusBarColor(Activity activity, int color) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, color));
        }
    }

    /**
     * Loads provinces asynchronously. Both callbacks dismiss the progress dialog shown by
     * onCreate, and the form is filled only on a successful result that has data.
     */
    private void callApiGetProvince() {
        ApiControlBaseService.call().retrofit().create(CallApiService.class)
                .getProvince()
                .enqueue(new Callback<ResponseProvince>() {
                    @Override
                    public void onResponse(Call<ResponseProvince> call, Response<ResponseProvince> response) {
                        progressDialog.dismiss();
                        if (response.body() != null && response.body().isResult()) {
                            if (response.body().getData() != null) {
                                provinceList.clear();
                                // Replaces the list with a new filtered and sorted one; the
                                // clear() above empties only the old list.
                                provinceList = Linq.stream(response.body().getData())
                                        .where(i -> i.getNameTh() != null)
                                        .orderBy(Province::getNameTh).toList();


                                provinceListName.clear();
                                for (Province p : provinceList) {
                                    provinceListName.add(p.getNameTh());
                                    // Finds the province matching the profile's id. If none
                                    // matches, currentProvince stays null and the province field
                                    // is shown blank.
                                    if (p.getId() == currentProfile.getProvinceId()) {
                                        currentProvince = p;
                                    }
                                }


                             // Runs only when the body reports success with data. Any other reply
                             // leaves the form empty.
                             handleView();


                            }
                        } else {
                            Log.e("Error", "get province body :: " + response.body());
                            if (response.body() != null) {
                                Toast.makeText(UpdateProfileActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseProvince> call, Throwable t) {
                        progressDialog.dismiss();
                        Log.e("TAGG", "get province onFailure: " + t.getMessage());
                        Toast.makeText(UpdateProfileActivity.this, "get province fail", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private class OnBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }

    /**
     * Finishes without calling setResult, so the caller receives RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        finish();
    }


    private class OnBirthDayClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // These locals shadow the fields and always hold today. They bound the picker's range,
            // while the field values set the starting date.
            Calendar now = Calendar.getInstance();
            int mDate = now.get(Calendar.DATE);
            int mMonth = now.get(Calendar.MONTH);
            int mYear = now.get(Calendar.YEAR);

            // Opens at the last chosen date, limited to the past 100 years up to today
            SpinnerDatePickerDialogBuilder builder = new SpinnerDatePickerDialogBuilder()
                    .context(UpdateProfileActivity.this)
                    .callback(new OnDatePickerClick())
                    .spinnerTheme(R.style.NumberPickerStyle)
                    .showTitle(true)
                    .showDaySpinner(true)
                    .defaultDate(UpdateProfileActivity.this.mYear, UpdateProfileActivity.this.mMonth, UpdateProfileActivity.this.mDate)
                    .maxDate(mYear, mMonth, mDate)
                    .minDate(mYear - 100, 0, 1);
            DatePickerDialog dialog = builder.build();
            dialog.show();
        }
    }

    /**
     * Stores the pick as the next default and formats it as zero-padded dd/MM/yyyy. For example,
     * year 1990, monthOfYear 2 and day 5 give "05/03/1990", because the month is zero-based.
     */
    private class OnDatePickerClick implements DatePickerDialog.OnDateSetListener {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mDate = dayOfMonth;
            mMonth = monthOfYear;
            mYear = year;

            int m = monthOfYear + 1;
            String M = m < 10 ? "0" + m : "" + m;
            String D = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;

            String bd = "" + D + "/" + M + "/" + year;
            currentBD=bd;
            birth_day.setText(bd);

        }
    }

    /**
     * Index of the last province picked in the dialog, or -1 for no preselection. It is not set
     * from the loaded profile, so the first dialog opens with nothing checked.
     */
    private int indexProvince = -1;

    private class OnProvinceClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            callDialogProvince();
        }
    }

    /**
     * Lists provinceListName. The chosen index is read from the parallel provinceList, so both
     * lists must stay the same length and order.
     */
    private void callDialogProvince() {
        new MaterialDialog.Builder(this)
                .title("Province")
                .items(provinceListName)
                .itemsCallbackSingleChoice(indexProvince, new MaterialDialog.ListCallbackSingleChoice() {

                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // which is -1 when Choose is pressed with nothing selected; the current
                        // choice is then kept.
                        if (which != (-1)) {

                            indexProvince = which;
                            currentProvince = provinceList.get(indexProvince);
                            province.setText(text);
                        }

                        // Returning true lets the dialog accept the selection and close.
                        return true;
                    }
                })
                .positiveText("Choose")
                .canceledOnTouchOutside(false)
                .show();
    }

    private class OnSaveClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // validateForm has already confirmed that currentProvince is non-null before getId is
            // called below.
            if (validateForm()) {

                currentProfile.setBirthday(currentBD);
                currentProfile.setProvinceId(currentProvince.getId());
                currentProfile.setFirstName(fname.getEditText().getText().toString());
                currentProfile.setLastName(lname.getEditText().getText().toString());
                currentProfile.setAddress1(current_address.getEditText().getText().toString());
                // The form has a single address field, so the second address line is always sent
                // empty.
                currentProfile.setAddress2("");
                currentProfile.setZipCode(zipcode.getEditText().getText().toString());
                currentProfile.setEmail(email.getEditText().getText().toString());
                currentProfile.setPassword(password.getEditText().getText().toString());
                currentProfile.setMobile(mobile.getEditText().getText().toString());

                // Blocks input until the update callback dismisses this dialog.
                progressDialog = ProgressDialog.show(UpdateProfileActivity.this, "", "Loading", false);
                progressDialog.setCancelable(false);
                callApiUpdateProfile(currentProfile);
            }
        }
    }

    /**
     * Fills a missing hardware id or username from the values Asap stores, then posts every
     * profile field with the user's token. The password argument is read from Asap.getPW, not from
     * the profile.
     */
    private void callApiUpdateProfile(Profile mProfile) {

        if (mProfile.getHardwareId() == null || mProfile.getHardwareId().isEmpty()) {
            mProfile.setHardwareId(Asap.getInstance().getDeviceId(this));
        }

        if (mProfile.getUsername() == null || mProfile.getUsername().isEmpty()) {
            mProfile.setUsername(Asap.getInstance().getUserName(this));
        }

        ApiControlBaseService.call().retrofit().create(CallApiService.class)
                .editProfile(
                        user.getToken(),
                        mProfile.getFirstName(),
                        mProfile.getLastName(),
                        mProfile.getBirthday(),
                        mProfile.getAddress1(),
                        mProfile.getAddress2(),
                        mProfile.getProvinceId(),
                        mProfile.getZipCode(),
                        mProfile.getEmail(),
                        mProfile.getUsername(),
                        Asap.getInstance().getPW(this),
                        mProfile.getMobile(),
                        mProfile.getHardwareId(),
                        mProfile.getImageJsonString()
                )
                .enqueue(new Callback<ResponseProfile>() {
                    @Override
                    public void onResponse(Call<ResponseProfile> call, Response<ResponseProfile> response) {
                        // The response has already arrived, so cancelling here does not affect the
                        // result handling below.
                        call.cancel();
                        progressDialog.dismiss();

                        // Only a non-null body with result true closes the screen; the caller can
                        // check RESULT_OK to reload the profile. In every other case the user
                        // stays on the form and can retry.
                        if (response.body() != null && response.body().isResult()) {
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            Log.e("Error", "body :: " + response.body());
                            if (response.body() != null) {
                                Toast.makeText(UpdateProfileActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseProfile> call, Throwable t) {
                        progressDialog.dismiss();
                        Log.d("TAGG", "Upload profile onFailure: " + t.getMessage());
                        Toast.makeText(UpdateProfileActivity.this, "update profile fail", Toast.LENGTH_SHORT).show();
                    }
                });


    }

    /**
     * Checks run in a fixed order and stop at the first failure, each showing one dialog. The
     * eight text fields must be non-empty, and spaces alone count as filled. After them, a
     * province and then a birthday must be present, and each has its own message.
     */
    private boolean validateForm() {

        if (TextUtils.isEmpty(fname.getEditText().getText().toString())) {

            showDialogShort("กรุณาระบุข้อมูลให้ครบถ้วน");

            return false;
        }

        if (TextUtils.isEmpty(lname.getEditText().getText().toString())) {

            showDialogShort("กรุณาระบุข้อมูลให้ครบถ้วน");

            return false;
        }

        if (TextUtils.isEmpty(current_address.getEditText().getText().toString())) {

            showDialogShort("กรุณาระบุข้อมูลให้ครบถ้วน");

            return false;
        }
        if (TextUtils.isEmpty(zipcode.getEditText().getText().toString())) {
            showDialogShort("กรุณาระบุข้อมูลให้ครบถ้วน");
            return false;
        }

        if (TextUtils.isEmpty(email.getEditText().getText().toString())) {
            showDialogShort("กรุณาระบุข้อมูลให้ครบถ้วน");
            return false;
        }

        if (TextUtils.isEmpty(password.getEditText().getText().toString())) {

            showDialogShort("กรุณาระบุข้อมูลให้ครบถ้วน");

            return false;
        }

        if (TextUtils.isEmpty(re_password.getEditText().getText().toString())) {

            showDialogShort("กรุณาระบุข้อมูลให้ครบถ้วน");

            return false;
        }

        if (TextUtils.isEmpty(mobile.getEditText().getText().toString())) {

            showDialogShort("กรุณาระบุข้อมูลให้ครบถ้วน");

            return false;
        }

        if (currentProvince == null) {

            showDialogShort("กรุณาเลือกจังหวัด");

            return false;
        }

        if (currentBD==null||currentBD.isEmpty()) {

            showDialogShort("กรุณาระบุวันเกิดของท่าน");
            return false;
        }



        return true;
    }

    /**
     * Requires at least one digit, at least one letter and no whitespace, with 5 or more
     * characters. For example, "abc12" matches, while "abcde" (no digit) and "ab 12" (has a space)
     * do not.
     */
    private boolean validatePassword() {
        String pw = password.getEditText().getText().toString();
        String pattern = "^(?=.*[0-9])(?=.*[a-zA-Z])(?=\\S+$).{5,}$";
        if (Pattern.matches(pattern, pw)) {

            return true;
        }

        return false;
    }

    /**
     * Explains the validatePassword rules in a dialog that can only be closed with its OK button.
     */
    private void showDialogValidateFail() {
        new MaterialDialog.Builder(UpdateProfileActivity.this)
                .title("รหัสผ่านของท่านง่ายเกินไป")
                .content("ควรประกอบด้วยตัวเลขและตัวอักษร รวมกันไม่น้อยกว่า 5 ตัวอักษร และไม่มีช่องว่าง")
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
     * Generic dialog used by validateForm for every failed check.
     */
    private void showDialogShort(String message) {
        new MaterialDialog.Builder(UpdateProfileActivity.this)
                .title("Required")
                .content(message)
                .positiveText("OK")
                .show();
    }
}
