/*
 * Verifies the one-time code for a password reset against the code received in the launch intent,
 * and lets the user ask for a new one. The intent built by createIntent carries the mobile number,
 * the expected OTP and a member token, and onCreate reads them back, shows the formatted number
 * and starts a five-minute CountDownTimer built in the instance initializer. When that timer
 * finishes it clears isCanEqualOTP, so OnNext rejects even a matching code until a resend
 * succeeds. A successful resend stores the new OTP, sets the flag again and restarts the timer. A
 * matching, unexpired code opens ResetPasswordConfirmActiviy with the token.
 */
package com.valrovan.asapcar.newregister;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.valrovan.asapcar.model.ForgotPassword;
import com.valrovan.asapcar.model.ResponseOTPForgot;
import com.chaos.view.PinView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetOTPVerifyActiviy extends AppCompatActivity {

    private static String TAG = ResetOTPVerifyActiviy.class.getSimpleName();
    private PinView pinView;
    private ImageButton btNext,btBack;
    private Dialog progressDialog;
    private TextView mobile,txtErrorOTP,tvResend,tvWillResend;
    /**
     * Cleared by the timer's onFinish and set again by a successful resend; OnNext accepts a
     * matching code only while this is true.
     */
    private boolean isCanEqualOTP = true;
    String mobileno = "";
    /**
     * Filled from the launch extras, then replaced by each successful resend.
     */
    String otpCheck = "";

    public static final String EXTRA_MOBILE_NUMBER = "extra_mobile_number";
    public static final String EXTRA_OTP_CHECK = "extra_otp_check";
    public static final String EXTRA_TOKEN_RETURN = "extra_token_return";

    /**
     * Passed unchanged to the confirm screen, which sends it with the new password.
     */
    String tokenMemberReturn = "";

    /**
     * The third argument is stored under EXTRA_OTP_CHECK and becomes the expected code; onCreate
     * reads all three values back as strings.
     */
    public static Intent createIntent(Context context, String mobile,String errorOTP,String tokenMemberReturn) {

        Intent intent = new Intent(context, ResetOTPVerifyActiviy.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_MOBILE_NUMBER, mobile);
        bundle.putSerializable(EXTRA_OTP_CHECK, errorOTP);
        bundle.putSerializable(EXTRA_TOKEN_RETURN, tokenMemberReturn);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_otp_verify);

        Bundle bundle = this.getIntent().getExtras();
        // Without extras the three fields keep their empty defaults.
        if (bundle != null){
            mobileno = bundle.getString(EXTRA_MOBILE_NUMBER,"");
            otpCheck = bundle.getString(EXTRA_OTP_CHECK,"");
            tokenMemberReturn = bundle.getString(EXTRA_TOKEN_RETURN,"");
        }

        btNext = (ImageButton)findViewById(R.id.bt_next);
        btBack = (ImageButton)findViewById(R.id.bt_back);
        txtErrorOTP = (TextView)findViewById(R.id.fix_error_otp);
        mobile = (TextView)findViewById(R.id.mobile);
        pinView = (PinView)findViewById(R.id.firstPinView);
        tvResend = (TextView)findViewById(R.id.tv_resend);
        tvWillResend = (TextView)findViewById(R.id.txt_fix2);

        btNext.setOnClickListener(new OnNext());
        btBack.setOnClickListener(new ClickBack());
        tvResend.setOnClickListener(new OnResendClick());
        mobile.setText(formatPhoneNumber(mobileno));
        // A "TH" language setting picks the Thai next-button image; any other value uses the
        // default image.
        if (Asap.getInstance().getlanguageApp().equals("TH")){
            btNext.setImageResource(R.drawable.ico_next_th);
        }else {
            btNext.setImageResource(R.drawable.ico_next);
        }

        // The timer object already exists here because instance initializers run during
        // construction, before onCreate.
        startUpdateCountDown();
    }

    // Formats the last ten digits as "(+66) xx xxxx xxxx"
    public static String formatPhoneNumber(String phone){
        // Inputs shorter than nine characters get only the prefix, with no spacing.
        if (phone.length() < 9) {
            return "(+66) " + phone;
        }
        // Traced for "0812345678": this step gives "081234 5678", the next keeps the last ten
        // characters to give "(+66) 81234 5678", and the last inserts a space eight from the end
        // to give "(+66) 81 234 5678"; the nine-digit "812345678" gives the same result.
        String format = phone.substring(0,phone.length() - 4)+" "+phone.substring(phone.length() - 4,phone.length());
        Log.i(TAG,"number 1 = "+format);
        format = "(+66) "+format.substring(format.length() - 10,format.length());
        Log.i(TAG,"number 2 = "+format);
        format = format.substring(0,format.length() - 8)+" "+format.substring(format.length() - 8,format.length());
        Log.i(TAG,"number 3 = "+format);
        return format;
    }

    private class OnResendClick implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            // The dialog cannot be cancelled, so it blocks the screen until either callback branch
            // dismisses it.
            progressDialog = ProgressDialog.show(ResetOTPVerifyActiviy.this, "", "Loading", false);
            progressDialog.setCancelable(false);
            callApiSendOTP();
        }
    }

    private void callApiSendOTP(){
        CallApiService apiService = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        // Logs only whether the first token exists, never its value.
        Log.i(TAG,"FirstToekn = "+(Asap.getInstance().getFirstToken() != null ? "[hidden]" : "null"));
        // Same request as the mobile-entry screen, using the number from the intent, an empty
        // third argument and the literal "FORGOT".
        Call<ResponseOTPForgot> call = apiService.sendOTPNew(mobileno,Asap.getInstance().getlanguageApp(),"",Asap.getInstance().getFirstToken(),"FORGOT");
        call.enqueue(new Callback<ResponseOTPForgot>() {
            @Override
            public void onResponse(Call<ResponseOTPForgot> call, Response<ResponseOTPForgot> response) {
                progressDialog.dismiss();
                // A null body, as with a non-2xx reply, or a false result is handled as a failure.
                if (response.body() != null && response.body().isResult()){
                    isCanEqualOTP = true;
                    // Takes the first data entry, so a successful body must carry at least one.
                    ForgotPassword item = response.body().getData().get(0);
                    // The flag has already been restored above and the new code replaces the old
                    // one before the timer restarts, giving a fresh five minutes.
                    otpCheck = item.getOtp();
                    startUpdateCountDown();
                }else {
                    Log.e("Error", "SendOTP body :: " + response.body());
                    // Shows the server message when a body exists, otherwise the HTTP status
                    // message.
                    Toast.makeText(ResetOTPVerifyActiviy.this, "" + (response.body() != null ? response.body().getMessage() : response.message()), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseOTPForgot> call, Throwable t) {
                progressDialog.dismiss();
                Log.d("TAGG", "SendOTP onFailure: " + t.getMessage());
                Toast.makeText(ResetOTPVerifyActiviy.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private class OnNext implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // Case is ignored; the typed code must equal the latest received OTP.
            if (otpCheck.equalsIgnoreCase(pinView.getText().toString())){
                if (isCanEqualOTP){
                    txtErrorOTP.setVisibility(View.GONE);
                    startActivityForResult(ResetPasswordConfirmActiviy.createIntent(ResetOTPVerifyActiviy.this,tokenMemberReturn),RC_RESET_PASSWORD);
                }else {
                    // The code matches but the timer has run out; this shows the same error view
                    // as a wrong code.
                    txtErrorOTP.setVisibility(View.VISIBLE);
                }
            }else {
                txtErrorOTP.setVisibility(View.VISIBLE);
            }
        }
    }

    private class ClickBack implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            finish();
        }
    }

    private CountDownTimer timerUpdate;
    private boolean countDownTimerUpdateIsRunning;
    /**
     * Cancelling and starting the same timer object resets it to the full five minutes. The
     * running flag is set only by a tick, so it stays false between start and the first tick.
     */
    private void startUpdateCountDown() {
        if (countDownTimerUpdateIsRunning) {
            timerUpdate.cancel();
        }
        timerUpdate.start();
    }

    private final int RC_RESET_PASSWORD = 11;

    @Override
    protected void onDestroy() {
        if (timerUpdate != null) {
            timerUpdate.cancel();
        }
        countDownTimerUpdateIsRunning = false;
        super.onDestroy();
    }

    /**
     * Stops the timer only when a tick has marked it running, and clears the flag with it.
     */
    private void cancelCountDownUpdate() {
        if (countDownTimerUpdateIsRunning) {
            if (timerUpdate != null) {
                timerUpdate.cancel();
                countDownTimerUpdateIsRunning = false;
            }
        }
    }

    {
        // The OTP stays valid for five minutes; after that it can no longer be accepted
        timerUpdate = new CountDownTimer(300000, 1000) {

            // Runs about once a second; with 125000 ms left, 125 seconds gives "02:05".
            public void onTick(long millisUntilFinished) {
                tvWillResend.setText("The OTP will expire in " + String.format("%02d:%02d", (millisUntilFinished / 1000) / 60, (millisUntilFinished / 1000) % 60));
                countDownTimerUpdateIsRunning = true;
            }

            public void onFinish() {
                countDownTimerUpdateIsRunning = false;
                // While the activity is finishing this returns early, before the flag or the label
                // is changed.
                if (isFinishing()) return;
                Log.i(TAG, "Finish");
                isCanEqualOTP = false;
                tvWillResend.setText("The OTP will expire in 00:00");
            }
        };
    }
}
