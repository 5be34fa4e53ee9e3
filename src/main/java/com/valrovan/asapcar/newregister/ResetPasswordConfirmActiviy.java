/*
 * Final input step of the password reset: the user types a new password twice and it is sent along
 * with the member token received from the OTP screen. OnNext checks that both entries are equal
 * and that the first passes validatePassword, showing one shared error view when either check
 * fails. Only then is resetPassword2 called with the app language, the token and the password.
 * Success opens ResetPasswordSuccessActiviy, and failure shows a toast.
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
import com.valrovan.asapcar.model.ResponseLogin;
import com.google.android.material.textfield.TextInputEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordConfirmActiviy extends AppCompatActivity {

    private ImageButton btNext,btBack;
    private Dialog progressDialog;
    private TextView txtErrorPassword;
    TextInputEditText tfPassword,tfConfirmPassword;

    public static final String EXTRA_TOKEN_RETURN = "extra_token_return";

    /**
     * Stays empty when the intent has no extras, and is sent as it stands.
     */
    String tokenMemberReturn = "";

    /**
     * Builds the launch intent carrying only the token, which onCreate reads back.
     */
    public static Intent createIntent(Context context,String tokenReturn) {

        Intent intent = new Intent(context, ResetPasswordConfirmActiviy.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_TOKEN_RETURN, tokenReturn);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password_confirm);

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null){
            tokenMemberReturn = bundle.getString(EXTRA_TOKEN_RETURN,"");
        }

        btNext = (ImageButton)findViewById(R.id.bt_next);
        btBack = (ImageButton)findViewById(R.id.bt_back);
        txtErrorPassword = (TextView)findViewById(R.id.txt_fix2);
        tfPassword = (TextInputEditText)findViewById(R.id.txt_password);
        tfConfirmPassword = (TextInputEditText)findViewById(R.id.txt_confirm_password);

        btNext.setOnClickListener(new OnNext());
        btBack.setOnClickListener(new ClickBack());

        if (Asap.getInstance().getlanguageApp().equals("TH")){
            btNext.setImageResource(R.drawable.ico_next_th);
        }else {
            btNext.setImageResource(R.drawable.ico_next);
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
            // Exact, case-sensitive comparison, done before the strength rule so a mismatch never
            // reaches validation.
            if (tfPassword.getText().toString().equals(tfConfirmPassword.getText().toString())){
                txtErrorPassword.setVisibility(View.GONE);
                // Only the first field is validated, which is enough because both are equal at
                // this point.
                if (validatePassword()){
                    // A non-cancelable dialog stays up until the callback dismisses it.
                    progressDialog = ProgressDialog.show(ResetPasswordConfirmActiviy.this, "", "Loading", false);
                    progressDialog.setCancelable(false);
                    callResetPassword(tfPassword.getText().toString(),tfConfirmPassword.getText().toString());
                }else {
                    txtErrorPassword.setVisibility(View.VISIBLE);
                }
            }else {
                txtErrorPassword.setVisibility(View.VISIBLE);
            }
        }
    }

    private void callResetPassword(String password,String confirmPassword){
        CallApiService apiService = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        // Only the password is sent; OnNext has already checked that the confirmation equals it.
        Call<ResponseLogin> call = apiService.resetPassword2(Asap.getInstance().getlanguageApp(),tokenMemberReturn,password);
        call.enqueue(new Callback<ResponseLogin>() {
            @Override
            public void onResponse(Call<ResponseLogin> call, Response<ResponseLogin> response) {
                progressDialog.dismiss();
                // A null body or a false result gives the "Reset password fail" toast.
                if (response.body() != null && response.body().isResult()){
                    // This screen is not finished, so it stays beneath the success screen until
                    // that screen clears the task.
                    startActivity(new Intent(ResetPasswordConfirmActiviy.this, ResetPasswordSuccessActiviy.class));
                }else {
                    Log.e("Error", "Login body :: " + response.body());
                    Toast.makeText(ResetPasswordConfirmActiviy.this, "Reset password fail", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseLogin> call, Throwable t) {
                progressDialog.dismiss();
                Log.d("TAGG", "Login onFailure: " + t.getMessage());
                Toast.makeText(ResetPasswordConfirmActiviy.this, "Login fail", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // At least 8 characters, one digit, one letter and no whitespace
    private boolean validatePassword() {
        // For example "abc12345" matches, "abcdefgh" fails for lack of a digit and "abc 12345"
        // fails on the space; the lookaheads test the conditions and .{8,} sets the length.
        String regex = "^(?=.*[0-9])(?=.*[a-zA-Z])(?=\\S+$).{8,}$";

        Pattern patten = Pattern.compile(regex);
        Matcher matcher;
        matcher = patten.matcher(tfPassword.getText().toString());
        return matcher.matches();
    }


}
