/*
 * Startup screen that stores the device language, keeps a notification parameter from the launch
 * extras, and then sends the user on to MapsActivity. With a stored auto-login, the chain is
 * Firebase token, then callApiLogin, then callApiSaveLanguage, then callApiPromotion. Without one,
 * callApiPromotion runs after a two-second delay. Every callback branch shown ends in
 * callApiPromotion, and each of its outcomes starts MapsActivity and finishes this screen. State
 * passes through the Asap singleton: the connection flag, language code, notification token,
 * current user and company flag.
 */
package com.valrovan.asapcar;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.model.MemberGroup;
import com.valrovan.asapcar.model.ResponseLanguage;
import com.valrovan.asapcar.model.ResponseLogin;
import com.valrovan.asapcar.model.ResponsePromotion;
import com.valrovan.asapcar.model.User;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashScreen extends AppCompatActivity {
    /**
     * When this is set and a network is found, checkInternetAuto clears it and recreates the
     * activity instead of continuing.
     */
    private boolean dialogNoConnectionIsRunning = false;
    /**
     * haveRecentLogin fills these from storage. callApiLogin later reads username, password, fbiD
     * and ggID.
     */
    private String username, password, isAutoLogin, isfbLogin, isggLogin, fbiD,ggID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_splash);

        // Only the extra whose key equals "param1" (ignoring case) is kept, stored as its
        // toString() value.
        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                Object value = getIntent().getExtras().get(key);
                if (key.equalsIgnoreCase("param1")) {
                    Log.i("TAGNOTI", "Key: " + key + " Value: " + value);
                    Asap.getInstance().setKeyNoti(value.toString());
                }
            }
        } else
            Log.i("TAGNOTI", "Maps onCreate null");

        Locale.getDefault().getDisplayLanguage();

        // commit writes the language code synchronously before the API calls later read related
        // state.
        SharedPreferences pref = getSharedPreferences("PREFS_LANGUAGE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("language", Locale.getDefault().getLanguage().toString());
        editor.commit();

        // Only the "th" language code maps to "TH", and any other code, such as "ja", maps to
        // "EN".
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("th")) {
            Asap.getInstance().setlanguageApp("TH");
        } else {
            Asap.getInstance().setlanguageApp("EN");
        }
        checkInternetAuto();
    }

    /**
     * Being offline only records the flag. handleOnCreate still runs, and failed requests then
     * fall through to MapsActivity.
     */
    private void checkInternetAuto() {
        Log.d("TAGG", "No Internet Connection");
        if (!isNetworkConnected()) {
            Asap.getInstance().setisConnectInternet(false);
            handleOnCreate();
        } else {
            Asap.getInstance().setisConnectInternet(true);
            if (dialogNoConnectionIsRunning) {
                dialogNoConnectionIsRunning = false;
                recreate();
            } else {
                handleOnCreate();
            }
        }
    }

    private void handleOnCreate() {
        // haveRecentLogin also loads the credential fields, so it must run before callApiLogin
        // reads them.
        if (haveRecentLogin()) {
            //get noti tokken
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                        @Override
                        public void onComplete(@NonNull Task<InstanceIdResult> task) {
                            if (!task.isSuccessful()) {
                                callApiLogin(username, password);
                                return;
                            }
                            String token = task.getResult().getToken();
                            Asap.getInstance().settokenNoti(token);
                            callApiLogin(username, password);
                        }
                    });
            // The subscription to topic "All" runs in parallel with login, and its result is
            // ignored.
            FirebaseMessaging.getInstance().subscribeToTopic("All")
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if (!task.isSuccessful()) {
                            }
                        }
                    });
        } else {
            // Without a stored login, the splash stays up for 2000 ms before the promotion request
            // starts.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    callApiPromotion();
                }
            }, 2000);
        }
    }

    /**
     * Auto-login needs isAutoLogin "Y" (any case), plus a Facebook flag "Y", a Google flag "Y", or
     * both username and password non-null. For example, "y", "N", null, "a", "b" returns true. A
     * null isAutoLogin returns false.
     */
    private boolean haveRecentLogin() {
        username = Asap.getInstance().getUserName(this);
        password = Asap.getInstance().getPW(this);
        isAutoLogin = Asap.getInstance().getAutoLogin(this);
        isfbLogin = Asap.getInstance().getFacebookLogin(this);
        isggLogin = Asap.getInstance().getGoogleLogin(this);
        fbiD = Asap.getInstance().getFacebookID(this);
        ggID = Asap.getInstance().getGoogleID(this);

        if (isAutoLogin != null && isAutoLogin.equalsIgnoreCase("Y")) {
            if (isfbLogin != null && isfbLogin.equalsIgnoreCase("Y")) {
                return true;
            } else if (isggLogin != null && isggLogin.equalsIgnoreCase("Y")) {
                return true;
            } else if (username != null && password != null) {
                return true;
            }
        }
        return false;
    }


    /**
     * An empty token is sent when there is no user or the user has no token.
     */
    private void callApiPromotion() {
        User user = Asap.getInstance().getCurrentUser();
        String token = "";
        if (user != null && user.getToken() != null) {
            token = user.getToken();
        }
        CallApiService service = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        service.getPromotion(token).enqueue(new Callback<ResponsePromotion>() {
            @Override
            public void onResponse(Call<ResponsePromotion> call, Response<ResponsePromotion> response) {
                // The promotion data goes to MapsActivity.createIntent only when the body reports
                // success and carries data. Every other case opens MapsActivity plainly.
                if (response.body() != null && response.body().isResult()) {
                    if (response.body().getData() != null) {
                        startActivity(MapsActivity.createIntent(SplashScreen.this, response.body().getData()));
                        finish();
                    } else {
                        startActivity(new Intent(SplashScreen.this, MapsActivity.class));
                        finish();
                    }
                } else {
                    startActivity(new Intent(SplashScreen.this, MapsActivity.class));
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ResponsePromotion> call, Throwable t) {
                // A network failure shows its message, and navigation still continues.
                Toast.makeText(SplashScreen.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                startActivity(new Intent(SplashScreen.this, MapsActivity.class));
                finish();
            }
        });
    }


    private void callApiLogin(String username, String pw) {
        CallApiService service = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        // The login sends the platform tag "ANDROID" along with the stored Facebook and Google
        // IDs.
        service.logIn2(username, pw, Asap.getInstance().gettokenNoti(), "ANDROID", fbiD, ggID).enqueue(new Callback<ResponseLogin>() {
            @Override
            public void onResponse(Call<ResponseLogin> call, Response<ResponseLogin> response) {
                if (response.body() != null && response.body().isResult()) {
                    Asap.getInstance().setCurrentUser(response.body().getData());
                    // isCorporate becomes true as soon as any group has type "C", and an active
                    // "Y" group only ends the loop early. With an empty group list, setCompany is
                    // not called and the previous value stays.
                    if(response.body().getData().getMemberGroups().size() != 0) {
                        boolean isCorporate = false;
                        for (MemberGroup group : response.body().getData().getMemberGroups()) {
                            if (!group.getType().equals("C"))
                                continue;
                            isCorporate = true;
                            if (group.getIsActive().equals("Y")) {
                                break;
                            }
                        }

                        if (isCorporate) {
                            Asap.getInstance().setCompany(true);
                        } else {
                            Asap.getInstance().setCompany(false);
                        }
                    }
                    Log.i("LOGIN", "Splash Login success");
                    // The language is saved only after a successful login, and it then chains on
                    // to callApiPromotion.
                    callApiSaveLanguage();
                } else {
                    Log.e("Error", "Login body :: " + String.valueOf(response.body()));
                    callApiPromotion();

                }
            }

            @Override
            public void onFailure(Call<ResponseLogin> call, Throwable t) {
                Log.d("TAGG", "Login onFailure: " + t.getMessage());
                callApiPromotion();

            }
        });
    }

    //call api
    private void callApiSaveLanguage() {
        Asap.getInstance().getCurrentUser();
        CallApiService service = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        // This sends the notification token with the "TH"/"EN" code chosen in onCreate. Success
        // and failure both continue to the promotion request.
        service.saveLanguageNew(Asap.getInstance().gettokenNoti(), Asap.getInstance().getlanguageApp()).enqueue(new Callback<ResponseLanguage>() {
            @Override
            public void onResponse(Call<ResponseLanguage> call, Response<ResponseLanguage> response) {
                if (response.body() != null && response.body().isResult()) {
                    callApiPromotion();
                    Log.i("TAGG", "callApiSaveLanguage Success");
                } else {
                    Log.i("TAGG", "ERROR LaN");
                    callApiPromotion();
                }
            }

            @Override
            public void onFailure(Call<ResponseLanguage> call, Throwable t) {
                callApiPromotion();
            }
        });
    }

    /**
     * The dialog cannot be cancelled, so Retry, which re-runs checkInternetAuto, is the only way
     * out.
     */
    private void showDialogNoConnection() {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setTitle("No internet connection!")
                .setMessage("Your mobile is offline.")
                .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        checkInternetAuto();
                    }
                })
                .setCancelable(false)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();

    }

    /**
     * Any non-null active network counts as connected.
     */
    private boolean isNetworkConnected() {
        boolean isConnected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null) isConnected = true;
        return isConnected;
    }
}
