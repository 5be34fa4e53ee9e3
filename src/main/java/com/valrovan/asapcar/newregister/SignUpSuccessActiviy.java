/*
 * Final step after registration: on Continue it logs the new member in with the email and password
 * it was started with, stores the session, then registers the device language and opens the main
 * menu. Values flow from the createIntent extras into fields in onCreate. OnClickContinue shows a
 * blocking progress dialog and calls callPostLogin, whose success path chains to
 * callApiSaveLanguage and then completeLogin. The progressDialog field must be created before
 * callPostLogin runs, because both login callbacks dismiss it.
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.limousine.management.Shared;
import com.valrovan.asapcar.mainmenuuser.view.MainMenuUser;
import com.valrovan.asapcar.model.ResponseLanguage;
import com.valrovan.asapcar.model.ResponseLogin;
import com.valrovan.asapcar.model.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpSuccessActiviy extends AppCompatActivity {
    public static final String EXTRA_MOBILE_NUMBER = "extra_mobile_number";
    public static final String EXTRA_OTP_CHECK = "extra_otp_check";
    public static final String EXTRA_TOKEN_RETURN = "extra_token_return";
    public static final String EXTRA_FULLNAME = "extra_fullname";
    public static final String EXTRA_EMAIL = "extra_email";
    public static final String EXTRA_PASSWORD = "extra_password";
    public static final String EXTRA_GOOGLE_ID = "extra_google_id";
    public static final String EXTRA_FACEBOOK_ID = "extra_facebook_id";
    public static final String EXTRA_TYPE = "extra_type";

    String mobileno = "", otpCheck = "", tokenMemberReturn = "", fullname = "", email = "", password = "", facebookID = "", googleID = "",type = "";
    private ImageButton btContinue;
    private Dialog progressDialog;

    /**
     * Packs the registration values as extras; the OTP and token keys are not set here, so
     * onCreate reads them as empty strings.
     */
    public static Intent createIntent(Context context, String mobileno, String fullname, String email, String password, String ggid, String fbid, String type) {
        Intent intent = new Intent(context, SignUpSuccessActiviy.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_MOBILE_NUMBER, mobileno);
        bundle.putSerializable(EXTRA_FULLNAME, fullname);
        bundle.putSerializable(EXTRA_EMAIL, email);
        bundle.putSerializable(EXTRA_PASSWORD, password);
        bundle.putSerializable(EXTRA_GOOGLE_ID, ggid);
        bundle.putSerializable(EXTRA_FACEBOOK_ID, fbid);
        bundle.putSerializable(EXTRA_TYPE, type);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_success);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Each value falls back to an empty string when its extra is missing or null, so none
            // of these fields is left null.
            mobileno = bundle.getString(EXTRA_MOBILE_NUMBER, "");
            otpCheck = bundle.getString(EXTRA_OTP_CHECK, "");
            tokenMemberReturn = bundle.getString(EXTRA_TOKEN_RETURN, "");
            fullname = bundle.getString(EXTRA_FULLNAME, "");
            email = bundle.getString(EXTRA_EMAIL, "");
            password = bundle.getString(EXTRA_PASSWORD, "");
            googleID = bundle.getString(EXTRA_GOOGLE_ID, "");
            facebookID = bundle.getString(EXTRA_FACEBOOK_ID, "");
            type = bundle.getString(EXTRA_TYPE, "");
        }
        btContinue = (ImageButton) findViewById(R.id.bt_continue);
        btContinue.setOnClickListener(new OnClickContinue());
        // Picks the Thai or the default button artwork by the app language code.
        if (Asap.getInstance().getlanguageApp().equals("TH")) {
            btContinue.setImageResource(R.drawable.ico_continue_th);
        } else {
            btContinue.setImageResource(R.drawable.ico_continue);
        }

    }

    private void callPostLogin(final String username, final String pass, final String logintype) {
        // Logs in with the email as the user name; the notification token and "ANDROID" identify
        // the device, and the logintype parameter is not part of the request.
        ApiControlBaseService.call().retrofit().create(CallApiService.class).logIn2(username, pass, Asap.getInstance().gettokenNoti(), "ANDROID", "", "").enqueue(new Callback<ResponseLogin>() {
            @Override
            public void onResponse(Call<ResponseLogin> call, Response<ResponseLogin> response) {
                progressDialog.dismiss();
                if (response.body() != null && response.body().isResult()) {
                    // On success the response, user, credentials and an auto-login flag of "Y" are
                    // all saved before moving on, so a later app start can log in again from the
                    // stored values.
                    Shared.setLoginOld(SignUpSuccessActiviy.this, response.body());
                    Asap.getInstance().setCurrentUser(response.body().getData());
                    Asap.getInstance().setUserName(SignUpSuccessActiviy.this, username);
                    Asap.getInstance().setPW(SignUpSuccessActiviy.this, pass);
                    Asap.getInstance().setAutoLogin(SignUpSuccessActiviy.this, "Y");
                    // With no member groups, setCompany is not called and the company flag keeps
                    // whatever value Asap already held.
                    if (response.body().getData().getMemberGroups().size() != 0) {
                        // The user counts as a company member if any group is of type "C"
                        Boolean blCompany = false;
                        for (int i = 0; i < response.body().getData().getMemberGroups().size(); i++) {
                            if (response.body().getData().getMemberGroups().get(i).getType().equals("C")) {
                                blCompany = true;
                                // The break only ends the scan early, because blCompany is already
                                // true at that point; a user whose only "C" group is inactive
                                // still gets true.
                                if (response.body().getData().getMemberGroups().get(i).getIsActive().equals("Y"))
                                    break;
                            }
                        }
                        Asap.getInstance().setCompany(blCompany);
                    }

                    // The language call is made only after a successful login, so a failed login
                    // stays on this screen with the dialog dismissed.
                    callApiSaveLanguage();
                } else {
                    Log.e("Error", "Login body :: " + response.body());
                }
            }

            @Override
            public void onFailure(Call<ResponseLogin> call, Throwable t) {
                progressDialog.dismiss();
                Log.d("TAGG", "Login onFailure: " + t.getMessage());
                Toast.makeText(SignUpSuccessActiviy.this, "Login fail", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the notification token and the app language; every outcome, including a network
     * failure, ends in completeLogin, so a language error never blocks entry to the app.
     */
    private void callApiSaveLanguage() {
        User user = Asap.getInstance().getCurrentUser();
        String token = "";
        if (user != null)
            if (user.getToken() != null)
                token = user.getToken();

        CallApiService callApiService = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        Call<ResponseLanguage> call = callApiService.saveLanguageNew(Asap.getInstance().gettokenNoti(), Asap.getInstance().getlanguageApp());
        call.enqueue(new Callback<ResponseLanguage>() {
            @Override
            public void onResponse(Call<ResponseLanguage> call, Response<ResponseLanguage> response) {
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
        // finish together with NEW_TASK | CLEAR_TASK removes this screen and the whole
        // registration stack, so Back from the main menu cannot return into sign-up.
        finish();
        Intent intent = new Intent(SignUpSuccessActiviy.this, MainMenuUser.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private class OnClickContinue implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Non-cancelable, so the user cannot dismiss it and tap Continue again while a login
            // is in flight.
            progressDialog = ProgressDialog.show(SignUpSuccessActiviy.this, "", "Loading", false);
            progressDialog.setCancelable(false);
            callPostLogin(email, password, type);
        }
    }

    private class ClickBack implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Log.i("CLICK", "BACK");
            finish();
        }
    }
}
