/*
 * Runs a dialog-style login screen: it checks that username and password are filled in, then posts
 * them with the device notification token to the login API. On success it stores the returned user
 * and the credentials in the shared Asap instance and sets a company flag from the member groups.
 * It then saves the app language and finishes with RESULT_OK. Each of these steps starts from the
 * callback of the one before. A forgot-password link swaps in a reset panel inside the same
 * layout, and an OK result from RegisterActivity also finishes with RESULT_OK.
 */
package com.valrovan.asapcar;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.model.MemberGroup;
import com.valrovan.asapcar.model.ResponseLanguage;
import com.valrovan.asapcar.model.ResponseLogin;
import com.valrovan.asapcar.model.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reports its outcome only through the activity result; any login data the caller needs is read
 * back from Asap, not from an Intent.
 */
public class ChooseApproveDialogActivity  extends AppCompatActivity {
    private EditText username, password;
    private Button btnLogin, btn_cancel;
    private View forgot_pass;
    private View layout_forget,layout_login;
    private EditText email_forget;
    private Button btn_forget_cancel,btn_forget_send;
    private TextView register;
    /**
     * Only assigned once the login form passes validation, so both login callbacks can dismiss it
     * without a null check on that path.
     */
    private Dialog progressDialog ;
    /**
     * Request code used when starting RegisterActivity and matched again in onActivityResult.
     */
    private static final int RC_REGISTER = 1100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login2);
        // A touch outside the window finishes the activity without setResult, so the caller gets
        // Android's default RESULT_CANCELED, just as with the cancel buttons.
        setFinishOnTouchOutside(true);
        username = findViewById(R.id.username);
        password = findViewById(R.id.password);
        btnLogin = findViewById(R.id.btn_login);
        btn_cancel = findViewById(R.id.btn_cancel);
        forgot_pass = findViewById(R.id.forgot_pass);
        layout_login= findViewById(R.id.layout_login);
        layout_forget = findViewById(R.id.layout_forget);
        email_forget = findViewById(R.id.email_forget);
        btn_forget_cancel = findViewById(R.id.btn_forget_cancel);
        btn_forget_send = findViewById(R.id.btn_forget_send);
        register = findViewById(R.id.register);
        // Both fields start empty each time the screen opens, whatever the layout holds.
        username.setText("");
        password.setText("");

        forgot_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both panels live in one layout, so resetting the password only toggles
                // visibility and opens no new screen.
                layout_login.setVisibility(View.GONE);
                layout_forget.setVisibility(View.VISIBLE);
            }
        });
        register.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(ChooseApproveDialogActivity.this, RegisterActivity.class);
                startActivityForResult(intent, RC_REGISTER);
            }

        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnLogin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (validateFormLogin()) {
                                // A non-cancelable progress dialog blocks further taps until a
                                // login callback dismisses it, which stops a second request from
                                // being sent while one is pending.
                                progressDialog = ProgressDialog.show(ChooseApproveDialogActivity.this, "", "Loading", false);
                                progressDialog.setCancelable(false);
                                // The values are read at tap time, and these same strings are
                                // saved as the stored username and password if the login succeeds.
                                callPostLogin(username.getText().toString(), password.getText().toString());
                            }
                        }
                });

        btn_forget_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the whole activity rather than switching back to the login panel.
                finish();
            }
        });
        btn_forget_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validateFormResetPass()) {
                    callPostResetPass();
                }


            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // notify to caller
        switch (requestCode) {
            case RC_REGISTER:
                // Any result other than RESULT_OK from registration leaves this screen open.
                if (resultCode == RESULT_OK) {
                    completeLogin();
                }
                break;
            default:
                break;
        }

    }

    private void callPostLogin(final String username, final String pass) {
        //create eventAPI and call login API
        CallApiService eventAPI = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        String deviceToken = Asap.getInstance().gettokenNoti();


        // The fourth argument is a fixed platform label sent along with the notification token.
        eventAPI.logIn(username, pass, deviceToken, "ANDROID").enqueue(new Callback<ResponseLogin>() {
            @Override
            public void onResponse(Call<ResponseLogin> call, Response<ResponseLogin> response) {
                // Dismissed first so that the progress dialog closes on both the success path and
                // the error path.
                progressDialog.dismiss();

                // Success needs a body and a true result flag. An HTTP error gives a null body,
                // which falls to the else branch with the generic message.
                if (response.body() != null && response.body().isResult()) {
                    Asap.getInstance().setCurrentUser(response.body().getData());
                    Asap.getInstance().setUserName(ChooseApproveDialogActivity.this, username);
                    Asap.getInstance().setPW(ChooseApproveDialogActivity.this, pass);
                    // With an empty group list the company flag is not touched, so it keeps
                    // whatever value Asap held before.
                    if (response.body().getData().getMemberGroups().size() != 0) {
                        boolean haveTypeC = false;
                        // Any group of type "C" sets the flag. An active one ("Y") ends the scan
                        // early, while an inactive one keeps scanning with the flag already true.
                        // For example, groups A and C/N give true, and groups A and B give false.
                        for (MemberGroup data : response.body().getData().getMemberGroups()) {
                            if (data.getType().equals("C")) {
                                //ถ้าสถานะเป็น Y ให้ true เลย ถ้าสถานะไม่ใช่y แล้วtypeยังมี Cอยู่ รอขอดูก
                                if (data.getIsActive().equals("Y")) {
                                    haveTypeC = true;
                                    break;
                                } else {
                                    haveTypeC = true;
                                }
                            }
                        }
                        Log.e("LOGIN", "haveTypeC = " + haveTypeC);
                        if (haveTypeC) {
                            Asap.getInstance().setCompany(true);
                        } else {
                            Asap.getInstance().setCompany(false);
                        }
                    }

                    //call new API
                    callApiSaveLanguage();

                } else {
                    Log.e("Error", "Login body :: " + response.body());
                    String message = response.body() != null ? response.body().getMessage() : "Login fail";
                    Toast.makeText(ChooseApproveDialogActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseLogin> call, Throwable t) {
                progressDialog.dismiss();
                Log.d("TAGG","Login onFailure: " + t.getMessage());
                Toast.makeText(ChooseApproveDialogActivity.this, "Login fail", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //call new API
    private void callApiSaveLanguage() {
        User user = Asap.getInstance().getCurrentUser();
        String token = null;
        if (user != null && user.getToken() != null) {
            token = user.getToken();
        }

        //save language
        CallApiService eventAPI = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        // The language is posted against the notification token, with the app language read from
        // Asap.
        final String mtoken = Asap.getInstance().gettokenNoti();
        String mlang = Asap.getInstance().getlanguageApp();
        eventAPI.saveLanguageNew(mtoken, mlang).enqueue(new Callback<ResponseLanguage>() {
            @Override
            public void onResponse(Call<ResponseLanguage> call, Response<ResponseLanguage> response) {
                // Every outcome, including a network failure, completes the login, so a failed
                // language save never blocks sign-in.
                if (response.body() != null && response.body().isResult()) {
                    completeLogin();
                } else {
                    completeLogin();
                }
            }

            @Override
            public void onFailure(Call<ResponseLanguage> call, Throwable t) {
                completeLogin();
            }
        });
    }

    private void completeLogin() {
        setResult(RESULT_OK);
        finish();
    }

    private void callPostResetPass() {
        Toast.makeText(this, "Waiting API coming soon", Toast.LENGTH_SHORT).show();
    }

    /**
     * The username is checked first, so a tap with both fields empty shows only the username
     * toast.
     */
    private boolean validateFormLogin() {
        boolean result = true;

        if (username.getText().toString().isEmpty()) {
            result = false;
            Toast.makeText(ChooseApproveDialogActivity.this, "Please enter username", Toast.LENGTH_SHORT).show();
        } else if (password.getText().toString().isEmpty()) {
            result = false;
            Toast.makeText(ChooseApproveDialogActivity.this, "Please enter password", Toast.LENGTH_SHORT).show();
        }

        return result;
    }

    /**
     * Only emptiness is checked; the email format is not validated.
     */
    private boolean validateFormResetPass() {
        if (email_forget.getText().toString().isEmpty()) {
            Toast.makeText(ChooseApproveDialogActivity.this, "Please enter your email", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
