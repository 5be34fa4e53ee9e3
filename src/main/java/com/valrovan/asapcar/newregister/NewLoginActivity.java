/*
 * Signs a member in. The form's username and password, plus the notification token, go to the
 * login endpoint; on success the reply's user, the credentials, auto-login and, when member groups
 * exist, a company flag are stored before the app language is saved. Control runs through two
 * asynchronous calls, callPostLogin then callApiSaveLanguage, and ends in completeLogin, which
 * closes the screen. From the login tap until an error appears or the chain ends, the login button
 * stays disabled, so a second tap cannot start a parallel login. Credentials saved by an earlier
 * login prefill the form.
 */
package com.valrovan.asapcar.newregister;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.limousine.management.Shared;
import com.valrovan.asapcar.model.MemberGroup;
import com.valrovan.asapcar.model.ResponseLanguage;
import com.valrovan.asapcar.model.ResponseLogin;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Log-in screen of the new flow; RESULT_OK once Asap holds the logged-in user. */
public class NewLoginActivity extends AppCompatActivity {

    private EditText username, password;
    private Button btnLogin;
    private ImageButton btBack;
    private TextView forgotPass, register;
    private View loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_new_login);
        username = (EditText) findViewById(R.id.username);
        password = (EditText) findViewById(R.id.password);
        btnLogin = (Button) findViewById(R.id.btn_login);
        btBack = (ImageButton) findViewById(R.id.back);
        forgotPass = (TextView) findViewById(R.id.forgot_pass);
        register = (TextView) findViewById(R.id.register);
        loading = findViewById(R.id.loading);

        btBack.setOnClickListener(v -> finish());
        forgotPass.setOnClickListener(v -> startActivity(new Intent(NewLoginActivity.this, ResetPasswordActiviy.class)));
        register.setOnClickListener(v -> startActivity(new Intent(NewLoginActivity.this, NewSignUpActivity.class)));
        // Validation runs first; only a passing form disables the button and sends the username
        // trimmed and the password exactly as typed.
        btnLogin.setOnClickListener(v -> {
            if (validateFormLogin()) {
                showLoading();
                callPostLogin(username.getText().toString().trim(), password.getText().toString());
            }
        });

        // A non-null saved username, written by setUserName after a successful login, fills both
        // fields.
        String user = Asap.getInstance().getUserName(this);
        if (user != null) {
            username.setText(user);
            password.setText(Asap.getInstance().getPW(this));
        }
    }

    private void callPostLogin(String name, String pw) {
        CallApiService service = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        Call<ResponseLogin> call = service.logIn2(name, pw, Asap.getInstance().gettokenNoti(), "ANDROID", "", "");
        call.enqueue(new Callback<ResponseLogin>() {
            @Override
            public void onResponse(Call<ResponseLogin> call, Response<ResponseLogin> response) {
                // Retrofit gives a null body for non-2xx statuses, so HTTP errors and a false
                // result both take the else branch.
                if (response.body() != null && response.body().isResult()) {
                    Shared.setLoginOld(NewLoginActivity.this, response.body());
                    Asap.getInstance().setCurrentUser(response.body().getData());
                    Asap.getInstance().setUserName(NewLoginActivity.this, name);
                    Asap.getInstance().setPW(NewLoginActivity.this, pw);
                    Asap.getInstance().setAutoLogin(NewLoginActivity.this, "Y");

                    // any company ("C") member group marks the user as a company user
                    List<MemberGroup> m = response.body().getData().getMemberGroups();
                    // An empty list leaves Asap's previous company flag untouched. Example: groups
                    // P (active) and C (inactive) give ch true; the break only ends the loop early
                    // at an active C group and never changes the outcome.
                    if (m.size() != 0) {
                        boolean ch = false;
                        for (MemberGroup group : m) {
                            if (group.getType().equals("C")) {
                                ch = true;
                                if (group.getIsActive().equals("Y"))
                                    break;
                            }
                        }
                        Asap.getInstance().setCompany(ch);
                    }
                    // Loading stays visible here; hideLoading waits for completeLogin after the
                    // language call.
                    callApiSaveLanguage();
                } else {
                    hideLoading();
                    Log.e("Error", "Login body :: " + response.body());
                    // A null body, as from an HTTP error, falls back to the fixed text.
                    String message = response.body() != null ? response.body().getMessage() : "Login fail";
                    Toast.makeText(NewLoginActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseLogin> call, Throwable t) {
                hideLoading();
                Log.d("TAGG", "Login onFailure: " + t.getMessage());
                Toast.makeText(NewLoginActivity.this, "Login fail", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void callApiSaveLanguage() {
        CallApiService service = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        Call<ResponseLanguage> call = service.saveLanguageNew(Asap.getInstance().gettokenNoti(), Asap.getInstance().getlanguageApp());
        call.enqueue(new Callback<ResponseLanguage>() {
            @Override
            public void onResponse(Call<ResponseLanguage> call, Response<ResponseLanguage> response) {
                // Both outcomes finish the login, so a failed language save never blocks a
                // signed-in user.
                completeLogin();
            }

            @Override
            public void onFailure(Call<ResponseLanguage> call, Throwable t) {
                completeLogin();
            }
        });
    }

    /**
     * Reached only after a successful login, through either callback of callApiSaveLanguage.
     */
    private void completeLogin() {
        hideLoading();
        setResult(RESULT_OK);
        finish();
    }

    private void showLoading() {
        loading.setVisibility(View.VISIBLE);
        // Disabling the button blocks repeat submissions while a request is in flight.
        btnLogin.setEnabled(false);
    }

    private void hideLoading() {
        loading.setVisibility(View.GONE);
        btnLogin.setEnabled(true);
    }

    /**
     * Checks the fields in order and shows one message for the first empty one; a password of only
     * spaces passes, since it is not trimmed, while a blank username fails.
     */
    private boolean validateFormLogin() {
        if (username.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Please enter username", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (password.getText().toString().isEmpty()) {
            Toast.makeText(this, "Please enter password", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
