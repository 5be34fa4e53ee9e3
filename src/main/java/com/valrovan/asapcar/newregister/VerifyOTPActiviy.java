/*
 * Confirms a new member's mobile number with a one-time code, then creates the account. The
 * expected code arrives as an extra and is compared on the device with what the user types into
 * the PinView. Only on a match is saveMemberNew called with the registration details, and its
 * success opens SignUpSuccessActiviy. The resend link requests a fresh code and overwrites
 * otpCheck, so after a resend only the newest code matches. The single progressDialog field is
 * shown before each network call and dismissed in every callback of that call.
 */
package com.valrovan.asapcar.newregister;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.model.ResponseOTPForgot;
import com.chaos.view.PinView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyOTPActiviy extends AppCompatActivity {
    public static final String EXTRA_MOBILE_NUMBER = "extra_mobile_number";
    public static final String EXTRA_OTP_CHECK = "extra_otp_check";
    public static final String EXTRA_TOKEN_RETURN = "extra_token_return";
    public static final String EXTRA_FULLNAME = "extra_fullname";
    public static final String EXTRA_EMAIL = "extra_email";
    public static final String EXTRA_PASSWORD = "extra_password";
    public static final String EXTRA_GOOGLE_ID = "extra_google_id";
    public static final String EXTRA_FACEBOOK_ID = "extra_facebook_id";
    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_COUNTRY_CODE = "extra_country_code";
    private static String TAG = "VerifyOTPActiviy";
    /**
     * Request code used when opening the sign-up success screen; this class does not override
     * onActivityResult.
     */
    private final int RC_RESET_PASSWORD = 11;
    String mobileno = "", otpCheck = "", tokenMemberReturn = "", type = "", fullname = "", email = "", password = "", facebookID = "", googleID = "", countryCode = "";
    private PinView pinView;
    private ImageButton btVerify;
    private ImageButton btBack;
    private Dialog progressDialog;
    private TextView txtErrorOTP, mobile, tvResend;

    /**
     * Stores every argument as an extra; a null argument comes back in onCreate as the empty
     * default.
     */
    public static Intent createIntent(Context context, String mobileno, String otpCheck, String tokenMemberReturn, String fullname, String email, String password, String ggid, String fbid, String type, String countryCode) {
        Intent intent = new Intent(context, VerifyOTPActiviy.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_MOBILE_NUMBER, mobileno);
        bundle.putSerializable(EXTRA_OTP_CHECK, otpCheck);
        bundle.putSerializable(EXTRA_TOKEN_RETURN, tokenMemberReturn);
        bundle.putSerializable(EXTRA_FULLNAME, fullname);
        bundle.putSerializable(EXTRA_EMAIL, email);
        bundle.putSerializable(EXTRA_PASSWORD, password);
        bundle.putSerializable(EXTRA_GOOGLE_ID, ggid);
        bundle.putSerializable(EXTRA_FACEBOOK_ID, fbid);
        bundle.putSerializable(EXTRA_TYPE, type);
        bundle.putSerializable(EXTRA_COUNTRY_CODE, countryCode);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_otp);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mobileno = bundle.getString(EXTRA_MOBILE_NUMBER, "");
            otpCheck = bundle.getString(EXTRA_OTP_CHECK, "");
            tokenMemberReturn = bundle.getString(EXTRA_TOKEN_RETURN, "");
            fullname = bundle.getString(EXTRA_FULLNAME, "");
            email = bundle.getString(EXTRA_EMAIL, "");
            password = bundle.getString(EXTRA_PASSWORD, "");
            googleID = bundle.getString(EXTRA_GOOGLE_ID, "");
            facebookID = bundle.getString(EXTRA_FACEBOOK_ID, "");
            type = bundle.getString(EXTRA_TYPE, "");
            countryCode = bundle.getString(EXTRA_COUNTRY_CODE, "");
        }

        btVerify = (ImageButton) findViewById(R.id.bt_verify);
        btBack = (ImageButton) findViewById(R.id.bt_back);
        txtErrorOTP = (TextView) findViewById(R.id.fix_error_otp);
        pinView = (PinView) findViewById(R.id.firstPinView);
        mobile = (TextView) findViewById(R.id.mobile);
        tvResend = (TextView) findViewById(R.id.tv_resend);
        btBack.setOnClickListener(new ClickBack());
        btVerify.setOnClickListener(new OnSignup());
        tvResend.setOnClickListener(new OnResendClick());
        // Shows the number with its country code; for example, code "66" and "0812345678" appear
        // as "(66) 81 234 5678".
        mobile.setText(formatPhoneNumber(countryCode,mobileno));
        if (Asap.getInstance().getlanguageApp().equals("TH")) {
            btVerify.setImageResource(R.drawable.ico_verify_th);
        } else {
            btVerify.setImageResource(R.drawable.ico_verify);
        }
    }

    // Formats the number as "(code) xxx xxx xxxx" from its last digits
    public static String formatPhoneNumber(String code,String strNum){
        // Numbers shorter than nine characters are shown unchanged after the code, which also
        // keeps the substrings below within range.
        if (strNum.length() < 9) {
            return "(" + code + ") " + strNum;
        }
        // Traced with "0812345678", this gives "081234 5678", with a space before the last four
        // digits.
        String number = strNum.substring(0, strNum.length() - 4) + " " + strNum.substring(strNum.length() - 4, strNum.length());
        Log.d(TAG, "formatPhoneNumber 1 = "+number);
        // Keeps only the last ten characters, which are the last nine digits plus the space, so
        // "081234 5678" becomes "81234 5678" and the leading zero is dropped.
        String formatted = "("+code+") " + number.substring(number.length() - 10,number.length());
        Log.d(TAG, "formatPhoneNumber 2 = "+formatted);
        // A space is inserted eight characters from the end, so "(66) 81234 5678" becomes "(66) 81
        // 234 5678".
        String formatted1 = formatted.substring(0, formatted.length() - 8) + " " + formatted.substring(formatted.length() - 8, formatted.length());
        Log.d(TAG, "formatPhoneNumber 3 = "+formatted1);
        return formatted1;
    }


    private class OnSignup implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The code is checked locally with a case-insensitive comparison; on a mismatch only
            // the error label is shown, nothing is sent, and the user can try again.
            if (otpCheck.equalsIgnoreCase(pinView.getText().toString())) {
                txtErrorOTP.setVisibility(View.GONE);
                progressDialog = ProgressDialog.show(VerifyOTPActiviy.this, "", "Loading", false);
                progressDialog.setCancelable(false);
                callSavemember();
            } else {
                txtErrorOTP.setVisibility(View.VISIBLE);
            }
        }
    }

    private class ClickBack implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            finish();
        }
    }

    private class OnResendClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            progressDialog = ProgressDialog.show(VerifyOTPActiviy.this, "", "Loading", false);
            progressDialog.setCancelable(false);
            callApiSendOTP();
        }
    }

    private void callApiSendOTP() {
        CallApiService callApiService = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        // Requests a new code for mobileno with purpose "FORGOT" and the first token from Asap;
        // the country code is not part of this request.
        Call<ResponseOTPForgot> call = callApiService.sendOTPNew(mobileno, Asap.getInstance().getlanguageApp(), "", Asap.getInstance().getFirstToken(), "FORGOT");
        call.enqueue(new Callback<ResponseOTPForgot>() {
            @Override
            public void onResponse(Call<ResponseOTPForgot> call, Response<ResponseOTPForgot> response) {
                progressDialog.dismiss();
                if (response.body() != null && response.body().isResult()) {
                    // Only the first element's otp is used, and it replaces the expected code, so
                    // any earlier code stops matching.
                    otpCheck = response.body().getData().get(0).getOtp();
                } else {
                    Log.e("Error", "SendOTP body :: " + response.body());
                    // Shows the server message when a body exists, otherwise the HTTP status
                    // message.
                    Toast.makeText(VerifyOTPActiviy.this, "" + (response.body() != null ? response.body().getMessage() : response.message()), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseOTPForgot> call, Throwable t) {
                progressDialog.dismiss();
                Log.d("TAGG", "SendOTP onFailure: " + t.getMessage());
                Toast.makeText(VerifyOTPActiviy.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void callSavemember() {
        CallApiService callApiService = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        // Sends the registration details with the country code and notification token; the typed
        // code is not sent, because it was already checked on the device.
        Call<ResponseOTPForgot> call = callApiService.saveMemberNew(Asap.getInstance().getlanguageApp(), fullname, email, password, countryCode, mobileno, Asap.getInstance().gettokenNoti(), googleID, facebookID);
        call.enqueue(new Callback<ResponseOTPForgot>() {
            @Override
            public void onResponse(Call<ResponseOTPForgot> call, Response<ResponseOTPForgot> response) {
                progressDialog.dismiss();
                if (response.body() != null && response.body().isResult()) {
                    // Passes the same email and password on so the next screen can log the new
                    // member in; this screen stays on the back stack below it until that screen
                    // clears the task.
                    startActivityForResult(SignUpSuccessActiviy.createIntent(VerifyOTPActiviy.this, mobileno, fullname, email, password, googleID, facebookID, type), RC_RESET_PASSWORD);
                } else

                    Toast.makeText(VerifyOTPActiviy.this, "" + (response.body() != null ? response.body().getMessage() : response.message()), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<ResponseOTPForgot> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(VerifyOTPActiviy.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
