/*
 * Drives the landing screen. On creation it shows a non-cancelable progress dialog and requests
 * news. Only after that request ends, whether by success, error body or failure, does it request
 * the menu config, and that callback dismisses the dialog. News items fill a horizontal
 * RecyclerView through ImageViewAdapter. Taps on a news item, on menu1 and on menu5 all go through
 * apiCheckVersion, which moves on to setAfterCheckVersionUpdate by key string once the check
 * passes or its update dialog is cancelled. Login and profile screens report back through
 * onActivityResult, which refreshes the header and picks the current member group.
 */
package com.valrovan.asapcar;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.coreapi.ApiCallBackJava;
import com.valrovan.asapcar.coreapi.ApiServicejava;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.limousine.showpinmap.view.ShowPinActivity;
import com.valrovan.asapcar.mainmenuuser.model.ResCheckVersionModel;
import com.valrovan.asapcar.mainmenuuser.services.MainMenuApi;
import com.valrovan.asapcar.model.MemberGroup;
import com.valrovan.asapcar.model.MenuConfig;
import com.valrovan.asapcar.model.News;
import com.valrovan.asapcar.model.ResponseMenuConfig;
import com.valrovan.asapcar.model.ResponseNews;
import com.valrovan.asapcar.model.User;
import com.valrovan.asapcar.paymentmember.view.PaymentMemberActivity;
import com.valrovan.asapcar.view.DialogUpdateVersion;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FirstPageActivity extends AppCompatActivity {

    /**
     * Backing list shared by reference with the adapter built in callApiGetNews; it is cleared and
     * refilled in place on each successful news response.
     */
    private ArrayList<News> listNews = new ArrayList<>();
    private ImageViewAdapter adapter;
    private RecyclerView rv_today;

    private View menu1, menu5;
    private View home, profile_image;
    private TextView name;
    private User user;
    /**
     * Set only from a successful menu-config response; setMenu tests it for null before giving
     * menu5 a click handler.
     */
    private MenuConfig listMenu;
    /**
     * Request code for the login dialog and also for PaymentMemberActivity and ShowPinActivity, so
     * a RESULT_OK from any of the three goes through the login branch of onActivityResult and
     * reloads the user and member group.
     */
    public static final int RC_LOGIN = 1002;
    public static final int RC_PROFILE_ACTIVITY = 1003;
    /**
     * These three fields carry a tapped news item across the asynchronous version check, because
     * the callback resumes with only the key strings and the PROMOTION route reads the url and
     * voucher number from here.
     */
    private String urlForVersionUpdate;
    private News newsForVersionUpdate;
    private String voucherNoForVersionUpdate;
    public static final String EXTRA_PK = "extra_Package";
    public static final String EXTRA_CAR_REG = "extra_Car_RegId";
    public static final String EXTRA_LOCATION_ID = "extra_Location_Id";
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_first_page);
        user = Asap.getInstance().getCurrentUser();
        menu1 = findViewById(R.id.menu1);
        menu5 = findViewById(R.id.menu5);
        home = findViewById(R.id.home);
        profile_image = findViewById(R.id.profile_image);
        name = findViewById(R.id.name);
        rv_today = findViewById(R.id.rv_today);

        // A signed-in user gets the name header and a profile shortcut; without one, the same
        // image opens the login dialog instead.
        if (user != null) {
            name.setText(user.getFirstName() + " " + user.getLastName());
            name.setVisibility(View.VISIBLE);
            profile_image.setVisibility(View.VISIBLE);
            profile_image.setOnClickListener(new OnProfileClick());
        } else {
            Log.d("USER", "User = " + user);
            name.setVisibility(View.GONE);
            profile_image.setVisibility(View.VISIBLE);
            profile_image.setOnClickListener(new OnLoginClick());
        }

        menu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key value is empty because the ASAPGO_CORP route only broadcasts and reads
                // no extra data.
                apiCheckVersion("ASAPGO_CORP", "");
            }
        });

        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks a listener of this local broadcast to open the main user menu, then closes
                // this screen, since back navigation here does nothing.
                Intent intent = new Intent("OPEN_MAIN_MENU_USER");
                LocalBroadcastManager.getInstance(FirstPageActivity.this).sendBroadcast(intent);
                finish();
            }
        });

        // The dialog stays up across both chained requests and is dismissed only in the
        // menu-config callbacks.
        progressDialog = ProgressDialog.show(this, "", "Loading", false);
        progressDialog.setCancelable(false);
        callApiGetNews();
    }

    private void callApiGetNews()  {

        CallApiService service = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        (service.getNewsFirstPage()).enqueue(new Callback<ResponseNews>() {
            @Override
            public void onResponse(Call<ResponseNews> call, final Response<ResponseNews> response) {

                // The outer test already requires a true result, so the inner else runs only when
                // data is null; every branch still calls callApiGetMenu so the progress dialog
                // gets dismissed.
                if (response.body() != null && response.body().isResult()) {

                    if (response.body().isResult() && response.body().getData() != null) {

                        // The menu request starts before the list is bound; its callback touches
                        // only the dialog, the global config and menu5, so the order does not
                        // matter for the list.
                        callApiGetMenu();
                        listNews.clear();
                        listNews.addAll(response.body().getData());

                        // A new layout manager and adapter are attached on every successful load
                        // instead of notifying an existing adapter.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FirstPageActivity.this, LinearLayoutManager.HORIZONTAL, false);

                        rv_today.setLayoutManager(linearLayoutManager);
                        adapter = new ImageViewAdapter(FirstPageActivity.this, listNews);
                        adapter.setClickListener(new OnItemUrlClick());
                        rv_today.setAdapter(adapter);
                    } else {
                        callApiGetMenu();
                        Toast.makeText(FirstPageActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    callApiGetMenu();
                    if (response.body() != null) {
                        Toast.makeText(FirstPageActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseNews> call, Throwable t) {
                // Even on failure the menu request still runs, because that request is what
                // dismisses the dialog.
                Log.d("TAGG", "get News onFailure: " + t.getMessage());
                Toast.makeText(FirstPageActivity.this, "Get News fail", Toast.LENGTH_SHORT).show();
                callApiGetMenu();
            }
        });
    }

    private void callApiGetMenu()  {

        CallApiService service = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        (service.getMenuConfig()).enqueue(new Callback<ResponseMenuConfig>() {
            @Override
            public void onResponse(Call<ResponseMenuConfig> call, final Response<ResponseMenuConfig> response) {
                // Dismissed before the body is inspected so the dialog closes on every response,
                // usable or not.
                progressDialog.dismiss();
                if (response.body() != null && response.body().isResult()) {
                    if (response.body().isResult()) {
                        listMenu = response.body().getData();
                        // Stored globally as the current menu config as well as in the local
                        // field.
                        Asap.getInstance().setCurrentMenuConfig(listMenu);
                        setMenu();
                    } else {
                        Toast.makeText(FirstPageActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (response.body() != null) {
                        Toast.makeText(FirstPageActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseMenuConfig> call, Throwable t) {
                progressDialog.dismiss();
                Log.d("TAGG", "Get MenuConfig onFailure: " + t.getMessage());
                Toast.makeText(FirstPageActivity.this, "Menu Config fail", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Only the presence of a loaded config is checked, not its contents; until one arrives menu5
     * has no click handler.
     */
    private void setMenu() {
        if (listMenu != null) {

            menu5.setOnClickListener(view -> {
                apiCheckVersion("LIMO_CORP","");
            });
        }

    }

    /**
     * Hands the url to the system as an ACTION_VIEW intent, so whichever app handles it opens the
     * page.
     */
    private void callWebUrl(String urlWeb) {
        String url = urlWeb;
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    /**
     * On API 21 and above, clears translucent status and lets the window draw the bar background
     * so the given color resource applies; on older versions it does nothing.
     */
    private void setStatusBarColor(Activity activity, int statusBarColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, statusBarColor));
        }
    }

    /**
     * Opens the profile screen; its result comes back under RC_PROFILE_ACTIVITY to refresh the
     * header.
     */
    private class OnProfileClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Intent i = new Intent(FirstPageActivity.this, ProfileActivity.class);
            startActivityForResult(i, RC_PROFILE_ACTIVITY);
        }
    }

    /**
     * Stores the tapped item's url, voucher number and news before starting the version check,
     * which passes the voucher number as its key value.
     */
    private class OnItemUrlClick implements ImageViewAdapter.ItemClickListener {

        @Override
        public void onItemClick(View view, String url, String voucherNo, News news) {
            urlForVersionUpdate = url;
            voucherNoForVersionUpdate = voucherNo;
            newsForVersionUpdate = news;
            apiCheckVersion("PROMOTION", voucherNo);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both branches act only on RESULT_OK and read the user again from the Asap singleton
        // rather than from the result intent.
        if (requestCode == RC_LOGIN) {
            if (resultCode == RESULT_OK) {

                User user = Asap.getInstance().getCurrentUser();
                this.user = user;

                if (user != null) {
                    // An empty group list leaves the current member group as it was.
                    if (user.getMemberGroups().size() != 0) {

                        boolean isCallCenter = false;
                        boolean hasActiveCallCenter = false;
                        // First pass takes the first group of type C that is also active, then
                        // stops; for groups [A, C inactive, C active] it sets the third.
                        for (MemberGroup mg : user.getMemberGroups()) {
                            if (mg.getType().equals("C")) {
                                isCallCenter = true;
                                if (mg.getIsActive().equals("Y")) {
                                    Asap.getInstance().setCurrentMemberGroup(mg);
                                    hasActiveCallCenter = true;
                                    break;
                                }
                            }
                        }

                        // When "C" groups exist but none is active, this loop sets the first "C"
                        // group in list order. With no "C" group, the first
                        // group in the list is used.
                        if (isCallCenter) {
                            for (MemberGroup mg : user.getMemberGroups()) {
                                if (!hasActiveCallCenter && mg.getType().equals("C")) {
                                    Asap.getInstance().setCurrentMemberGroup(mg);
                                    break;
                                }
                            }
                        } else {
                            Asap.getInstance().setCurrentMemberGroup(user.getMemberGroups().get(0));
                        }
                    }
                    name.setText(user.getFirstName() + " " + user.getLastName());
                    name.setVisibility(View.VISIBLE);
                    profile_image.setVisibility(View.VISIBLE);
                    profile_image.setOnClickListener(new OnProfileClick());
                } else {
                    // RESULT_OK with no user resets the header to the login shortcut, then hands
                    // back to the main user menu and closes this screen.
                    name.setVisibility(View.GONE);
                    profile_image.setVisibility(View.VISIBLE);
                    profile_image.setOnClickListener(new OnLoginClick());
                    Intent intent = new Intent("OPEN_MAIN_MENU_USER");
                    LocalBroadcastManager.getInstance(FirstPageActivity.this).sendBroadcast(intent);

                    finish();
                }
            }
        } else if (requestCode == RC_PROFILE_ACTIVITY) {
            if (resultCode == RESULT_OK) {

                User user = Asap.getInstance().getCurrentUser();
                this.user = user;

                if (user != null) {
                    name.setText(user.getFirstName() + " " + user.getLastName());
                    name.setVisibility(View.VISIBLE);
                    profile_image.setVisibility(View.VISIBLE);
                    profile_image.setOnClickListener(new OnProfileClick());
                } else {
                    name.setVisibility(View.GONE);
                    profile_image.setVisibility(View.VISIBLE);
                    profile_image.setOnClickListener(new OnLoginClick());
                }
            }
        }
    }

    private class OnLoginClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Intent i = new Intent(FirstPageActivity.this, LoginDialogActivity.class);
            startActivityForResult(i, RC_LOGIN);
        }
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    /**
     * Sends the app language, the fixed values 2 and "1.0.50", and the route key pair; on failure
     * only a toast appears and nothing opens.
     */
    private void apiCheckVersion(String keyPoint,String keyValue) {
        ApiServicejava service = ApiServicejava.call();
        MainMenuApi serviceWithCallback = service.retrofit().create(MainMenuApi.class);
        (serviceWithCallback.checkVersion(Asap.getInstance().getlanguageApp(),2,"1.0.50",keyPoint,keyValue)).enqueue(new ApiCallBackJava<ResCheckVersionModel>() {
            @Override
            public void fail(String code, String msg) {
                Toast.makeText(FirstPageActivity.this, "Check version fail", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void success(ResCheckVersionModel msg) {
                // keyPoint and keyValue are captured from the enclosing call, so the success path
                // carries on with the same route.
                apiCheckVersionSuccess(msg,keyPoint,keyValue);
            }
        });
    }

    /**
     * A true result goes straight to the route. Otherwise an update dialog is built from the
     * server message and skip type, and only its cancel callback carries on to the route.
     */
    public void apiCheckVersionSuccess(ResCheckVersionModel msg,String keyPoint,String keyValue){
        if (msg.isResult() == true) {
            setAfterCheckVersionUpdate(keyPoint,keyValue);
        } else {
            DialogUpdateVersion dialogUpdateVersion = new DialogUpdateVersion(this, msg.getMessage(), msg.getTypeSkip(), new DialogUpdateVersion.OnItemPickerListener() {
                @Override
                public void onItemClick() {

                }

                @Override
                public void onCancel() {
                    setAfterCheckVersionUpdate(keyPoint,keyValue);
                }
            });
        }

    }

    private void setAfterCheckVersionUpdate(String keyPoint,String keyValue) {
        // A key that matches no case does nothing. PROMOTION reads the stored voucher number and
        // url, not keyValue.
        switch (keyPoint)
        {
            case "PROMOTION":
                // Voucher VOUCHER01 opens the member payment screen with that voucher; any other
                // voucher opens the stored url externally.
                if(voucherNoForVersionUpdate.equals("VOUCHER01"))
                {

                    Intent intent = new Intent(FirstPageActivity.this, PaymentMemberActivity.class);
                    intent.putExtra("VOUCHER_NO", voucherNoForVersionUpdate);
                    startActivityForResult(intent, RC_LOGIN);
                }
                else {
                    callWebUrl(urlForVersionUpdate);
                }

                break;
            case "LIMO_CORP":
                Intent showPinIntent = new Intent(FirstPageActivity.this, ShowPinActivity.class);
                // Uses RC_LOGIN, so a RESULT_OK from the pin screen runs the same user and
                // member-group reload as a login.
                startActivityForResult(showPinIntent, RC_LOGIN);

                break;

            case "ASAPGO_CORP":
                // Broadcasts a car-sharing-only request and closes this screen, as the home view
                // does with its own action.
                Intent intent = new Intent("FOR_CAR_SHARING_ONLY");
                LocalBroadcastManager.getInstance(FirstPageActivity.this).sendBroadcast(intent);

                finish();
                break;

        }
    }

}
