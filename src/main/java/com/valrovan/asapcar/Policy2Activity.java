/*
 * Shows a policy HTML passed in the Intent in a scroll-watching web view, and returns RESULT_OK
 * only after the user has reached the end of it. Two paths enable Confirm: the scroll callback
 * when the bottom is reached, and a check one second after each page finishes, which also covers
 * content short enough to need no scrolling. OnConfirmClickListener ignores taps while
 * isCanConfirm is false. callPolicyText can instead fetch the Thai policy from the server into the
 * same view.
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

public class Policy2Activity extends LocalizationActivity {

    public static final String EXTRA_POLICY = "extra_Policy";
    public static final String EXTRA_CAR_REG = "extra_Car_RegId";
    public static final String EXTRA_LOCATION_ID = "extra_Location_Id";
    private ObservableWebView wv;
    private User user;
    /**
     * Stays empty when there are no extras; extras without EXTRA_POLICY give null.
     */
    private String strPolicy = "";
    public static String accountType = "C";

    private View footer;
    private Button btCancel, btConfirm;

    /**
     * Gates Confirm; it starts false and is set by the scroll callback or by the delayed load
     * check.
     */
    private Boolean isCanConfirm = false;


    public static Intent createIntent(Context c, String strPolicy) {
        Intent i = new Intent(c, Policy2Activity.class);
        Bundle b = new Bundle();
        b.putString(EXTRA_POLICY, strPolicy);
        i.putExtras(b);
        return i;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());

        Bundle b = getIntent().getExtras();
        if (b != null) {
            Log.e("POLICY1", "extras1");
            strPolicy = b.getString(EXTRA_POLICY);
        }else{
            Log.e("POLICY1", "extras2");
        }
        Log.e("POLICY1", "strPolicy = " + strPolicy);
        setContentView(R.layout.activity_policy2);
        user = Asap.getInstance().getCurrentUser();


        wv = (ObservableWebView) findViewById(R.id.webview);

        // This callback is registered before btConfirm is looked up; it fires only when the user
        // scrolls, by which time onCreate has finished.
        wv.setOnScrollChangedCallback(new ObservableWebView.OnScrollChangedCallback() {
            @Override
            public void onScroll(int x, int y, int oldx, int oldy) {
                // Confirmation is enabled once the user has scrolled to the bottom
                if (y >= (int) Math.floor(wv.getContentHeight() * wv.getScale()) - wv.getHeight() - 10) {
                    System.out.println("Swipe Bottom");
                    // Example for the check above: content height 2000 at scale 1.5 gives 3000 px,
                    // and in an 800 px view the threshold is 3000 - 800 - 10 = 2190, so any y of
                    // 2190 or more enables Confirm. Scrolling back up does not clear the flag.
                    btConfirm.setBackgroundResource(R.drawable.border_base_red_solid);
                    isCanConfirm = true;
                }
            }
        });

        btConfirm = (Button) findViewById(R.id.bt_confirm);
        btConfirm.setOnClickListener(new OnConfirmClickListener());

        // A null base URL loads the string as given; the mime type and encoding both state UTF-8,
        // so the policy text is decoded as UTF-8.
        wv.loadDataWithBaseURL(null, strPolicy, "text/html; charset=utf-8", "UTF-8", null);

        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished runs on the main thread, so this Handler posts there; the check
                // reads the heights one second later, after the page has had time to lay out.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Content that fits on screen needs no scrolling to be confirmed
                        int contentHeight = (int) Math.floor(wv.getContentHeight() * wv.getScale());
                        // Example: content of 810 px in an 800 px view gives 790 <= 800, so
                        // Confirm is enabled with no scrolling; the 20 px margin lets a slight
                        // overflow count as fitting.
                        if (contentHeight - 20 <= wv.getHeight()
                                || wv.getScrollY() >= contentHeight - wv.getHeight() - 10) {
                            isCanConfirm = true;
                            btConfirm.setBackgroundResource(R.drawable.border_base_red_solid);
                        } else {
                            // Taller content resets Confirm to disabled unless the user is
                            // already at the bottom. This check runs one second after each
                            // page finishes.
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

        // Any app language other than EN, ignoring case, switches to Thai.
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

    private void callPolicyText() {
        // Fetches the Thai policy for the current member group and replaces the page shown; each
        // load fires onPageFinished again and so reruns the delayed check.
        ApiControlBaseService.call().retrofit().create(CallApiService.class).getPolicy(user.getToken(), "TH", Asap.getInstance().getCurrentMemberGroup().getId(), "").enqueue(new Callback<ResponsePolicy>() {
            @Override
            public void onResponse(Call<ResponsePolicy> call, Response<ResponsePolicy> response) {

                if (response.body() != null && response.body().isResult()) {
                    Log.i("TAGGG", "Text = " + response.body().getData().getTextPolicy());
                    wv.loadData(response.body().getData().getTextPolicy(), "text/html", "UTF-8");
                } else {
                    Log.i("TAGGG", "Package body :: " + response.body());
                    if (response.body() != null) {
                        Toast.makeText(Policy2Activity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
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
        // Back never sets a result, so the caller sees RESULT_CANCELED.
        finish();
        overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top);
    }


    private class OnConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Taps made before the end is reached are ignored without notice; the result carries
            // no data.
            if (isCanConfirm) {
                setResult(RESULT_OK);
                finish();
                overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top);
            }

        }
    }

    private class OnCancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Finishes the same way as back, leaving the caller's result at RESULT_CANCELED.
            finish();
            overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top);
        }
    }

}
