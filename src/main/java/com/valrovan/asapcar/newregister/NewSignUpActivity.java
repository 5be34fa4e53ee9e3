/*
 * Collects full name, email, password and mobile number, checks them all together, and on success
 * asks the server for an OTP, then opens VerifyOTPActiviy with the form values, the OTP and the
 * returned member token. The country code is read from the Asap singleton rather than from an
 * input field, and it is read again when the country picker returns RESULT_OK. Policy acceptance
 * lives in isAcceptPolicy: tapping the row toggles it, while the terms link fetches the policy
 * text and opens PolicyActivity, whose RESULT_OK sets it to true. Both network calls share the
 * single progressDialog field and dismiss it in their callbacks.
 */
package com.valrovan.asapcar.newregister;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.PolicyActivity;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.databinding.ActivityNewSignupBinding;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.model.ForgotPassword;
import com.valrovan.asapcar.model.ResponseOTPForgot;
import com.valrovan.asapcar.model.ResponsePolicy;

import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Sign-up form of the new flow: checks the fields, asks for the OTP and goes on to VerifyOTPActiviy. */
public class NewSignUpActivity extends AppCompatActivity {
    private static final int RC_SELECT_COUNTRY = 1101;
    private static final int RC_POLICY = 7777;
    /**
     * Flow type passed on to VerifyOTPActiviy together with the form values.
     */
    private static final String TYPE_REGISTER = "REGISTER";

    private ActivityNewSignupBinding binding;
    private Dialog progressDialog;
    /**
     * Starts false on every launch, so the user must accept each time; it is changed only through
     * setAcceptPolicy so the check icon and error label stay in step.
     */
    private boolean isAcceptPolicy = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());
        binding = ActivityNewSignupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.back.setOnClickListener(v -> finish());
        binding.btCode.setOnClickListener(v -> startActivityForResult(new Intent(this, SelectCountryDialog.class), RC_SELECT_COUNTRY));
        // The whole row toggles, so a second tap un-accepts; the terms link below can only set
        // acceptance to true, through the policy screen's result.
        binding.policyLayout.setOnClickListener(v -> setAcceptPolicy(!isAcceptPolicy));
        binding.acceptTerm.setOnClickListener(v -> callApiPolicy());
        binding.btSignup.setOnClickListener(new OnSignup());
        setMobileCode();
        // The "TH" language setting gets its own next-button image.
        if (Asap.getInstance().getlanguageApp().equals("TH")) {
            binding.btSignup.setImageResource(R.drawable.ico_next_th);
        } else {
            binding.btSignup.setImageResource(R.drawable.ico_next);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches act only on RESULT_OK, so cancelling either screen leaves the code and the
        // acceptance unchanged.
        if (requestCode == RC_SELECT_COUNTRY && resultCode == RESULT_OK) {
            setMobileCode();
        } else if (requestCode == RC_POLICY && resultCode == RESULT_OK) {
            setAcceptPolicy(true);
        }
    }

    /**
     * With no stored code the button text is left as it was, so the layout's default label stays
     * until a country is picked.
     */
    private void setMobileCode() {
        String code = Asap.getInstance().getMobileCode();
        if (code != null && !code.isEmpty()) {
            binding.btCode.setText(code);
        }
    }

    /**
     * Accepting hides the policy error, but un-accepting does not show it; validateForm shows it
     * on the next submit.
     */
    private void setAcceptPolicy(boolean accept) {
        isAcceptPolicy = accept;
        binding.iconAgree.setImageResource(accept ? R.drawable.icon_check_active : R.drawable.icon_check);
        if (accept) {
            binding.errorPolicy.setVisibility(View.GONE);
        }
    }

    private class OnSignup implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The dialog is created only after validation passes, and callApiSendOTP's callbacks
            // dismiss it; setCancelable(false) keeps a back press from hiding it while the request
            // runs.
            if (validateForm()) {
                progressDialog = ProgressDialog.show(NewSignUpActivity.this, "", "Loading", false);
                progressDialog.setCancelable(false);
                callApiSendOTP();
            }
        }
    }

    // Shows the error of every field that fails
    private boolean validateForm() {
        String fullname = binding.txtFullname.getText().toString().trim();
        String email = binding.txtEmail.getText().toString().trim();
        // Name and email are trimmed but the password is not, so leading or trailing spaces fail
        // its no-whitespace rule.
        String password = binding.txtPassword.getText().toString();
        String code = Asap.getInstance().getMobileCode();
        String contact = binding.txtContact.getText().toString().trim();

        boolean okFullname = !fullname.isEmpty();
        boolean okEmail = Patterns.EMAIL_ADDRESS.matcher(email).matches();
        // The confirm field must match exactly, and a mismatch shows the same error label as a
        // weak password.
        boolean okPassword = validatePassword(password) && password.equals(binding.txtConfirmPassword.getText().toString());
        // Needs a stored country code plus 9 to 15 digits and nothing else: "0812345678" (10
        // digits) passes, "081-234-5678" fails on the dashes, and "12345678" fails at 8 digits.
        boolean okContact = code != null && !code.isEmpty() && Pattern.matches("^[0-9]{9,15}$", contact);

        binding.errorFullname.setVisibility(okFullname ? View.GONE : View.VISIBLE);
        binding.errorEmail.setVisibility(okEmail ? View.GONE : View.VISIBLE);
        binding.errorPassword.setVisibility(okPassword ? View.GONE : View.VISIBLE);
        binding.errorContact.setVisibility(okContact ? View.GONE : View.VISIBLE);
        binding.errorPolicy.setVisibility(isAcceptPolicy ? View.GONE : View.VISIBLE);
        // Policy acceptance is part of the result, so an unticked box alone blocks the OTP
        // request.
        return okFullname && okEmail && okPassword && okContact && isAcceptPolicy;
    }

    // At least 8 characters, one digit, one letter and no whitespace
    private boolean validatePassword(String password) {
        // The lookaheads require a digit and a letter somewhere, \S+$ rules out any whitespace,
        // and .{8,} sets the length: "abc12345" passes, "abcdefgh" has no digit, "abc 1234" has a
        // space, and "abc1234" is only 7 characters.
        return Pattern.matches("^(?=.*[0-9])(?=.*[a-zA-Z])(?=\\S+$).{8,}$", password);
    }

    private void callApiSendOTP() {
        // The number is sent without the country code; the code is passed to VerifyOTPActiviy
        // separately as the last argument.
        final String mobileNo = binding.txtContact.getText().toString().trim();
        CallApiService apiService = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        Call<ResponseOTPForgot> call = apiService.sendOTPNew(mobileNo, Asap.getInstance().getlanguageApp(), "", Asap.getInstance().getFirstToken(), "FORGOT");
        call.enqueue(new Callback<ResponseOTPForgot>() {
            @Override
            public void onResponse(Call<ResponseOTPForgot> call, Response<ResponseOTPForgot> response) {
                progressDialog.dismiss();
                // A reply counts as success only if result is true and the data list is non-empty;
                // only the first entry's OTP and member token are used.
                if (response.body() != null && response.body().isResult() && response.body().getData() != null && !response.body().getData().isEmpty()) {
                    ForgotPassword item = response.body().getData().get(0);
                    startActivity(VerifyOTPActiviy.createIntent(NewSignUpActivity.this, mobileNo, item.getOtp(), item.getTokenMemberReturn(),
                            binding.txtFullname.getText().toString().trim(), binding.txtEmail.getText().toString().trim(),
                            binding.txtPassword.getText().toString(), "", "", TYPE_REGISTER, Asap.getInstance().getMobileCode()));
                } else {
                    Log.e("Error", "SendOTP body :: " + response.body());
                    // The fixed text is used only when there is no body; a body with result false
                    // shows the server's own message.
                    String message = response.body() != null ? response.body().getMessage() : "Send OTP fail";
                    Toast.makeText(NewSignUpActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseOTPForgot> call, Throwable t) {
                progressDialog.dismiss();
                Log.d("TAGG", "SendOTP onFailure: " + t.getMessage());
                // Prefixing "" turns a null exception message into the text "null".
                Toast.makeText(NewSignUpActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void callApiPolicy() {
        // Reuses progressDialog, the same field the OTP request uses.
        progressDialog = ProgressDialog.show(this, "", "Loading", false);
        progressDialog.setCancelable(false);
        ApiControlBaseService.call().retrofit().create(CallApiService.class).getPolicy("GUEST", Asap.getInstance().getlanguageApp(), 0, "MEMBER").enqueue(new Callback<ResponsePolicy>() {
            @Override
            public void onResponse(Call<ResponsePolicy> call, Response<ResponsePolicy> response) {
                progressDialog.dismiss();
                if (response.body() != null && response.body().isResult() && response.body().getData() != null) {
                    // The policy screen's answer comes back under RC_POLICY, and only RESULT_OK
                    // ticks the box.
                    startActivityForResult(PolicyActivity.createIntent(NewSignUpActivity.this, response.body().getData().getTextPolicy()), RC_POLICY);
                } else {
                    // A failed or empty reply is only logged, so the user just sees the dialog
                    // close.
                    Log.e("Error", "GetPolicy body :: " + response.body());
                }
            }

            @Override
            public void onFailure(Call<ResponsePolicy> call, Throwable t) {
                progressDialog.dismiss();
                Log.d("TAGG", "GetPolicy onFailure: " + t.getMessage());
            }
        });
    }
}
