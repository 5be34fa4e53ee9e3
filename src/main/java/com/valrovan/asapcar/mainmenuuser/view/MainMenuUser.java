/*
 * Main menu screen that shows a grid of services, a strip of news and promotions, and a signed-in
 * or signed-out header chosen by whether Asap holds a current user. On creation it shows a
 * blocking progress dialog and requests the news list; a successful news response then requests a
 * first token, and signed-in users also get their profile image loaded. Service and promotion taps
 * do not navigate directly: they go through apiCheckVersion on the view model, and
 * apiCheckVersionSuccess continues to setAfterCheckVersionUpdate either at once or after the
 * update dialog is cancelled. Login changes arrive as activity results or as a local
 * "REFRESH_LOGIN" broadcast; the broadcast only sets a view model flag that onResume acts on.
 */
package com.valrovan.asapcar.mainmenuuser.view;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.Constants;
import com.valrovan.asapcar.FirstPageActivity;
import com.valrovan.asapcar.ImageJson;
import com.valrovan.asapcar.ImageViewAdapter;
import com.valrovan.asapcar.MapsActivity;
import com.valrovan.asapcar.ProfileActivity;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.limousine.management.GlideLibJava;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.mainmenuuser.interfaces.IMainMenuUser;
import com.valrovan.asapcar.mainmenuuser.model.ResCheckVersionModel;
import com.valrovan.asapcar.mainmenuuser.model.ServiceMenuModel;
import com.valrovan.asapcar.mainmenuuser.viewmodel.MainMenuUserViewModel;
import com.valrovan.asapcar.mainmenuuser.viewmodel.MainMenuUserViewModelFactory;
import com.valrovan.asapcar.menuassistant.servicesassistant.view.SelectAssistantActivity;
import com.valrovan.asapcar.menuride.showpinmapride.view.ShowPinRideActivity;
import com.valrovan.asapcar.model.MemberGroup;
import com.valrovan.asapcar.model.MenuConfig;
import com.valrovan.asapcar.model.News;
import com.valrovan.asapcar.model.ResponseFirstToken;
import com.valrovan.asapcar.model.ResponseNews;
import com.valrovan.asapcar.model.ResponseProfile;
import com.valrovan.asapcar.model.User;
import com.valrovan.asapcar.newregister.NewLoginActivity;
import com.valrovan.asapcar.newregister.NewSignUpActivity;
import com.valrovan.asapcar.paymentmember.view.PaymentMemberActivity;
import com.valrovan.asapcar.paymentmember.view.WebViewNewTaskActivity;
import com.valrovan.asapcar.shortterm.ShortTermActivity;
import com.valrovan.asapcar.view.DialogUpdateVersion;

import java.util.ArrayList;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainMenuUser extends AppCompatActivity implements IMainMenuUser {
    /**
     * Request code for the ride and assistant screens; a RESULT_OK under it runs setIsLogin, the
     * same as RC_LOGIN.
     */
    public static final int RC_LOGIN_RE = 1114;
    /**
     * Backing list for the news adapter, cleared and refilled on each successful news response.
     */
    private ArrayList<News> listNews = new ArrayList<>();
    private TextView tvRegister;
    private TextView tvSignin;
    private ImageViewAdapter adapter;
    private RecyclerView rv_today;
    /**
     * Shown in onCreate and dismissed only by the news callbacks; the profile and token calls
     * leave it alone.
     */
    private Dialog progressDialog;
    private RecyclerView rvServiceMainMenu;
    private ServiceMenuUserAdapter serviceMenuUserAdapter;
    private ImageView ivUser;
    private TextView tvUserNameLastName;

    private ConstraintLayout incFrameNotLogin;
    private ConstraintLayout incFrameLogin;
    private TextView tvLoginCropLogin;
    private TextView tvLoginCropNotLogin;


    private MenuConfig listMenu;


    /**
     * Null means signed out. setUILogin dereferences it, so call that only after checking for
     * null. It is re-read from Asap in setIsLogin and after the profile screen returns.
     */
    private User user;
    private CardView frameImageUserNotLogin, frameImageUserLogin;
    private MainMenuUserViewModel viewModel;
    /**
     * These three fields carry the tapped promotion across the version check, because
     * apiCheckVersion passes only the voucher number; the "PROMOTION" branch of
     * setAfterCheckVersionUpdate reads them back.
     */
    private String urlForVersionUpdate;
    private String voucherNoForVersionUpdate;
    private News newsForVersionUpdate;



    public static final int RC_PROFILE_ACTIVITY = 1003;
    public static final int RC_LOGIN = 1002;

    public static final String EXTRA_LOCATION_ID = "extra_Location_Id";
    public static final String EXTRA_CAR_REG = "extra_Car_RegId";
    public static final String EXTRA_PK = "extra_Package";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_main_menu_user);
        user = Asap.getInstance().getCurrentUser();
        initview();
        // initview must already have run, since both UI branches change view visibility.
        if (user != null) {
            callApiProfile();
            setUILogin();
        } else {
            setUINotLogin();
        }
        progressDialog = ProgressDialog.show(this, "", "Loading",
                false);
        progressDialog.setCancelable(false);
        setMenu();
        callApiGetNews();
        registerBroadcast();

        // The view model must exist before apiCheckVersion below, before the first onResume
        // (checkLogin) and before any broadcast is handled, as all of these use it.
        viewModel = ViewModelProviders.of(this,new MainMenuUserViewModelFactory(this)).get(MainMenuUserViewModel.class);
        viewModel.setAct(this);

        // setAfterCheckVersionUpdate has no "HOME" case, so this check only matters when it fails
        // and the update dialog appears.
        apiCheckVersion("HOME","");
    }


    private void initview() {
        rvServiceMainMenu = (RecyclerView)findViewById(R.id.rv_service_main_menu);
        tvRegister = (TextView) findViewById(R.id.tvRegister);
        ivUser = (ImageView) findViewById(R.id.ivUser);
        tvUserNameLastName = (TextView) findViewById(R.id.tvUserNameLastName);

        incFrameNotLogin = (ConstraintLayout) findViewById(R.id.incFrameNotLogin);
        incFrameLogin = (ConstraintLayout) findViewById(R.id.incFrameLogin);
        tvLoginCropLogin = (TextView) findViewById(R.id.tvLoginCropLogin);
        tvLoginCropNotLogin = (TextView) findViewById(R.id.tvLoginCropNotLogin);
        frameImageUserNotLogin = (CardView) findViewById(R.id.frameImageUserNotLogin);
        frameImageUserLogin = (CardView) findViewById(R.id.frameImageUserLogin);
        tvSignin = (TextView) findViewById(R.id.tvSignin);
        rv_today = (RecyclerView) findViewById(R.id.rv_today);

    }

    private void setMenu() {
        // Positions 0 to 2 go through the version check with their key; positions 3 to 5 open an
        // external browser straight away.
        serviceMenuUserAdapter = new ServiceMenuUserAdapter(this, new ServiceMenuUserAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int data) {

                // Taps that come too soon after the previous one are dropped, so a double tap
                // cannot start two flows.
                if (!LimoTools.checkClickLastTime()) {
                    return;
                }
                if(data == 0){
                    apiCheckVersion("SHORTTERM_PUB","");
                }else if(data == 1){

                    apiCheckVersion("LIMO_PUB","");

                }else if(data == 2){

                    apiCheckVersion("LIMO_ASIT","");
                }else if (data == 3) {

                    // Shadows the field and reads the current user fresh from Asap; signed-out
                    // users get the token value "1" in the URL.
                    User user = Asap.getInstance().getCurrentUser();
                    String url = "";
                    if (user != null){
                        url = "https://www.carservice.example/?token=" + user.getToken();
                    }else {
                        url = "https://www.carservice.example/?token=" + "1";
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);

                } else if (data == 4) {

                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://docs.google.com/forms/d/e/1FAIpQLSdYX3qPOJ4URMAx8fbmk55WG7OOuxRNh9_cRr7Q_Le84Tag-w/viewform"));
                    startActivity(intent);
                } else if (data == 5) {

                    //url service center
                    User user = Asap.getInstance().getCurrentUser();
                    // The service centre link needs a signed-in user with a token; otherwise only
                    // a toast is shown.
                    if (user != null && user.getToken() != null) {
                        String url = Constants.onServer("http://203.0.113.10:5001/asap/m/#/?token=") + user.getToken();
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } else {
                        Toast.makeText(MainMenuUser.this, getString(R.string.menu_sv_center), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        rvServiceMainMenu.setHasFixedSize(true);
        // Three columns with 16 dp spacing converted to pixels; for example, on a screen of
        // density 2.0 the spacing is 32 px.
        rvServiceMainMenu.addItemDecoration(new SpaceItemDecoration(3, convertDpToPx(16f), true, 0));
        rvServiceMainMenu.setAdapter(serviceMenuUserAdapter);
        ServiceMenuModel.Data data = new ServiceMenuModel.Data();
        data.setServiceName(getResources().getString(R.string.main_menu_label_drive));
        data.setImage(R.drawable.ic_main_menu_drive_2);
        ArrayList<ServiceMenuModel.Data> d = new ArrayList<>();
        d.add(data);
        ServiceMenuModel serviceModelData = new ServiceMenuModel();
        serviceModelData.setData(d);
        tvRegister.setOnClickListener(new MainMenuUser.OnSignup());
        tvLoginCropLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Corporate login is offered only when the user has at least one member group of
                // type "C". On success it opens FirstPageActivity and closes this screen.
                if (checkTypeC()) {
                    startActivityForResult(new Intent(MainMenuUser.this, FirstPageActivity.class), 777);
                    finish();
                } else {
                    Toast.makeText(MainMenuUser.this, getString(R.string.main_menu_label_cor_acc_not_found), Toast.LENGTH_SHORT).show();
                }
            }
        });
        tvSignin.setOnClickListener(new OnLoginClick());
        frameImageUserNotLogin.setOnClickListener(new OnLoginClick());
        frameImageUserLogin.setOnClickListener(new MainMenuUser.OnProfileClick());
    }

    private void callApiGetNews() {
        ApiControlBaseService.call().retrofit().create(CallApiService.class).getNewsFirstPage()
                .enqueue(new Callback<ResponseNews>() {
                    @Override
                    public void onResponse(Call<ResponseNews> call, Response<ResponseNews> response) {
                        // Dismissed first, so the loading dialog goes away whatever the outcome.
                        progressDialog.dismiss();
                        // A body with a false result shows its message. A null body, such as from
                        // an HTTP error, fails silently.
                        if (response.body() != null && response.body().isResult()) {
                            if (response.body().isResult() && response.body().getData() != null) {
                                listNews.clear();
                                listNews.addAll(response.body().getData());
                                // A new adapter is created for each successful load rather than
                                // the old one being notified.
                                adapter = new ImageViewAdapter(MainMenuUser.this, listNews);
                                adapter.setClickListener(new OnItemUrlClick());
                                rv_today.setAdapter(adapter);
                                // The first token is requested only after news loads, so if the
                                // news call fails the first token is never fetched from this
                                // screen.
                                getFirstToken();
                            } else {
                                Toast.makeText(MainMenuUser.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else if (response.body() != null) {
                            Toast.makeText(MainMenuUser.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseNews> call, Throwable t) {
                        progressDialog.dismiss();
                        Toast.makeText(MainMenuUser.this, "Get News fail", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void callApiProfile() {
        ApiControlBaseService.call().retrofit().create(CallApiService.class).getProfile(user.getToken())
                .enqueue(new Callback<ResponseProfile>() {
                    @Override
                    public void onResponse(Call<ResponseProfile> call, Response<ResponseProfile> response) {

                        if (response.body() != null && response.body().isResult()) {
                            // The avatar comes from index 2 of the image list, so at least three
                            // images are needed. Otherwise, or on failure, the current image
                            // stays.
                            if (response.body().getData() != null && response.body().getData().getImageJsonList() != null && response.body().getData().getImageJsonList().size() > 2) {
                                GlideLibJava.setCircleImage(MainMenuUser.this, ((ImageJson) response.body().getData().getImageJsonList().get(2)).getFullPath(), ivUser);
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseProfile> call, Throwable t) {

                    }
                });
    }

    private void getFirstToken() {
        // Sends the device notification token, the platform "android", the app language and the
        // fixed version "1.0.50" (the same literal apiCheckVersion uses), then stores the returned
        // token in Asap.
        ApiControlBaseService.call().retrofit().create(CallApiService.class)
                .getFirstToken("YOUR_APP_USER", "YOUR_APP_PASSWORD", Asap.getInstance().gettokenNoti(), "android", Asap.getInstance().getlanguageApp(), "1.0.50").enqueue(new Callback<ResponseFirstToken>() {
            @Override
            public void onResponse(Call<ResponseFirstToken> call, Response<ResponseFirstToken> response) {
                if (response.body() != null && response.body().isResult()) {
                    if (response.body().isResult()) {
                        Asap.getInstance().setFirstToken(response.body().getToken());
                    } else {
                        Toast.makeText(MainMenuUser.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else if (response.body() != null) {
                    Toast.makeText(MainMenuUser.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseFirstToken> call, Throwable t) {
                Toast.makeText(MainMenuUser.this, "Get News fail", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The body is empty, so the back button does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    private class OnSignup implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            startActivity(new Intent(MainMenuUser.this, NewSignUpActivity.class));
        }
    }

    private class OnLoginClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            startActivityForResult(new Intent(MainMenuUser.this, NewLoginActivity.class), RC_LOGIN);
        }
    }

    private class OnProfileClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            startActivityForResult(new Intent(MainMenuUser.this, ProfileActivity.class), RC_PROFILE_ACTIVITY);
            overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
        }
    }

    private class OnItemUrlClick implements ImageViewAdapter.ItemClickListener{

        @Override
        public void onItemClick(View view, String url,String voucherNo,News news) {
            // Stored in fields before the check, because only the voucher number travels with the
            // version-check call.
            urlForVersionUpdate = url;
            voucherNoForVersionUpdate = voucherNo;
            newsForVersionUpdate = news;
            //check version and call web
            apiCheckVersion("PROMOTION",voucherNo);
        }
    }

    /**
     * Picks the current member group as follows: the first active type "C" group; otherwise the
     * first type "C" group; otherwise the first group of any type. For example, [A active, C
     * inactive, C active] selects the third group, and [A, B] selects A. An empty list sets no
     * group. getMemberGroups must not return null.
     */
    private void setIsLogin() {
        user = Asap.getInstance().getCurrentUser();
        if (user != null) {
            if (user.getMemberGroups().size() != 0) {
                boolean isHaveActiveTypeC = false;
                boolean isHaveTypeC = false;
                for (MemberGroup memberGroup : user.getMemberGroups()) {
                    if (memberGroup.getType().equals("C")) {
                        isHaveTypeC = true;
                        if (memberGroup.getIsActive().equals("Y")) {
                            isHaveActiveTypeC = true;
                            Asap.getInstance().setCurrentMemberGroup(memberGroup);
                            break;
                        }
                    }
                }
                if (isHaveActiveTypeC) {
                    // active type C group already selected
                } else if (isHaveTypeC) {
                    for (MemberGroup memberGroup : user.getMemberGroups()) {
                        if (memberGroup.getType().equals("C")) {
                            Asap.getInstance().setCurrentMemberGroup(memberGroup);
                            break;
                        }
                    }
                } else {
                    Asap.getInstance().setCurrentMemberGroup(user.getMemberGroups().get(0));
                }
            }
            setUILogin();
        } else {
            setUINotLogin();
        }

        // After the header update this screen finishes, and MapsActivity starts as the root of a
        // cleared new task.
        finish();
        Intent intent = new Intent(this, MapsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void callWebUrl(String url) {
        Intent intent = new Intent(this, WebViewNewTaskActivity.class);
        intent.putExtra("webview_url", url);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // In every case, results other than RESULT_OK are ignored.
        switch (requestCode) {
            case 777:
                // Passes the corporate flow's success on to whichever activity started this one.
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;

            case RC_LOGIN_RE:
                if (resultCode == RESULT_OK) {
                    setIsLogin();
                }

                break;

            case RC_LOGIN:
                if (resultCode == RESULT_OK) {
                    setIsLogin();
                }
                break;

            case RC_PROFILE_ACTIVITY:
                if (resultCode == RESULT_OK) {
                    // The profile screen may have signed the user out, so the user is re-read and
                    // the header chosen again.
                    user = Asap.getInstance().getCurrentUser();
                    if (user != null) {
                        callApiProfile();
                        setUILogin();
                    } else {
                        setUINotLogin();
                    }
                }
                break;
        }
    }


    private void setUILogin() {
        // Joins first and last name with a space, for example "Ann" and "Lee" give "Ann Lee".
        tvUserNameLastName.setText(new StringBuilder(user.getFirstName()).append(" ").append(user.getLastName()));
        incFrameNotLogin.setVisibility(View.GONE);
        incFrameLogin.setVisibility(View.VISIBLE);
    }

    private void setUINotLogin() {
        incFrameLogin.setVisibility(View.GONE);
        incFrameNotLogin.setVisibility(View.VISIBLE);
    }

    private boolean checkTypeC() {
        // Uses the cached field rather than Asap, so it reflects the user as of the last refresh.
        if (user != null && user.getMemberGroups().size() != 0) {
            for (MemberGroup memberGroup : user.getMemberGroups()) {
                if (memberGroup.getType().equals("C")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void apiCheckVersion(String keyPoint,String keyValue) {
        // keyValue is the voucher number for "PROMOTION" and empty for every other key point.
        viewModel.apiCheckVersion(
                Asap.getInstance().getlanguageApp(),"1.0.50",keyPoint,keyValue);
    }

    @Override
    public void apiCheckVersionFail(String code, String message) {

    }

    @Override
    public void apiCheckVersionSuccess(ResCheckVersionModel data,String keyPoint,String keyValue) {

        // A true result means no update is needed and the action goes ahead at once. Otherwise the
        // dialog shows the server message and skip type, and only a cancel lets the action
        // continue.
        if(data.isResult()){
            setAfterCheckVersionUpdate(keyPoint,keyValue);

        }else{

            new DialogUpdateVersion(this, data.getMessage(), data.getTypeSkip(), new DialogUpdateVersion.OnItemPickerListener() {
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

    /**
     * Key points without a case, such as "HOME", do nothing here.
     */
    private void setAfterCheckVersionUpdate(String keyPoint,String keyValue){


        switch (keyPoint) {
            case "SHORTTERM_PUB":
                // user click short term
                startActivity(new Intent(MainMenuUser.this, ShortTermActivity.class));
                break;
            case "LIMO_PUB":
                // user click limo
                startActivityForResult(new Intent(MainMenuUser.this, ShowPinRideActivity.class), RC_LOGIN_RE);
                break;
            case "PROMOTION":
                // Reads the stored field, not keyValue. Voucher "VOUCHER01" opens the payment
                // screen with the news item wrapped by Parceler; any other voucher opens the
                // stored URL in the web view.
                if(voucherNoForVersionUpdate.equals("VOUCHER01")){
                    Intent intent = new Intent(this, PaymentMemberActivity.class);
                    intent.putExtra("VOUCHER_NO",voucherNoForVersionUpdate);
                    intent.putExtra("VOUCHER_DATA", Parcels.wrap(newsForVersionUpdate));
                    // Uses RC_LOGIN, so an OK result from payment also runs setIsLogin.
                    startActivityForResult(intent, RC_LOGIN);
                }else {
                    callWebUrl(urlForVersionUpdate);
                }

                break;
            case "LIMO_ASIT":
                startActivityForResult(new Intent(MainMenuUser.this, SelectAssistantActivity.class), RC_LOGIN_RE);
                break;
        }

    }

    private void registerBroadcast(){
        // LocalBroadcastManager delivers only within this app process.
        IntentFilter filter = new IntentFilter();
        filter.addAction("REFRESH_LOGIN");
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastMainMenuUserActivity,filter);
    }

    private void unRegisterBroadcast(){
        if(broadcastMainMenuUserActivity!=null){
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastMainMenuUserActivity);
        }
    }

    /**
     * Only sets the view model flag; the actual login handling waits for checkLogin in onResume.
     */
    private final BroadcastReceiver broadcastMainMenuUserActivity = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Intents without an action are ignored before action.equals could be reached.
            if(intent.getAction()==null)
                return;

            String action = intent.getAction();
            Bundle extra = intent.getExtras();

            if(action.equals("REFRESH_LOGIN")){


                viewModel.setLogin(true);
            }

        }
    };

    @Override
    public void checkLogin(){
        // Consumes the flag so each broadcast triggers setIsLogin once. That call also finishes
        // this screen and starts MapsActivity.
        if(viewModel.isLogin()){
            setIsLogin();
            viewModel.setLogin(false);
        }
    }

    private int convertDpToPx(Float dp) {
        // The cast truncates; for example, 16 dp at density 1.5 gives 24 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkLogin();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so the receiver cannot outlive the activity.
        unRegisterBroadcast();
        super.onDestroy();
    }


}
