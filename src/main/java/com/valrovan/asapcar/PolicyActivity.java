/*
 * Shows a policy HTML string, passed in the launching intent, in a scroll-watching WebView and
 * lets the user confirm only once the whole text has been seen. The confirm gate is the shared
 * isCanConfirm flag. It is set by the scroll callback when the view reaches the bottom, or by a
 * delayed check after the page loads if the content already fits on screen. The confirm listener
 * reads that flag. Confirm returns RESULT_OK. Cancel and back close the screen without setting a
 * result. The UI language is reapplied from the app setting on every resume.
 */
package com.valrovan.asapcar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.model.ResponsePolicy;
import com.valrovan.asapcar.model.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PolicyActivity extends LocalizationActivity {
    public static final String EXTRA_CAR_REG = "extra_Car_RegId";
    /**
     * Key for the policy HTML. createIntent writes it and onCreate reads it.
     */
    public static final String EXTRA_POLICY = "extra_Policy";
    public static final String EXTRA_LOCATION_ID = "extra_Location_Id";
    private ObservableWebView wv;
    private String strPolicy = "";
    public static String accountType = "C";

    private Button btCancel;
    private Button btConfirm;
    /**
     * Only ever turns from false to true. No path sets it back to false after it becomes true, so
     * confirm stays enabled for the rest of the activity.
     */
    private Boolean isCanConfirm = false;
    private User user;
    private View footer;


    /**
     * Callers that need to know whether the user agreed must start this intent for a result, since
     * confirm reports through setResult.
     */
    public static Intent createIntent(Context context, String Policy) {
        Intent intent = new Intent(context, PolicyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_POLICY, Policy);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());
        Bundle extras = getIntent().getExtras();
        // Without extras, strPolicy keeps its field initializer and that is what gets loaded.
        if (extras != null) {
            Log.e("POLICY1","extras1");
            strPolicy = extras.getString(EXTRA_POLICY);
        }else{
            Log.e("POLICY1","extras2");
        }
        Log.e("POLICY1","strPolicy = "+strPolicy);
        setContentView(R.layout.activity_policy);

        user = Asap.getInstance().getCurrentUser();
        wv = (ObservableWebView) findViewById(R.id.webview);

        wv.setOnScrollChangedCallback(new ObservableWebView.OnScrollChangedCallback() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // Enable confirm once the user has scrolled to the bottom of the policy
                int scrollY = t;
                // Content height is scaled to screen pixels before comparing. For example, 1000 ×
                // 2.0 = 2000, and 2000 − 800 (view height) − 10 = 1190, so any top offset from
                // 1190 up counts as the bottom.
                if(scrollY >= (int) Math.floor((wv.getContentHeight() * wv.getScale())) -  wv.getHeight() - 10){
                    System.out.println("Swipe Bottom");
                    btConfirm.setBackgroundResource(R.drawable.border_base_red_solid);
                    isCanConfirm = true;
                }
            }
        });

        // The scroll callback above refers to btConfirm. This works because scroll events only
        // arrive after onCreate has assigned it here.
        btCancel = (Button) findViewById(R.id.bt_cancel);
        btConfirm = (Button) findViewById(R.id.bt_confirm);

        btCancel.setOnClickListener(new OnCancelClickListener());
        btConfirm.setOnClickListener(new OnConfirmClickListener());

        // The null base URL means the policy HTML is rendered from the string alone. The client
        // set below handles its onPageFinished.
        wv.loadDataWithBaseURL(null, strPolicy, "text/html", "UTF-8", null);

        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Enable confirm right away if the content fits without scrolling
                final Handler handle = new Handler();
                handle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This runs one second after the page finishes loading. Its else branch
                        // runs only while confirm is still off, so a bottom scroll made within
                        // that second is kept. With 20 px of slack, 760 × 2.0 = 1520, minus 20 = 1500, which
                        // fits a 1500 px view.
                        if((int) Math.floor((wv.getContentHeight() * wv.getScale())) - 20 <= wv.getHeight() ){
                            isCanConfirm = true;
                            btConfirm.setBackgroundResource(R.drawable.border_base_red_solid);
                        }else if(!isCanConfirm){
                            isCanConfirm = false;
                            btConfirm.setBackgroundResource(R.drawable.border_base_gray_solid);
                        }
                    }
                }, 1000);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Any setting other than EN, compared without case, falls back to Thai.
        if (Asap.getInstance().getlanguageApp().equalsIgnoreCase("EN")) {
            setLanguage("en");
        } else {
            setLanguage("th");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    private class OnConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {

            // Taps made before the gate opens are ignored silently, with no message to the user.
            if (isCanConfirm) {
                // This is the only place a result is set. Cancel and back finish without one, so
                // the caller receives Android's default RESULT_CANCELED.
                setResult(RESULT_OK);
                finish();
                // Called after finish so the slide animation applies to this screen closing.
                overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top);
            }
        }
    }

    private class OnCancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Leaves no result, so the caller treats cancel as not agreeing.
            finish();
            overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top);
        }
    }

    private void callPolicyText(){
        CallApiService callapiservice = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        Call<ResponsePolicy> call = callapiservice.getPolicy(user.getToken(), "TH", Asap.getInstance().getCurrentMemberGroup().getId(), "");
        call.enqueue(new Callback<ResponsePolicy>() {
            @Override
            public void onResponse(Call<ResponsePolicy> call, Response<ResponsePolicy> response) {
                if(response.body() != null && response.body().isResult()){
                    Log.i("TAGGG", "Text = " + response.body().getData().getTextPolicy());
                    wv.loadData(response.body().getData().getTextPolicy(), "text/html", "UTF-8");
                }
                else {
                    Log.i("TAGGG", "Package body :: " + String.valueOf(response.body()));
                    if (response.body() != null) {
                        Toast.makeText(PolicyActivity.this, response.body().getMessage(),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponsePolicy> call, Throwable t) {
                Log.i("TAGGG", "Package onFailure: " + t.getMessage());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling so that back behaves like cancel, using the same
        // slide-out animation and returning no result.
        finish();
        this.overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top);
    }


}
