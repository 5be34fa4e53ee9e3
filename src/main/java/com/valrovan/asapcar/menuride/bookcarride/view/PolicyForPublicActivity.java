/*
 * Shows policy HTML in a web view and lets the user confirm, returning RESULT_OK, only after the
 * content has been scrolled to its bottom or fits on screen. The page first loads the HTML passed
 * in the intent, then the server's policy text replaces it and confirming is switched off again.
 * One flag, isCanConfirm, is shared by the scroll callback, the page-finished check, the API
 * response and the confirm button. The button background mirrors that flag, red when on and gray
 * when off.
 */
package com.valrovan.asapcar.menuride.bookcarride.view;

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
import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.ObservableWebView;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.model.ResponsePolicy;
import com.valrovan.asapcar.model.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PolicyForPublicActivity extends LocalizationActivity {

    /**
     * The key under which createIntent stores the policy HTML and onCreate reads it back.
     */
    public static final String EXTRA_POLICY     = "extra_Policy";
    public static final String EXTRA_CAR_REG    = "extra_Car_RegId";
    public static final String EXTRA_LOCATION_ID= "extra_Location_Id";
    public static String accountType = "C";


    private Button btCancel;
    private Button btConfirm;
    private ObservableWebView wv;
    private String strPolicy = "";
    private View footer;
    private User user;
    /**
     * Gates the confirm button. The scroll callback can only turn it on, while the page-finished
     * check and the API response can also turn it off.
     */
    private Boolean isCanConfirm =  false;

    /**
     * When the user confirms, the caller receives RESULT_OK. Cancel and back finish without
     * setting a result.
     */
    public static Intent createIntent(Context context, String policy) {
        Intent intent = new Intent(context, PolicyForPublicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_POLICY, policy);

        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LimoTools.adjustFontScale(this, getResources().getConfiguration());

        Bundle extras = getIntent().getExtras();
        // With no extras, strPolicy stays "" and the web view shows an empty page until the server
        // text arrives.
        if(extras != null){
            Log.e("POLICY1","extras1");
            strPolicy = extras.getString(EXTRA_POLICY);
        }else{
            Log.e("POLICY1","extras2");
        }

        Log.e("POLICY1","strPolicy = "+strPolicy);

        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_policy);

        user = Asap.getInstance().getCurrentUser();

        wv = findViewById(R.id.webview);
        wv.setOnScrollChangedCallback(new ObservableWebView.OnScrollChangedCallback() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // Rendered height is contentHeight times scale. For example, content 1000, scale 2
                // and view height 800 give a threshold of 2000 - 800 - 10 = 1190, so any top
                // scroll position of 1190 or more counts as the bottom.
                if (t >= (int) Math.floor(wv.getContentHeight() * wv.getScale()) - wv.getHeight() - 10 ) { // WebView is scrolled to bottom
                    System.out.println("Swipe Bottom");
                    btConfirm.setBackgroundResource(R.drawable.border_base_red_solid);
                    isCanConfirm = true;
                }
            }
        });

        btCancel = findViewById(R.id.bt_cancel);
        btConfirm = findViewById(R.id.bt_confirm);
        btCancel.setOnClickListener(new OnCancelClickListener());
        btConfirm.setOnClickListener(new OnConfirmClickListener());


        wv.loadData(strPolicy, "text/html; charset=utf-8", "UTF-8");


        wv.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // This check runs again after every load, including the server text. It turns
                // confirm back off if the new content overflows the view and is not scrolled to
                // its bottom.
                new Handler().postDelayed(new Runnable() {
                    // For example, content 500 at scale 1 in a 600-high view gives 500 - 20 = 480,
                    // which is at most 600, so confirm is enabled without scrolling. Content 2000
                    // in the same view needs scrollY of at least 1390.
                    @Override
                    public void run() {

                        // confirming is allowed right away when the whole page fits on screen
                            if((int) Math.floor(wv.getContentHeight() * wv.getScale()) - 20 <= wv.getHeight()
                                    || wv.getScrollY() >= (int) Math.floor(wv.getContentHeight() * wv.getScale()) - wv.getHeight() - 10){
                                isCanConfirm = true;
                                btConfirm.setBackgroundResource(R.drawable.border_base_red_solid);
                            }else{
                                isCanConfirm = false;
                                btConfirm.setBackgroundResource(R.drawable.border_base_gray_solid);
                            }
                    }
                }, 1000);
            }
        });
        // The request starts only after the button, flag and web view client are wired up, so its
        // response can safely reset them.
        callPolicyText();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The language setting is reapplied on every resume. Any value other than "EN", in any
        // case, switches to Thai.
        if(Asap.getInstance().getlanguageApp().equalsIgnoreCase("EN")){
            setLanguage("en");
        }else {
            setLanguage("th");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void callPolicyText() {
        final CallApiService api = ApiControlBaseService.call().retrofit().create(CallApiService.class);

        // Asks for the guest policy of type "LIMOPUB" in the app's current language.
        Call<ResponsePolicy> call = api.getPolicy("GUEST", Asap.getInstance().getlanguageApp(), 0, "LIMOPUB");
        call.enqueue(new Callback<ResponsePolicy>() {
            @Override
            public void onResponse(Call<ResponsePolicy> call, Response<ResponsePolicy> response) {
                // A null body only gets logged, so the intent-provided text stays on screen with
                // its current confirm state.
                if (response.body() != null) {
                    if (response.body().isResult()) {
                        Log.i("TAGGG", "Text = " + response.body().getData().getTextPolicy());
                        // Confirm is reset before the new text loads, and the delayed check in
                        // onPageFinished then decides it again for the new content.
                        isCanConfirm = false;
                        btConfirm.setBackgroundResource(R.drawable.border_base_gray_solid);
                        wv.loadData(response.body().getData().getTextPolicy(), "text/html; charset=utf-8", "UTF-8");
                    } else {
                        Log.i("TAGGG", "Package body :: " + response.body());
                        Toast.makeText(PolicyForPublicActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.i("TAGGG", "Package body :: " + response.body());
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
        finish();
        overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top);
    }

    private class OnCancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
            overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top);
        }
    }

    private class OnConfirmClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Taps made before the bottom is reached are ignored without any message.
            if(isCanConfirm) {
                setResult(RESULT_OK);
                finish();
                overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top);
            }
        }
    }
}
