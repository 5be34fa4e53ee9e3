/*
 * Shows the home screen. On creation it reads the current user from the Asap singleton, and the
 * profile image opens either the profile or the login screen. It then shows a progress dialog,
 * wires the two menu buttons and requests the first-page news. A successful news response fills a
 * horizontal RecyclerView and only then starts the first-token request, so the token is fetched
 * only after news arrives. Tapping a news item opens a payment screen for voucher "VOUCHER01" and
 * otherwise opens the item's URL in another app. Results from the login, ride, payment and profile
 * screens return through onActivityResult.
 */
package com.valrovan.asapcar;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.menuride.showpinmapride.view.ShowPinRideActivity;
import com.valrovan.asapcar.model.MemberGroup;
import com.valrovan.asapcar.model.MenuConfig;
import com.valrovan.asapcar.model.News;
import com.valrovan.asapcar.model.ResponseFirstToken;
import com.valrovan.asapcar.model.ResponseNews;
import com.valrovan.asapcar.model.User;
import com.valrovan.asapcar.newregister.NewLoginActivity;
import com.valrovan.asapcar.paymentmember.view.PaymentMemberActivity;
import com.valrovan.asapcar.shortterm.ShortTermActivity;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class NewFirstPageActivity extends AppCompatActivity {
    public static final int RC_PROFILE_ACTIVITY = 1003;
    /**
     * RC_LOGIN is used both for the login screen and for the voucher payment screen, so a
     * RESULT_OK from either one runs setIsLogin.
     */
    public static final int RC_LOGIN = 1002;
    public static final int RC_LOGIN_RE = 1114;
    private View menu1;
    private View menu2;
    private View menu3;
    private View profile_image;
    private User user;
    private TextView name;
    private RecyclerView rv_today;
    /**
     * Backing list handed to the adapter; each successful news response clears and refills it in
     * place.
     */
    private ArrayList<News> listNews = new ArrayList<>();

    private ImageViewAdapter adapter;

    public static final String EXTRA_PK = "extra_Package";
    public static final String EXTRA_CAR_REG = "extra_Car_RegId";
    public static final String EXTRA_LOCATION_ID = "extra_Location_Id";

    private Dialog progressDialog;
    private MenuConfig listMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_new_first_page);
        // Read once here; setIsLogin and the RC_PROFILE_ACTIVITY result re-read it after the user
        // may have logged in or out.
        user = Asap.getInstance().getCurrentUser();

        menu1 = findViewById(R.id.menu1);
        menu2 = findViewById(R.id.menu2);

        profile_image = findViewById(R.id.profile_image);
        name = findViewById(R.id.name);
        rv_today = findViewById(R.id.rv_today);
        // With a user, the name is shown and the image opens the profile; without one, the name is
        // hidden and the image opens login. setIsLogin and the profile result repeat this same
        // branch.
        if (user != null){
            name.setText(user.getFirstName() + " " + user.getLastName());
            name.setVisibility(View.VISIBLE);
            profile_image.setVisibility(View.VISIBLE);
            profile_image.setOnClickListener(new OnProfileClick());
        }else {
            name.setVisibility(View.GONE);
            profile_image.setVisibility(View.VISIBLE);
            profile_image.setOnClickListener(new OnLoginClick());
        }
        // The dialog cannot be cancelled by the user. The news call dismisses it when it
        // completes.
        progressDialog = ProgressDialog.show(this, "", "Loading",false);
        progressDialog.setCancelable(false);

        setMenu();
        callApiGetNews();
    }



    /**
     * Requests the first-page news asynchronously. Every path through both callbacks dismisses the
     * progress dialog, and nothing else does, so this call alone ends the loading state.
     */
    private void callApiGetNews() {
        CallApiService service = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        service.getNewsFirstPage().enqueue(new Callback<ResponseNews>() {
            @Override
            public void onResponse(Call<ResponseNews> call, Response<ResponseNews> response) {
                if (response.body() != null && response.body().isResult())
                {
                    // A successful result with null data falls to the else branch, which dismisses
                    // the dialog and toasts the body's message.
                    if (response.body().isResult()&&response.body().getData() != null){
                        Log.e("getNews",new Gson().toJson( response.body().getData()));
                        progressDialog.dismiss();
                        listNews.clear();
                        listNews.addAll(response.body().getData());
                        // A new layout manager and adapter are built on each successful response
                        // and attached to rv_today, with OnItemUrlClick handling taps.
                        LinearLayoutManager layoutManager
                                = new LinearLayoutManager(NewFirstPageActivity.this, RecyclerView.HORIZONTAL, false);
                        rv_today.setLayoutManager(layoutManager);
                        adapter = new ImageViewAdapter(NewFirstPageActivity.this, listNews);
                        adapter.setClickListener(new OnItemUrlClick());
                        rv_today.setAdapter(adapter);

                        // The token request is chained here, so it starts only after news
                        // succeeds. If the news call fails, this screen never requests the first
                        // token.
                        getFirstToken();

                    } else {
                        progressDialog.dismiss();
                        Toast.makeText(NewFirstPageActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    progressDialog.dismiss();
                    // The toast shows the body's message when a body exists, and otherwise the
                    // HTTP status message from response.message().
                    Toast.makeText(NewFirstPageActivity.this, response.body() != null ? response.body().getMessage() : response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseNews> call, Throwable t) {
                progressDialog.dismiss();
                Log.d("TAGG", "get News onFailure: " + t.getMessage());
                Toast.makeText(NewFirstPageActivity.this, "Get News fail", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends fixed client fields, the notification token and the app language from the Asap
     * singleton. On success it stores the returned token with setFirstToken. Errors and failures
     * only show a toast, and nothing is retried.
     */
    private void getFirstToken() {


        CallApiService service = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        Call<ResponseFirstToken> call = service.getFirstToken("asap",
                "YOUR_API_PASSWORD",
                Asap.getInstance().gettokenNoti(),
                "android",
                Asap.getInstance().getlanguageApp(),
                "1.0.50");
        call.enqueue(new Callback<ResponseFirstToken>() {
            @Override
            public void onResponse(Call<ResponseFirstToken> call, Response<ResponseFirstToken> response) {
                // Only this branch stores a token; any other outcome leaves the earlier first
                // token in the singleton unchanged.
                if (response.body() != null && response.body().isResult())
                {
                    if(response.body().isResult())
                    {
                        Timber.i("first token received");
                        Asap.getInstance().setFirstToken(response.body().getToken());
                    }
                    else {
                        Toast.makeText(NewFirstPageActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(NewFirstPageActivity.this, response.body() != null ? response.body().getMessage() : response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseFirstToken> call, Throwable t) {
                Log.d("TAGG", "get News onFailure: " + t.getMessage());
                Toast.makeText(NewFirstPageActivity.this, "Get News fail", Toast.LENGTH_SHORT).show();            }
        });
    }

    /**
     * Does not call super, so the back key does nothing and the screen is left only by the
     * navigation this class starts.
     */
    public void onBackPressed() {
    }

    /**
     * menu1 opens ShortTermActivity with no result expected. menu2 opens ShowPinRideActivity for
     * RC_LOGIN_RE, whose RESULT_OK is treated like a login.
     */
    private void setMenu(){
        menu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NewFirstPageActivity.this, ShortTermActivity.class);
                startActivity(intent);
            }
        });
        menu2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NewFirstPageActivity.this, ShowPinRideActivity.class);
                startActivityForResult(intent, RC_LOGIN_RE);
            }
        });
    }

    /**
     * Opens the profile for a result and replaces the default transition with the bottom slide
     * animations.
     */
    private class OnProfileClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            startActivityForResult(new Intent(NewFirstPageActivity.this, ProfileActivity.class),
                    RC_PROFILE_ACTIVITY);
			overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
        }
    }

    private class OnLoginClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            startActivityForResult(new Intent(NewFirstPageActivity.this, NewLoginActivity.class),
                    RC_LOGIN);
        }
    }

    private class OnItemUrlClick implements ImageViewAdapter.ItemClickListener {
        @Override
        public void onItemClick(View view, String url,String voucher,News news) {
            // The adapter must pass a non-null voucher, since equals is called on it. Only the
            // exact string "VOUCHER01" goes to payment; every other value opens the URL.
            if (voucher.equals("VOUCHER01")){
                Intent intent = new Intent(NewFirstPageActivity.this, PaymentMemberActivity.class);
                intent.putExtra("VOUCHER_NO",voucher);
                // The voucher number is passed as the "VOUCHER_NO" extra. The payment result
                // returns under RC_LOGIN.
                startActivityForResult(intent, RC_LOGIN);
            }else {
                callWebUrl(url);
            }
        }
    }

    /**
     * Uses an implicit ACTION_VIEW intent. If no installed app handles the URI, startActivity
     * throws ActivityNotFoundException.
     */
    private void callWebUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Picks the current member group, then restarts into MapsActivity. It selects the first type
     * "C" group that is active ("Y"). If type C groups exist but none is active, it selects the
     * first type C group. If there are no type C groups, it selects the first group. For example,
     * [A, C N, C Y] selects the third group, [A, C N, C N] selects the second, and [A, B] selects
     * the first. An empty list sets nothing.
     */
    private void setIsLogin(){
        user = Asap.getInstance().getCurrentUser();
        if (user != null) {
            if(user.getMemberGroups().size() != 0){
                boolean hasGroupTypeC = false;
                boolean hasActiveGroupTypeC = false;
                for (MemberGroup memberGroup : user.getMemberGroups()) {
                    if (memberGroup.getType().equals("C")) {
                        hasGroupTypeC = true;
                        if (memberGroup.getIsActive().equals("Y")) {
                            Asap.getInstance().setCurrentMemberGroup(memberGroup);
                            hasActiveGroupTypeC = true;
                            break;
                        }
                    }
                }

                // When an active C group was found, hasActiveGroupTypeC makes this loop's
                // condition false for every group, so the earlier choice stands.
                if (hasGroupTypeC) {
                    for (MemberGroup memberGroup : user.getMemberGroups()) {
                        if (!hasActiveGroupTypeC && memberGroup.getType().equals("C")) {
                            Asap.getInstance().setCurrentMemberGroup(memberGroup);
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
            name.setVisibility(View.GONE);
            profile_image.setVisibility(View.VISIBLE);
            profile_image.setOnClickListener(new OnLoginClick());
        }

        // FLAG_ACTIVITY_NEW_TASK with CLEAR_TASK removes the existing task's activities, so
        // MapsActivity becomes the only screen and back cannot return here.
        finish();
        Intent intent = new Intent(NewFirstPageActivity.this, MapsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RC_LOGIN and RC_LOGIN_RE are handled the same way. Other request codes and non-OK
        // results are ignored.
        switch (requestCode) {
            case RC_LOGIN:
                if (resultCode == RESULT_OK) {
                    setIsLogin();
                }
                break;
            case RC_LOGIN_RE:
                if (resultCode == RESULT_OK) {
                    setIsLogin();
                }
                break;
            case RC_PROFILE_ACTIVITY:
                if (resultCode == RESULT_OK) {
                    // Profile changes, including logging out, only refresh the header here; unlike
                    // a login, they do not navigate away.
                    user = Asap.getInstance().getCurrentUser();
                    if (user != null) {
                        name.setText(user.getFirstName()+" "+user.getLastName());
                        name.setVisibility(View.VISIBLE);
                        profile_image.setVisibility(View.VISIBLE);
                        profile_image.setOnClickListener(new OnProfileClick());
                    } else {
                        name.setVisibility(View.GONE);
                        profile_image.setVisibility(View.VISIBLE);
                        profile_image.setOnClickListener(new OnLoginClick());
                    }

                }
                break;
        }
    }
}
