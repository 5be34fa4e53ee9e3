/*
 * Shows policy text as HTML in a web view and lets the user accept it only after the text has been
 * scrolled to its end. The HTML passed in the launch intent is shown first, and the policy text
 * fetched from the server replaces it when the request succeeds. Two paths decide whether
 * confirming is allowed: the scroll callback, and a check made one second after each page finishes
 * loading. Both set isCanConfirm and switch the confirm button's background between red and gray.
 * Confirm returns RESULT_OK to the caller, while cancel and back close the screen without setting
 * a result.
 */
package com.valrovan.asapcar.paymentmember.view;

import android.app.Activity;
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

public class PolicyForPaymentMemberActivity extends LocalizationActivity {

	/**
	 * Puts the policy HTML under EXTRA_POLICY, which is where onCreate reads it from; a caller
	 * expecting the accept result should start the returned intent for a result.
	 */
	public static Intent createIntent(Context context, String policy) {
		Intent intent = new Intent(context, PolicyForPaymentMemberActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString(EXTRA_POLICY, policy);
		intent.putExtras(bundle);
		return intent;
	}

	public static final String EXTRA_POLICY = "extra_Policy";
	public static String accountType = "C";
	public static final String EXTRA_LOCATION_ID = "extra_Location_Id";
	public static final String EXTRA_CAR_REG = "extra_Car_RegId";
	private String strPolicy = "";
	private ObservableWebView wv;
	private Button btCancel;
	private Button btConfirm;
	private User user;
	private View footer;
	/**
	 * Gate for the confirm button; starts false and turns true once the bottom of the content has
	 * been reached or the content fits without scrolling.
	 */
	private Boolean isCanConfirm = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LimoTools.adjustFontScale(this, getResources().getConfiguration());
		Bundle extras = getIntent().getExtras();

		// With no extras, strPolicy keeps its empty default, so the view shows a blank page until
		// the server text arrives.
		if (extras != null) {
			Log.e("POLICY1", "extras1");
			strPolicy = extras.getString(EXTRA_POLICY);
		} else {
			Log.e("POLICY1", "extras2");
		}
		Log.e("POLICY1", "strPolicy = " + strPolicy);

		setContentView(R.layout.activity_policy);


		// A null user means a guest; callPolicyText then sends "GUEST" in place of a token.
		user = Asap.getInstance().getCurrentUser();

		wv = findViewById(R.id.webview);

		wv.setOnScrollChangedCallback(new ObservableWebView.OnScrollChangedCallback() {
			public void onScroll(int l, int t, int oldl, int oldt) {
				// Bottom test uses the scaled content height less the view height, with 10 px of
				// slack. For example, content 2000 at scale 1.5 gives 3000; with an 800 px view,
				// any scroll offset t of 2190 or more counts as the bottom. Once set here, the
				// flag stays true until the page-finished check runs again.
				if (t >= (int) Math.floor(wv.getContentHeight() * (wv.getScale())) - wv.getHeight() - 10) {
					System.out.println("Swipe Bottom");
					btConfirm.setBackgroundResource(R.drawable.border_base_red_solid);
					isCanConfirm = true;
				}
			}
		});


		btCancel = (Button) findViewById(R.id.bt_cancel);
		btConfirm = (Button) findViewById(R.id.bt_confirm);

		btCancel.setOnClickListener(new OnCancelClickListener());
		btConfirm.setOnClickListener(new OnConfirmClickListener());

		wv.loadData(strPolicy, "text/html; charset=utf-8", "UTF-8");

		wv.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// The heights are read one second after loading ends rather than at once, and the
				// outcome decides the starting state for each page. The server text's load also
				// ends up here, so the check runs again for the new content.
				new Handler().postDelayed(new Runnable() {
					public void run() {
						// Check whether the content fits without scrolling
						if ((int) Math.floor(wv.getContentHeight() * (wv.getScale())) - 20 <= wv.getHeight()
								|| wv.getScrollY() >= (int) Math.floor(wv.getContentHeight() * wv.getScale()) - wv.getHeight() - 10) {
							// Bottom !!!
							isCanConfirm = true;
							btConfirm.setBackgroundResource(R.drawable.border_base_red_solid);
						} else {
							// NOT at the bottom
							isCanConfirm = false;
							btConfirm.setBackgroundResource(R.drawable.border_base_gray_solid);
						}
					}
				}, 1000);


			}
		});

		callPolicyText();
	}

	@Override
	public void onResume() {
		super.onResume();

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

		CallApiService service = ApiControlBaseService.call().retrofit().create(CallApiService.class);

		// Query arguments are the token or "GUEST", the app language, the current member group id
		// or 0 when there is none, and the fixed policy type "VOUCHER".
		service.getPolicy(
				user == null ? "GUEST" : user.getToken(),
				Asap.getInstance().getlanguageApp(),
				Asap.getInstance().getCurrentMemberGroup() == null ? 0 : Asap.getInstance().getCurrentMemberGroup().getId(),
				"VOUCHER")

				.enqueue(new Callback<ResponsePolicy>() {

							 @Override
							 public void onResponse(Call<ResponsePolicy> call, Response<ResponsePolicy> response) {
								 // Only a body whose result flag is true replaces the shown HTML.
								 // A false result shows the server's message in a toast. A missing
								 // body, or a failed call, is only logged, so the HTML from the
								 // intent stays on screen.
								 if (response.body() != null && response.body().isResult()) {
									 Log.i("TAGGG", "Text = " + response.body().getData().getTextPolicy());
									 wv.loadData(response.body().getData().getTextPolicy(), "text/html; charset=utf-8", "UTF-8");
								 } else {
									 Log.i("TAGGG", "Package body :: " + response.body());
									 if (response.body() != null) {
										 Toast.makeText(PolicyForPaymentMemberActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
									 }
								 }
							 }

							 @Override
							 public void onFailure(Call<ResponsePolicy> call, Throwable t) {
								 Log.i("TAGGG", "Package onFailure: " + t.getMessage());
							 }


						 }
				);
	}

	@Override
	public void onBackPressed() {
		// Back behaves like cancel; with no setResult the caller receives RESULT_CANCELED.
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
			// Taps are ignored while the bottom has not been reached; the button stays in place
			// and only its background signals the state.
			if (isCanConfirm) {
				setResult(Activity.RESULT_OK);
				finish();
				overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top);
			}
		}
	}

}
