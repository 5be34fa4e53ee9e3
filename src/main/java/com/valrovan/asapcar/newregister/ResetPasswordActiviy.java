/*
 * First step of the password reset: the user enters a mobile number and Next asks the server to
 * send a reset OTP. A successful reply opens ResetOTPVerifyActiviy with the typed number, the OTP
 * from the reply and the member token. A rejected number or a network error shows the
 * mobile-number error view instead. The close icon clears the field.
 */
package com.valrovan.asapcar.newregister;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.model.ForgotPassword;
import com.valrovan.asapcar.model.ResponseOTPForgot;
import com.google.android.material.textfield.TextInputEditText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordActiviy extends AppCompatActivity {

    private ImageButton btNext,btBack;
    private TextView txtErrorMobile;
    private TextInputEditText etMobileNo;
    private Dialog progressDialog;
    /**
     * Request code passed when launching the OTP screen.
     */
    private final int RC_RESET_PASSWORD = 11;
    private ImageView imgClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password_new);

        btNext = (ImageButton)findViewById(R.id.bt_next);
        btBack = (ImageButton)findViewById(R.id.bt_back);
        txtErrorMobile = (TextView)findViewById(R.id.fix_error_mobile);
        etMobileNo = (TextInputEditText) findViewById(R.id.txt_contact);
        imgClose = (ImageView)findViewById(R.id.close);

        btBack.setOnClickListener(new ClickBack());
        btNext.setOnClickListener(new OnNext());
        imgClose.setOnClickListener(new OnClose());
        // A "TH" language setting picks the Thai next-button image; any other value uses the
        // default.
        if (Asap.getInstance().getlanguageApp().equals("TH")){
            btNext.setImageResource(R.drawable.ico_next_th);
        }else {
            btNext.setImageResource(R.drawable.ico_next);
        }
    }

    private class OnClose implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // Only the text and focus are cleared; the error view keeps its current visibility.
            etMobileNo.setText("");
            etMobileNo.clearFocus();
        }
    }

    private class ClickBack implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            finish();
        }
    }

    private class OnNext implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // The dialog cannot be cancelled and is dismissed in both callback branches.
            progressDialog = ProgressDialog.show(ResetPasswordActiviy.this, "", "Loading", false);
            progressDialog.setCancelable(false);
            callApiSendOTP();
        }
    }

    private void callApiSendOTP(){
        CallApiService apiService = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        // The field text is sent exactly as typed, with no local format check, an empty third
        // argument and the literal "FORGOT".
        Call<ResponseOTPForgot> call = apiService.sendOTPNew(etMobileNo.getText().toString(),Asap.getInstance().getlanguageApp(),"",Asap.getInstance().getFirstToken(),"FORGOT");
        call.enqueue(new Callback<ResponseOTPForgot>() {
            @Override
            public void onResponse(Call<ResponseOTPForgot> call, Response<ResponseOTPForgot> response) {
                progressDialog.dismiss();
                // A null body or a false result shows the mobile-number error.
                if (response.body() != null && response.body().isResult()){
                    txtErrorMobile.setVisibility(View.GONE);
                    // Takes the first data entry, so a successful body must carry at least one.
                    ForgotPassword item = response.body().getData().get(0);
                    // The field is read again here, so the number passed on is whatever the field
                    // holds when the reply arrives.
                    startActivityForResult(ResetOTPVerifyActiviy.createIntent(ResetPasswordActiviy.this,etMobileNo.getText().toString(),item.getOtp(),item.getTokenMemberReturn()),RC_RESET_PASSWORD);
                }else {
                    txtErrorMobile.setVisibility(View.VISIBLE);
                    Log.e("Error", "SendOTP body :: " + response.body());
                }
            }

            @Override
            public void onFailure(Call<ResponseOTPForgot> call, Throwable t) {
                progressDialog.dismiss();
                // A network failure shows the same error as a rejected number.
                txtErrorMobile.setVisibility(View.VISIBLE);
                Log.d("TAGG", "SendOTP onFailure: " + t.getMessage());
            }
        });
    }

}
