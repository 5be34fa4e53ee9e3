/*
 * Shows a login dialog that signs the user in through a Retrofit call, and can switch the same
 * window to a password-reset form or open a registration screen. A successful login stores the
 * response and the typed credentials through the Asap singleton and sets a company flag from the
 * member groups. It then sends the notification token and app language before closing with
 * RESULT_OK. A registration that returns RESULT_OK also closes this screen with RESULT_OK. Both
 * submit buttons share the progressDialog field: each click creates it before enqueuing a call,
 * and that call's callbacks dismiss it.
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
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.limousine.management.Shared;
import com.valrovan.asapcar.model.MemberGroup;
import com.valrovan.asapcar.model.ResponseCommon;
import com.valrovan.asapcar.model.ResponseLanguage;
import com.valrovan.asapcar.model.ResponseLogin;
import com.valrovan.asapcar.model.User;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginDialogActivity extends AppCompatActivity {

    private Button btnLogin;
    private EditText username, password;
    private Button btn_cancel;
    /**
     * Picks the auto-login value saved after a successful login, "Y" when true and "N" when false.
     */
    private Boolean isCheckRemember = false;
    /**
     * Request code that onActivityResult matches to recognise the result coming back from
     * RegisterActivity.
     */
    private static final int RC_REGISTER = 1100;
    private final int RC_FIRST_PAGE = 777;
    private final int RC_NEW_FIRST_PAGE = 789;
    /////////////forget pass////////////
    private View forgot_pass, layout_login, layout_forget;
    private EditText email_forget;
    private Button btn_forget_cancel, btn_forget_send;
    private TextView register;
    /**
     * Shared by the login and reset flows. Each valid submit replaces it, and the callbacks of the
     * call started by that click dismiss it.
     */
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the layout is inflated after the font-scale adjustment is
        // applied to this context.
        LimoTools.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.dialog_login2);
        // Touching outside the window finishes the activity without calling setResult, so the
        // caller gets Android's default RESULT_CANCELED.
        setFinishOnTouchOutside(true);
        username = (EditText) findViewById(R.id.username);
        password = (EditText) findViewById(R.id.password);
        btnLogin = (Button) findViewById(R.id.btn_login);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        //forget passssss
        forgot_pass = findViewById(R.id.forgot_pass);
        layout_login = findViewById(R.id.layout_login);
        layout_forget = findViewById(R.id.layout_forget);
        email_forget = (EditText) findViewById(R.id.email_forget);
        btn_forget_cancel = (Button) findViewById(R.id.btn_forget_cancel);
        btn_forget_send = (Button) findViewById(R.id.btn_forget_send);
        register = (TextView) findViewById(R.id.register);
        {
            // Sets the remember flag to true here, so the success path in callPostLogin stores
            // auto-login "Y".
            isCheckRemember = true;
        }

        forgot_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps forms inside the same window. Cancel on the forget form finishes the whole
                // activity rather than showing the login form again.
                layout_login.setVisibility(View.GONE);
                layout_forget.setVisibility(View.VISIBLE);


            }
        });
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The outcome returns to onActivityResult under RC_REGISTER.
                LoginDialogActivity.this.startActivityForResult(
                        new Intent(LoginDialogActivity.this, RegisterActivity.class), RC_REGISTER
                );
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
                    // The dialog cannot be cancelled, which blocks further taps until a callback
                    // dismisses it. The credentials are sent exactly as typed, without trimming.
                    progressDialog = ProgressDialog.show(LoginDialogActivity.this, "", "Loading", false);
                    progressDialog.setCancelable(false);

                    callPostLogin(username.getText().toString(), password.getText().toString());
                }

            }
        });
        btn_forget_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_forget_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the reset email is trimmed before sending. Validation itself rejects only a
                // completely empty field.
                if (validateFormResetPass()) {
                    progressDialog = ProgressDialog.show(LoginDialogActivity.this, "", "Loading", false);
                    progressDialog.setCancelable(false);
                    callPostResetPass(email_forget.getText().toString().trim());
                }
            }
        });
        // Prefills the fields with the stored credentials. When no username is stored, both fields
        // are cleared.
        String user = Asap.getInstance().getUserName(this);
        String pw = Asap.getInstance().getPW(this);
        if (user != null) {
            username.setText(user);
            password.setText(pw);
        } else {
            username.setText("");
            password.setText("");
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a registration that finishes with RESULT_OK closes this dialog as a success. A
        // cancelled registration leaves the login form open.
        if (requestCode == RC_REGISTER && resultCode == RESULT_OK) {
            completeLogin();
        }
    }

    private void callPostLogin(String name, String pw) {
        CallApiService service = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        // Sends the credentials, the notification token and the fixed platform string "ANDROID".
        Call<ResponseLogin> call = service.logIn(name, pw, Asap.getInstance().gettokenNoti(), "ANDROID");
        call.enqueue(new Callback<ResponseLogin>() {
            @Override
            public void onResponse(Call<ResponseLogin> call, Response<ResponseLogin> response) {
                // Dismissed first in both callbacks, so the blocking dialog goes away whatever the
                // outcome.
                progressDialog.dismiss();
                // Success needs a non-null body whose isResult is true. Retrofit gives a null body
                // for non-2xx HTTP responses, so those take the else branch with the "Login fail"
                // message.
                if (response.body() != null && response.body().isResult()) {
                    // The whole response is stored first. The current user, the username and the
                    // password are saved next, all before the language call.
                    Shared.setLoginOld(LoginDialogActivity.this, response.body());
                    Asap.getInstance().setCurrentUser(response.body().getData());
                    Asap.getInstance().setUserName(LoginDialogActivity.this, name);
                    Asap.getInstance().setPW(LoginDialogActivity.this, pw);
                    if (isCheckRemember) {
                        Asap.getInstance().setAutoLogin(LoginDialogActivity.this, "Y");
                    } else {
                        Asap.getInstance().setAutoLogin(LoginDialogActivity.this, "N");
                    }

                    // any company ("C") member group marks the user as a company user
                    List<MemberGroup> m = response.body().getData().getMemberGroups();
                    // Worked examples: groups [{type C, active N}] set ch to true, and [{type P,
                    // active Y}] set it to false. An empty list skips the block, so setCompany is
                    // not called and any earlier company flag stays as it was.
                    boolean ch = false;
                    if (m.size() != 0) {

                        // The loop stops at the first active "C" group. An inactive "C" group also
                        // sets ch but lets the loop go on, which gives the same final value.
                        for (MemberGroup group : m) {
                            if (group.getType().equals("C")) {
                                if (group.getIsActive().equals("Y")) {
                                    ch = true;
                                    break;
                                } else {
                                    ch = true;

                                }
                            }
                        }
                        if (ch) {
                            Asap.getInstance().setCompany(true);
                            ////iscompany

                        } else {
                            Asap.getInstance().setCompany(false);
                            ///notcompany
                        }
                    }

                    // The dialog does not close yet; completeLogin runs only from the language
                    // call's callbacks.
                    callApiSaveLanguage();

                } else {
                    Log.e("Error", "Login body :: " + response.body());
                    String message = response.body() != null ? response.body().getMessage() : "Login fail";
                    Toast.makeText(LoginDialogActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseLogin> call, Throwable t) {
                progressDialog.dismiss();
                Log.d("TAGG", "Login onFailure: " + t.getMessage());
                Toast.makeText(LoginDialogActivity.this, "Login fail", Toast.LENGTH_SHORT).show();
            }
        });
    }

    ////-----language----/////
    private void callApiSaveLanguage() {
        User user = Asap.getInstance().getCurrentUser();
        if (user != null && user.getToken() != null) {
            user.getToken();
        }
        CallApiService service = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        // Sends the notification token together with the app language setting.
        Call<ResponseLanguage> call = service.saveLanguageNew(Asap.getInstance().gettokenNoti(), Asap.getInstance().getlanguageApp());
        call.enqueue(new Callback<ResponseLanguage>() {
            @Override
            public void onResponse(Call<ResponseLanguage> call, Response<ResponseLanguage> response) {
                // Both branches and onFailure all call completeLogin, so a failed language save
                // never stops a login that has already succeeded.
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
        // The result is set before finish so the caller receives RESULT_OK instead of the default
        // cancelled result.
        setResult(RESULT_OK);
        finish();
    }

    private void callPostResetPass(String email) {
        CallApiService service = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        // The email arrives already trimmed by the send button's handler.
        Call<ResponseCommon> call = service.forgetPassByEmail(email);
        call.enqueue(new Callback<ResponseCommon>() {
            @Override
            public void onResponse(Call<ResponseCommon> call, Response<ResponseCommon> response) {
                progressDialog.dismiss();
                if (response.body() != null && response.body().isResult()) {

                    // Finishes without calling setResult, so the caller sees RESULT_CANCELED even
                    // though the reset request succeeded.
                    Toast.makeText(LoginDialogActivity.this, "Password already send to your E-mail", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    // A failed response keeps the forget form open so the user can edit the email
                    // and send it again.
                    Log.e("Error", "ResetPass body :: " + response.body());
                    String message = response.body() != null ? response.body().getMessage() : "ResetPass fail";
                    Toast.makeText(LoginDialogActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseCommon> call, Throwable t) {
                progressDialog.dismiss();
                Log.d("TAGG", "ResetPass onFailure: " + t.getMessage());
                Toast.makeText(LoginDialogActivity.this, "ResetPass fail", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fields are checked in order and only the first empty one is reported. The text is not
     * trimmed, so whitespace-only input passes.
     */
    private boolean validateFormLogin() {
        if (username.getText().toString().isEmpty()) {
            Toast.makeText(this, "Please enter username", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (password.getText().toString().isEmpty()) {
            Toast.makeText(this, "Please enter password", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private boolean validateFormResetPass() {
        if (email_forget.getText().toString().isEmpty()) {
            Toast.makeText(this, "Please enter your email", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
