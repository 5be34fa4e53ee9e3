/*
 * Drives the app's menu screen. It offers register and login entries or a profile entry, depending
 * on whether Asap holds a current user, and sends each menu view either to another activity or to
 * an API call. For a signed-in user it asks the server for the member approval status. While that
 * status is N or C, or while the request fails, it restarts a 60-second countdown whose finish
 * asks again. The emergency and manual entries share one blocking progress dialog, which their
 * Retrofit callbacks dismiss. Results from the login, profile, help and dialer screens come back
 * through onActivityResult, which refreshes the cached user and the visible entries.
 */
package com.valrovan.asapcar;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.model.MemberGroup;
import com.valrovan.asapcar.model.ResponseEmergency;
import com.valrovan.asapcar.model.ResponseMemberAppr;
import com.valrovan.asapcar.model.ResponseMenuConfig;
import com.valrovan.asapcar.model.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends LocalizationActivity so that setLanguage in onResume can switch the screen's locale.
 */
public class MenuActivity extends LocalizationActivity {

    /**
     * Request code for the profile and help screens and the emergency dialer; a RESULT_OK through
     * it makes onActivityResult re-read the signed-in user.
     */
    public static final int RC_NEXT_ACTIVITY = 1001;
    /**
     * Request code for LoginDialogActivity; its RESULT_OK triggers member group selection and a
     * refresh of the entries in onActivityResult.
     */
    public static final int RC_LOGIN = 1002;
    /**
     * A result under this code always closes the menu, passing RESULT_OK upward only if the
     * returning screen gave it.
     */
    public static final int RC_FIRST_PAGE = 1003;
    /**
     * Request code for SettingActivity; onActivityResult has no case for it, so its result falls
     * to the default branch and is ignored.
     */
    public static final int RC_SETTING_ACTIVITY = 1004;

    private View back, register, login, profile, emergency, help, news, trip, approver, home, manual, setting;
    private TextView username, status;
    /**
     * Shared by the emergency and manual entries; each click replaces it with a new non-cancelable
     * dialog, which the matching callback dismisses.
     */
    private Dialog progressDialog;

    public static final String EXTRA_PK = "extra_Package";
    public static final String EXTRA_LOCATION_ID = "extra_Location_Id";
    public static final String EXTRA_CAR_REG = "extra_Car_RegId";

    /**
     * Read from Asap at creation and again after login or a follow-on screen; null means nobody is
     * signed in, which hides the profile and approver entries and blocks the trip and approver
     * screens.
     */
    private User user;

    /**
     * Set on every tick and cleared on finish or by cancelCountDownUpdate, so a running countdown
     * can be cancelled before it is restarted.
     */
    private boolean timerAppvCompanyUpdateIsRunning;
    /**
     * 60000 ms in 1000 ms steps: about 60 ticks, then onFinish queries the approval status once;
     * because the callbacks restart it for N, C or errors, the query repeats about once a minute.
     */
    private CountDownTimer timerAppvCompanyUpdate = new CountDownTimer(60000, 1000) {
        public void onTick(long millisUntilFinished) {
            timerAppvCompanyUpdateIsRunning = true;
        }

        public void onFinish() {
            timerAppvCompanyUpdateIsRunning = false;
            // Skips the request if the activity is closing or nobody is signed in, since
            // callApiUpdateStatus reads the user's token.
            if (!isFinishing() && user != null) callApiUpdateStatus();
        }
    };

    @Override
    public void onResume() {

        super.onResume();

        // Any stored language other than EN (case-insensitive) falls back to Thai; because this
        // runs on every resume, a language stored while another screen was on top is applied when
        // this one returns.
        if (Asap.getInstance().getlanguageApp().equalsIgnoreCase("EN")) {
            setLanguage("en");
        } else {
            setLanguage("th");
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LimoTools.adjustFontScale(MenuActivity.this, getResources().getConfiguration());
        setContentView(R.layout.activity_menu);

        // A snapshot of the signed-in user at creation time; later changes in Asap are picked up
        // only where this field is re-read.
        user = Asap.getInstance().getCurrentUser();

        back = findViewById(R.id.back);
        back.setOnClickListener(new OnBackClickListener());

        register = findViewById(R.id.register);
        login = findViewById(R.id.login);
        profile = findViewById(R.id.profile);

        emergency = findViewById(R.id.emergency);
        help = findViewById(R.id.help);
        username = findViewById(R.id.username);
        status = findViewById(R.id.status);

        news = findViewById(R.id.news);
        trip = findViewById(R.id.trip);
        approver = findViewById(R.id.approver);
        home = findViewById(R.id.home);
        manual = findViewById(R.id.manual);
        setting = findViewById(R.id.setting);

        // Signed-out state: only register and login are shown, and the approver entry is hidden
        // whatever its setting.
        if (user == null) {
            register.setVisibility(View.VISIBLE);
            login.setVisibility(View.VISIBLE);
            profile.setVisibility(View.GONE);
            approver.setVisibility(View.GONE);
        } else {
            register.setVisibility(View.GONE);
            login.setVisibility(View.GONE);
            // Assumes Asap already holds a current member group whenever a user is signed in.
            username.setText(Asap.getInstance().getCurrentMemberGroup().getName());
            // Statuses N and C show a label and start the countdown so the status keeps being
            // re-checked; any other value hides the label and relies only on the immediate query
            // below.
            if (user.getIsActive().equals("N")) {
                status.setText("Wait For Approve");
                status.setVisibility(View.VISIBLE);
                // Cancel then start restarts the countdown from the full 60 seconds.
                if (timerAppvCompanyUpdateIsRunning) {
                    timerAppvCompanyUpdate.cancel();
                }
                timerAppvCompanyUpdate.start();
            }else if (user.getIsActive().equals("C")) {
                status.setText("Not Complete");
                status.setVisibility(View.VISIBLE);
                if (timerAppvCompanyUpdateIsRunning) {
                    timerAppvCompanyUpdate.cancel();
                }
                timerAppvCompanyUpdate.start();
            }else {
                status.setVisibility(View.GONE);
            }

            // Case-insensitive Y shows the approver entry; here getShowApprove must not return
            // null, while onActivityResult uses a null-tolerant comparison.
            if (user.getShowApprove().equalsIgnoreCase("Y")) {
                approver.setVisibility(View.VISIBLE);
            }else {
                approver.setVisibility(View.GONE);
            }

            // Queries the status immediately for every signed-in user; the response may overwrite
            // the label set above.
            callApiUpdateStatus();
            profile.setVisibility(View.VISIBLE);
        }

        login.setOnClickListener(new OnLoginClick());
        register.setOnClickListener(new OnRegisterClick());
        profile.setOnClickListener(new OnProfileClick());

        emergency.setOnClickListener(new OnEmergencyClick());

        help.setOnClickListener(new OnHelpClick());

        news.setOnClickListener(new OnNewsClick());
        trip.setOnClickListener(new OnTripHistoryClick());
        approver.setOnClickListener(new OnApproverClick());
        manual.setOnClickListener(new OnManualClick());
        setting.setOnClickListener(new OnSettingClick());
    }

    /**
     * Takes effect only on API 21 and later: it clears the translucent status flag and enables
     * drawing of system bar backgrounds so that the solid color from colorId is shown.
     */
    private void setStatusBarColor(Activity activity, int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
        }
    }

    private class OnBackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // overridePendingTransition must follow finish for these animations to replace the
            // default exit animation; onBackPressed closes the screen the same way.
            finish();
            overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top);
        }
    }

    private class OnRegisterClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            startActivity(new Intent(MenuActivity.this, RegisterActivity.class));
        }
    }

    private class OnLoginClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            callDialogLogin();
        }
    }

    private class OnProfileClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Through RC_NEXT_ACTIVITY, a RESULT_OK from the profile screen re-reads the user and
            // restores the signed-out entries if the user is gone.
            startActivityForResult(new Intent(MenuActivity.this, ProfileActivity.class), RC_NEXT_ACTIVITY);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top);
    }

    private class OnEmergencyClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Blocks the screen until a callApiEmergency callback dismisses it, on both the
            // response and the failure path.
            progressDialog = ProgressDialog.show(MenuActivity.this, "", "Loading", false);
            progressDialog.setCancelable(false);
            callApiEmergency();
        }
    }

    private class OnHelpClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            startActivityForResult(new Intent(MenuActivity.this, HelpActivity.class), RC_NEXT_ACTIVITY);
        }
    }

    private class OnNewsClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            startActivity(new Intent(MenuActivity.this, NewsActivity.class));
        }
    }

    private class OnTripHistoryClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Guests get only a short toast instead of the trip screen; the approver entry below
            // applies the same guard.
            if (user != null) {
                startActivity(new Intent(MenuActivity.this, TripHistoryActivity.class));
            } else {
                Toast.makeText(MenuActivity.this, "กรุณาเข้าสู่ระบบ", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private class OnApproverClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (user != null) {
                startActivity(new Intent(MenuActivity.this, ApproverActivity.class));
            } else {
                Toast.makeText(MenuActivity.this, "กรุณาเข้าสู่ระบบ", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private class OnManualClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Same blocking dialog as the emergency entry, dismissed by a callApiGetMenuConfig
            // callback.
            progressDialog = ProgressDialog.show(MenuActivity.this, "", "Loading", false);
            progressDialog.setCancelable(false);
            callApiGetMenuConfig();
        }
    }

    private class OnSettingClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            startActivityForResult(new Intent(MenuActivity.this, SettingActivity.class), RC_SETTING_ACTIVITY);
        }
    }

    /**
     * Requires a non-null user for its token. On Android, Retrofit runs the request in the
     * background and delivers the callbacks on the main thread, so the views can be updated
     * directly.
     */
    private void callApiUpdateStatus() {
        ApiControlBaseService.call()
                .retrofit()
                .create(CallApiService.class)
                .checkMemberApprove(user.getToken())
                .enqueue(new Callback<ResponseMemberAppr>() {
                    @Override
                    public void onResponse(Call<ResponseMemberAppr> call, Response<ResponseMemberAppr> response) {
                        // A missing body or a false result is handled like a network failure: the
                        // countdown restarts and the query repeats in 60 seconds.
                        if (response.body() == null || !response.body().isResult()) {
                            Log.e("Error", "update apprv company body :: " + response.body());
                            if (timerAppvCompanyUpdateIsRunning) {
                                timerAppvCompanyUpdate.cancel();
                            }
                            timerAppvCompanyUpdate.start();
                        } else {
                            // A successful response without data changes nothing and starts no
                            // countdown, so polling stops there.
                            if (response.body().getData() != null) {
                                // Stores the updated user in Asap as well as in the local field.
                                user.setIsActive(response.body().getData().getStatus());
                                Asap.getInstance().setCurrentUser(user);
                                // Example: status N shows Wait For Approve and polls again in a
                                // minute, C shows Not Complete and does the same, and any other
                                // value hides the label and ends polling.
                                if (response.body().getData().getStatus().equals("N")) {
                                    status.setText("Wait For Approve");
                                    status.setVisibility(View.VISIBLE);
                                    if (timerAppvCompanyUpdateIsRunning) {
                                        timerAppvCompanyUpdate.cancel();
                                    }
                                    timerAppvCompanyUpdate.start();
                                } else if (response.body().getData().getStatus().equals("C")) {
                                    status.setText("Not Complete");
                                    status.setVisibility(View.VISIBLE);
                                    if (timerAppvCompanyUpdateIsRunning) {
                                        timerAppvCompanyUpdate.cancel();
                                    }
                                    timerAppvCompanyUpdate.start();
                                } else {
                                    status.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseMemberAppr> call, Throwable t) {
                        Log.e("TAGG", "update apprv company onFailure: " + t.getMessage());
                        if (timerAppvCompanyUpdateIsRunning) {
                            timerAppvCompanyUpdate.cancel();
                        }
                        // A transport failure also restarts the countdown, so the query is retried
                        // every 60 seconds until a response settles the status.
                        timerAppvCompanyUpdate.start();
                    }
                });
    }

    private void callApiEmergency() {
        ApiControlBaseService.call()
                .retrofit()
                .create(CallApiService.class)
                .getEmergency()
                .enqueue(new Callback<ResponseEmergency>() {
                    @Override
                    public void onResponse(Call<ResponseEmergency> call, Response<ResponseEmergency> response) {
                        // Dismissed first, so the dialog closes on every response path.
                        progressDialog.dismiss();
                        // A failed result shows the server's message only when a body exists; with
                        // a null body the user sees nothing beyond the closed dialog.
                        if (response.body() == null || !response.body().isResult()) {
                            Log.e("Error", "get emergency body :: " + response.body());
                            if (response.body() != null) {
                                Toast.makeText(MenuActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (response.body().getData() != null) {
                                // ACTION_DIAL opens the dialer with the returned number filled in;
                                // the call is placed only if the user confirms it there.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + response.body().getData()));
                                startActivityForResult(intent, RC_NEXT_ACTIVITY);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseEmergency> call, Throwable t) {
                        progressDialog.dismiss();
                        Log.e("TAGG", "get emergency onFailure: " + t.getMessage());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Stopped before the activity is torn down so that no further tick or finish callback runs
        // for it.
        cancelCountDownUpdate();
        super.onDestroy();
    }

    private void cancelCountDownUpdate() {
        // Cancels only after a tick has marked the countdown as running.
        if (timerAppvCompanyUpdateIsRunning) {
            if (timerAppvCompanyUpdate != null) {
                timerAppvCompanyUpdate.cancel();
                timerAppvCompanyUpdateIsRunning = false;
            }
        }
    }

    private void callDialogLogin() {
        Intent intent = new Intent(MenuActivity.this, LoginDialogActivity.class);
        // Its RESULT_OK under RC_LOGIN drives the member group selection in onActivityResult.
        startActivityForResult(intent, RC_LOGIN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RC_LOGIN:
                if (resultCode == RESULT_OK) {
                    // Login stores the user in Asap; it is re-read here because the field was
                    // captured before login.
                    user = Asap.getInstance().getCurrentUser();

                    if (user != null) {

                        //set currentMemberGroup
                        if (Asap.getInstance().getCurrentMemberGroup() == null) {
                            // An already chosen member group is kept; a group is picked only when
                            // none is set and the user has at least one.
                            if (user.getMemberGroups().size() != 0) {
                                // Pass one: the first company group (type C) that is active (Y)
                                // wins, and the pass records whether any company group exists at
                                // all.
                                boolean havingCompanyGroup = false;
                                for (MemberGroup mp : user.getMemberGroups()) {
                                    if (mp.getType().equals("C")) {
                                        havingCompanyGroup = true;
                                        if (mp.getIsActive().equals("Y")) {
                                            Asap.getInstance().setCurrentMemberGroup(mp);
                                            break;
                                        }
                                    }
                                }
                                // Pass two runs when company groups exist, and its null check
                                // makes it act only if pass one chose none; it takes the first
                                // company group. Example: [P, C(N), C(Y)] picks C(Y) in pass one,
                                // [P, C(N)] picks C(N) here, and [P, Q] picks P below.
                                if (havingCompanyGroup) {
                                        for (MemberGroup mp : user.getMemberGroups()) {
                                            if (Asap.getInstance().getCurrentMemberGroup() == null && mp.getType().equals("C")) {
                                                Asap.getInstance().setCurrentMemberGroup(mp);
                                                break;
                                            }
                                        }
                                } else {
                                    // No company group at all: the first member group in the list
                                    // becomes current.
                                    Asap.getInstance().setCurrentMemberGroup(user.getMemberGroups().get(0));
                                }
                            }
                        }
                    }

                    if (user == null) {
                        register.setVisibility(View.VISIBLE);
                        login.setVisibility(View.VISIBLE);
                        profile.setVisibility(View.GONE);
                        // In both branches a successful login dialog reports RESULT_OK to the
                        // activity that opened this menu.
                        setResult(RESULT_OK, null);
                    } else {
                        register.setVisibility(View.GONE);
                        login.setVisibility(View.GONE);
                        username.setText(Asap.getInstance().getCurrentMemberGroup().getName());
                        // Unlike onCreate, visibility here follows the member group's own
                        // isActive, and only N shows the label and starts the countdown.
                        if (Asap.getInstance().getCurrentMemberGroup().getIsActive().equals("N")) {
                            status.setVisibility(View.VISIBLE);
                            if (timerAppvCompanyUpdateIsRunning) {
                                timerAppvCompanyUpdate.cancel();
                            }
                            timerAppvCompanyUpdate.start();
                        } else {
                            status.setVisibility(View.GONE);
                        }
                        profile.setVisibility(View.VISIBLE);
                        // Null-tolerant comparison: a missing show-approve flag hides the entry.
                        approver.setVisibility("Y".equalsIgnoreCase(user.getShowApprove()) ? View.VISIBLE : View.GONE);
                        setResult(RESULT_OK, null);
                    }
                }
                break;
            case RC_FIRST_PAGE:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK, null);
                }
                // Always closes this menu, whatever the result code.
                finish();
                break;
            case RC_NEXT_ACTIVITY:
                if (resultCode == RESULT_OK) {
                    user = Asap.getInstance().getCurrentUser();
                    // Only the signed-out case changes the screen: if the user is gone, the
                    // register and login entries come back; a user who is still signed in leaves
                    // everything as it is.
                    if (user == null) {
                        register.setVisibility(View.VISIBLE);
                        login.setVisibility(View.VISIBLE);
                        profile.setVisibility(View.GONE);
                    }
                }
                break;
            // Results from settings and any other request code are ignored.
            default:
                break;
        }
    }

    private void callApiGetMenuConfig() {
        ApiControlBaseService.call()
                .retrofit()
                .create(CallApiService.class)
                .getMenuConfig()
                .enqueue(new Callback<ResponseMenuConfig>() {
                    @Override
                    public void onResponse(Call<ResponseMenuConfig> call, Response<ResponseMenuConfig> response) {
                        // Dismissed before any branch, so the dialog closes whatever the response
                        // holds.
                        progressDialog.dismiss();
                        if (response.body() == null || !response.body().isResult()) {
                            if (response.body() != null) {
                                Toast.makeText(MenuActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else if (response.body().getData() != null) {
                            // Only a non-empty InfoPictureFile2 opens anything; an empty or
                            // missing value ends silently once the dialog has closed.
                            if (response.body().getData() != null && response.body().getData().getInfoPictureFile2() != null && !response.body().getData().getInfoPictureFile2().isEmpty()) {
                                String strFile = response.body().getData().getInfoPictureFile2();
                                // The match is case-insensitive and may occur anywhere in the
                                // string: for example, Guide.PDF goes to a PDF viewer, while any
                                // other value goes to openWebPage.
                                if (strFile.toLowerCase().contains(".pdf")) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setDataAndType(Uri.parse(strFile), "application/pdf");
                                    try {
                                        startActivity(intent);
                                    } catch (ActivityNotFoundException e) {
                                        // With no app registered for application/pdf, the user
                                        // gets a toast instead of a crash.
                                        Toast.makeText(MenuActivity.this, "Please download PDF viewer from google play store!", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    openWebPage(strFile);
                                }
                            }
                        } else {
                            // A true result without data shows the server's message.
                            Toast.makeText(MenuActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseMenuConfig> call, Throwable t) {
                        progressDialog.dismiss();
                        Log.d("TAGG", "Get MenuConfig onFailure: " + t.getMessage());
                        // A transport failure closes the dialog and shows a fixed failure toast.
                        Toast.makeText(MenuActivity.this, "Menu Config fail", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    // method for opening web urls
    public void openWebPage(String url) {
        try {
            // Uri.parse does not validate its input; a string that no app can open comes back as
            // the ActivityNotFoundException handled below.
            Uri webpage = Uri.parse(url);
            Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(myIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No application can handle this request. Please install a web browser or check your URL.", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }
}
