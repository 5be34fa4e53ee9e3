/*
 * Lets the signed-in user change their password. The user enters the current password, a new one
 * and the new one again. On save, the entries are checked locally in a fixed order, a blocking
 * progress dialog opens, and a change-password request is sent with the current user's session
 * token. The progress dialog field is shared between the save handler, which creates it, and the
 * Retrofit callbacks, which dismiss it, so the request must never start before the dialog exists.
 * On a successful result the new password is stored through the app singleton once the user
 * confirms, and the screen closes.
 */
package com.valrovan.asapcar;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.model.ResponseCommon;
import com.valrovan.asapcar.model.User;

import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordActivity extends AppCompatActivity {

    public static final String EXTRA_PK = "extra_Package";
    public static final String EXTRA_LOCATION_ID = "extra_Location_Id";
    public static final String EXTRA_CAR_REG = "extra_Car_RegId";

    private Dialog progressDialog;
    private View add_content;
    private View progress;
    private View back;
    private ClearableEditText current_password, new_password, re_password;
    private TextView save;
    /**
     * Read from the app singleton once in onCreate; its token authenticates the change request, so
     * a signed-in user must exist when this screen opens.
     */
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_reset_password);

        user = Asap.getInstance().getCurrentUser();

        back = findViewById(R.id.back);
        back.setOnClickListener(new OnBackClickListener());

        current_password = (ClearableEditText) findViewById(R.id.current_password);
        new_password = (ClearableEditText) findViewById(R.id.new_password);
        re_password = (ClearableEditText) findViewById(R.id.re_password);

        save = (TextView) findViewById(R.id.save);
        save.setOnClickListener(new OnSaveClick());
    }

    private void setStatusBarColor(Activity context, int color) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = context.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(context, color));
        }
    }

    @Override
    public void onBackPressed() {
        // Closes straight away and drops whatever was typed, with no confirmation.
        finish();
    }

    /**
     * Sends only the current and new password texts; the retyped entry is compared locally in
     * OnSaveClick and never reaches the server.
     */
    private void callApiResetPassword() {
        CallApiService apiService = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        Call<ResponseCommon> call = apiService.postChangePassword(user.getToken(), current_password.getText().toString(), new_password.getText().toString());
        call.enqueue(new Callback<ResponseCommon>() {
            @Override
            public void onResponse(Call<ResponseCommon> call, Response<ResponseCommon> response) {
                // Dismissed before the result is examined, so the screen is unblocked whatever the
                // outcome.
                progressDialog.dismiss();
                // Success needs a non-null body whose result is true. Retrofit returns a null body
                // for a non-2xx status, so that case drops to the fallback message below.
                if (response.body() != null && response.body().isResult()) {
                    if (response.body().isResult()) {
                        // Not cancelable, so the only way out is OK, which is where the new
                        // password is stored.
                        new MaterialDialog.Builder(ResetPasswordActivity.this)
                                .title("Success")
                                .content("Reset Password success!")
                                .cancelable(false)
                                .positiveText("OK")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // The new password is saved locally only after the server
                                        // accepted it and the user pressed OK, and it is read from
                                        // the field again at this point.
                                        Asap.getInstance().setPW(ResetPasswordActivity.this, new_password.getText().toString());
                                        finish();
                                    }
                                }).show();
                    } else {
                        Toast.makeText(ResetPasswordActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A body with a false result shows the server's own message; a missing body
                    // shows the fixed fallback text.
                    Toast.makeText(ResetPasswordActivity.this, response.body() != null ? response.body().getMessage() : "change password fail", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseCommon> call, Throwable t) {
                // Reached on network or response-conversion errors rather than on server
                // rejections, which arrive in onResponse.
                Log.d("TAGG", "change password onFailure: "+t.getMessage());
                Toast.makeText(ResetPasswordActivity.this, "change password fail", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }

    private class OnBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            finish();
        }
    }

    /**
     * Runs three checks in turn: all fields filled, strength, then match. The first one that fails
     * shows a dialog and returns. For example, "abc12345" retyped as "abc12346" passes the first
     * two checks and stops at the third, so no request is sent.
     */
    private class OnSaveClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {

            if (current_password.getText().toString().isEmpty() ||
                    new_password.getText().toString().isEmpty() ||
                    re_password.getText().toString().isEmpty()) {
                alertEmptyText("โปรดระบุข้อมูลให้ครบถ้วน");
                return;
            }
            if (!validatePassword()) {
                showDialogValidateFail();
                return;
            }
            if (!new_password.getText().toString().equals(re_password.getText().toString())) {
                alertEmptyText("ระบุรหัสผ่านไม่ตรงกัน");
                return;
            }

            // Non-cancelable, so a second save cannot be triggered while the request is pending;
            // it stays up until a callback dismisses it.
            progressDialog = ProgressDialog.show(ResetPasswordActivity.this, "", "Loading", false);
            progressDialog.setCancelable(false);
            callApiResetPassword();
        }
    }

    /**
     * Despite its name, also used for the mismatch message, since it just shows a one-button
     * warning with the given text.
     */
    private void alertEmptyText(String txt) {
        new MaterialDialog.Builder(this)
                .title("Warning")
                .content(txt)
                .cancelable(false)
                .positiveText("OK")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    // At least 8 characters, containing a digit and a letter, without whitespace
    private boolean validatePassword() {
        // Pattern.matches must match the whole input. "password1" passes: it has 9 characters, a
        // digit and letters. "abcdefgh" fails the digit lookahead, "pass 1234" fails the
        // no-whitespace lookahead, and "abc1234" has only 7 characters.
        return Pattern.matches("^(?=.*[0-9])(?=.*[a-zA-Z])(?=\\S+$).{8,}$", new_password.getText().toString());
    }

    /**
     * Shown only when validatePassword rejects the new password, and it must be acknowledged with
     * OK.
     */
    private void showDialogValidateFail() {
        new MaterialDialog.Builder(this)
                .title("รหัสผ่านของท่านง่ายเกินไป")
                .content("ควรประกอบด้วยตัวเลขและตัวอักษร รวมกันไม่น้อยกว่า 8 ตัวอักษร และไม่มีช่องว่าง")
                .cancelable(false)
                .positiveText("OK")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).show();
    }
}
