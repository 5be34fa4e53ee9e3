/*
 * Shows the user's payment methods (cards and companies) and lets them pick a default or add a new
 * one, then hands a payment item back to the calling screen. createIntent packs a PaymentMain and
 * a profile flag, and onCreate reads them and fills listItem, the list the adapter displays.
 * Tapping a row sends a set-default request; on success the item goes back as EXTRA_OBJ with
 * RESULT_OK. When an add screen returns OK, a chain of asynchronous calls runs in a fixed order:
 * refetch the list, log in again with the stored credentials, save the language, then
 * completeLogin. listItem, currentCredit and the progress view are shared by all these callbacks.
 */
package com.valrovan.asapcar;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.model.MemberGroup;
import com.valrovan.asapcar.model.PaymentItem;
import com.valrovan.asapcar.model.PaymentMain;
import com.valrovan.asapcar.model.ResponseCommon;
import com.valrovan.asapcar.model.ResponseLanguage;
import com.valrovan.asapcar.model.ResponseLogin;
import com.valrovan.asapcar.model.ResponsePayment;
import com.valrovan.asapcar.model.User;

import io.realm.Realm;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreditListActivity extends AppCompatActivity {

    /**
     * Request code for the add-card screen; onActivityResult matches it and triggers a list
     * refetch when the result is OK.
     */
    public static final int RC_ADD_CREDIT = 113;
    /**
     * Request code for the add-company screen; onActivityResult handles it exactly like
     * RC_ADD_CREDIT.
     */
    private final int RC_ADD_COMPANY = 114;

    private Realm realm;
    private ListView listView;
    private View layout2, layout3, back, progress;
    private Dialog progressDialog;

    private CreditListAdapter adapter;
    /**
     * The adapter's constructor keeps this same list object, so clearing or filling it here
     * changes what the adapter shows once notifyDataSetChanged runs.
     */
    private ArrayList<PaymentItem> listItem = new ArrayList<>();

    private User user;
    private PaymentMain paymentMain;
    /**
     * The item returned to the caller by completeLogin. It starts as paymentMain's current payment
     * and is replaced after a successful refetch. It is set to null when a refetch fails or comes
     * back empty.
     */
    private PaymentItem currentCredit;
    /**
     * Chooses the member-group argument of the list request: "0" when true, otherwise the current
     * member group's id.
     */
    private boolean callFromProfile;


    public static final String EXTRA_PAYMENT = "extra_Payment";
    public static final String EXTRA_PAYMENT_CALL = "extra_Payment_Call_By";
    public static final String EXTRA_OBJ = "extra_Obj";

    /**
     * Builds the launch intent under the same extra keys that onCreate reads. The PaymentMain is
     * stored with putSerializable, so it arrives in this activity as a deserialized object.
     */
    public static Intent createIntent(Context context, PaymentMain item, boolean profile) {
        Intent intent = new Intent(context, CreditListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_PAYMENT, item);
        bundle.putBoolean(EXTRA_PAYMENT_CALL, profile);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_add_payment);

        Bundle extras = getIntent().getExtras();
        // With no extras, paymentMain stays null, so the list shows empty, and callFromProfile
        // keeps its default of false.
        if (extras != null) {
            paymentMain = (PaymentMain) extras.getSerializable(EXTRA_PAYMENT);
            callFromProfile = extras.getBoolean(EXTRA_PAYMENT_CALL, false);
        }
        user = Asap.getInstance().getCurrentUser();

        listView = findViewById(R.id.list_view);
        layout2 = findViewById(R.id.layout2);
        layout3 = findViewById(R.id.layout3);
        back = findViewById(R.id.back_btn);
        progress = findViewById(R.id.progress);

        // clearAll and listItem.clear below empty the same list, because the adapter holds
        // listItem itself.
        adapter = new CreditListAdapter(CreditListActivity.this, listItem);
        adapter.setOnItemClickEvent(new OnItemClick());
        listView.setAdapter(adapter);
        adapter.clearAll();
        listItem.clear();

        // The indicator is hidden again at once by handleDataCredit, because the initial data
        // comes from the intent and not from the network.
        progress.setVisibility(View.VISIBLE);

        handleDataCredit();

        back.setOnClickListener(new OnBackClickListener());
        layout2.setOnClickListener(new OnAddCreditCard());
        layout3.setOnClickListener(new OnAddCompany());

    }

    /**
     * Replaces the list contents with paymentMain's payments and takes its current payment as
     * currentCredit. If paymentMain is null, the list ends up empty and currentCredit keeps its
     * previous value.
     */
    private void handleDataCredit() {
        progress.setVisibility(View.GONE);
        listItem.clear();
        if (paymentMain != null) {
            listItem.addAll(paymentMain.getListPayment());
            currentCredit = paymentMain.getCurrentPayment();
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * Sends the user token with the item's type and id. Both callbacks dismiss progressDialog, so
     * OnItemClick must show the dialog before calling this method. On success the screen finishes;
     * on any error it stays open.
     */
    private void callApiDefaultPayment(final PaymentItem currentCredit) {

        user = Asap.getInstance().getCurrentUser();

        CallApiService callApiService = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        Call<ResponseCommon> callDefaultPayment = callApiService.setDefaultPayment(
                user.getToken(),
                currentCredit.getType(),
                currentCredit.getId()
        );
        callDefaultPayment.enqueue(new Callback<ResponseCommon>() {
            @Override
            public void onResponse(Call<ResponseCommon> call, Response<ResponseCommon> response) {
                progressDialog.dismiss();
                // A missing body or a false result shows the server's message, or an empty toast
                // when there is no body, and the screen stays open.
                if (response.body() == null || !response.body().isResult()) {
                    Log.e("Error", "Default Payment body :: " + response.body());
                    Toast.makeText(CreditListActivity.this,
                            response.body() == null ? "" : response.body().getMessage(),
                            Toast.LENGTH_SHORT).show();
                } else {

                    // Marks the item as default locally, so the caller receives it already flagged
                    // "Y" without a refetch.
                    currentCredit.setIsDefault("Y");

                    Intent intentBack = new Intent();
                    intentBack.putExtra(EXTRA_OBJ, currentCredit);
                    setResult(RESULT_OK, intentBack);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ResponseCommon> call, Throwable t) {
                progressDialog.dismiss();
                Log.d("TAGG", "Default Payment onFailure: " + t.getMessage());
                // On a transport failure the user sees a fixed message and stays on the list.
                Toast.makeText(CreditListActivity.this,
                        "\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e17\u0e33\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e44\u0e14\u0e49",
                        Toast.LENGTH_SHORT).show();
            }
        });
    }


    //region CLASS

    /**
     * BACK
     */
    private class OnBackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Finishing without setResult leaves the caller with RESULT_CANCELED and no EXTRA_OBJ.
            finish();
        }
    }


    /**
     * ADD CREDIT
     */
    private class OnAddCreditCard implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(CreditListActivity.this, OmiseAddCreditCardActivity.class);
            startActivityForResult(intent, RC_ADD_CREDIT);
        }
    }

    /**
     * SET DEFAULT
     */
    private class OnItemClick implements iOnItemAdapterClick<PaymentItem> {

        @Override
        public void onItemEvent(View view, PaymentItem item, int listPosition) {
            // The dialog is created before the request so that both callbacks have a dialog to
            // dismiss. Making it non-cancelable stops further taps until the response arrives.
            progressDialog = ProgressDialog.show(CreditListActivity.this, "", "Loading", false);
            progressDialog.setCancelable(false);
            callApiDefaultPayment(item);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * ADD COMPANY
     */
    private class OnAddCompany implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(CreditListActivity.this, AddCompanyActivity.class);
            startActivityForResult(intent, RC_ADD_COMPANY);
        }
    }
    //endregion

    //region SET COLOR BAR

    private void setStatusBarColor(Activity activity, int color) {
        // Window.setStatusBarColor exists only from API 21 on. Clearing the translucent flag and
        // adding the draw-system-bar-backgrounds flag are required for the color to show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, color));
        }
    }
    //endregion

    @Override
    public void onBackPressed() {
        // Same as the back button: closes the screen with no result set, so the caller sees
        // RESULT_CANCELED.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both add screens lead to the same refetch on OK; otherwise the progress view is hidden.
        // Any other request code is ignored.
        if (requestCode == RC_ADD_CREDIT) {
            if (resultCode == RESULT_OK) {
                progress.setVisibility(View.VISIBLE);
                callApiGetPaymentList();
            } else {
                progress.setVisibility(View.GONE);
            }
        } else if (requestCode == RC_ADD_COMPANY) {
            if (resultCode == RESULT_OK) {
                progress.setVisibility(View.VISIBLE);
                callApiGetPaymentList();
            } else {
                progress.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Starts the post-add chain. The progress view set visible by onActivityResult is hidden by
     * whichever step ends the chain: an empty or failed list response here, or the login callback.
     */
    private void callApiGetPaymentList() {
        CallApiService callApiService = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        user = Asap.getInstance().getCurrentUser();
        Call<ResponsePayment> callLogin = callFromProfile ?
                callApiService.getPaymentList(user.getToken(), "0", "") :
                callApiService.getPaymentList(user.getToken(), Asap.getInstance().getCurrentMemberGroup().getId() +"", "");
        callLogin.enqueue(new Callback<ResponsePayment>() {
            @Override
            public void onResponse(Call<ResponsePayment> call, Response<ResponsePayment> response) {
                if (response.body() != null && response.body().isResult()) {
                    // An empty or missing list clears currentCredit and stops the chain here, so
                    // the screen stays open and the old rows remain.
                    if (response.body().getData() == null || response.body().getData().size() == 0) {
                        progress.setVisibility(View.GONE);
                        currentCredit = null;
                        return;
                    }
                    listItem.clear();
                    listItem.addAll(response.body().getData());
                    adapter.notifyDataSetChanged();

                    // Picks the first item, then the first one flagged "Y" if any. For example,
                    // [A:N, B:Y, C:Y] gives B, and [A:N, B:N] gives A.
                    currentCredit = response.body().getData().get(0);

                    for (PaymentItem obj : response.body().getData()) {
                        if (obj.getIsDefault().equals("Y")) {
                            currentCredit = obj;
                            break;
                        }
                    }

                    // Logs in again with the credentials stored in the app-wide singleton. On
                    // every path the chain ends in completeLogin.
                    callPostLogin(Asap.getInstance().getUserName(CreditListActivity.this), Asap.getInstance().getPW(CreditListActivity.this));
                } else {
                    Log.e("Error", "GetPaymentList body :: " + response.body());
                    progress.setVisibility(View.GONE);
                    currentCredit = null;
                }
            }

            @Override
            public void onFailure(Call<ResponsePayment> call, Throwable t) {
                Log.d("TAGG", "GetPaymentList onFailure: " + t.getMessage());
                currentCredit = null;
                progress.setVisibility(View.GONE);
            }
        });
    }


    /**
     * CALL LOGIN
     */
    private void callPostLogin(final String u, final String p) {
        // A login failure or an error body goes straight to completeLogin. A success refreshes the
        // stored user and credentials and then continues to callApiSaveLanguage.
        CallApiService callApiService = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        Call<ResponseLogin> callLogin = callApiService.logIn(u, p, Asap.getInstance().gettokenNoti(), "ANDROID");
        callLogin.enqueue(new Callback<ResponseLogin>() {
            @Override
            public void onResponse(Call<ResponseLogin> call, Response<ResponseLogin> response) {
                progress.setVisibility(View.GONE);
                if (response.body() == null || !response.body().isResult()) {
                    Log.e("Error", "Login body :: " + response.body());
                    completeLogin();
                } else {
                    Asap.getInstance().setCurrentUser(response.body().getData());
                    Asap.getInstance().setUserName(CreditListActivity.this, u);
                    Asap.getInstance().setPW(CreditListActivity.this, p);
                    // The company flag is updated only when the user has at least one member
                    // group; with none, its previous value is kept.
                    if(response.body().getData().getMemberGroups().size() != 0){
                        boolean haveTypeC = false;
                        // haveTypeC becomes true at the first group of type "C". The break on an
                        // active group only ends the loop early, so for [P, C:N, C:Y] the flag is
                        // true either way.
                        for(MemberGroup memberGroup : response.body().getData().getMemberGroups()){
                            if(memberGroup.getType().equals("C")){
                                haveTypeC = true;
                                if(memberGroup.getIsActive().equals("Y")){
                                    break;
                                }

                            }
                        }
                        Log.e("LOGIN","haveTypeC = " + haveTypeC);

                        if (haveTypeC == true) {
                            Asap.getInstance().setCompany(true);
                        } else {
                            Asap.getInstance().setCompany(false);
                        }
                    }

                    callApiSaveLanguage();
                }
            }

            @Override
            public void onFailure(Call<ResponseLogin> call, Throwable t) {
                progress.setVisibility(View.GONE);
                Log.d("TAGG", "Login onFailure: " + t.getMessage());
                completeLogin();
            }
        });
    }


    /**
     * Sends the notification token and the app language. Both response branches and onFailure call
     * completeLogin, so the screen closes whatever the outcome.
     */
    private void callApiSaveLanguage() {

        User user = Asap.getInstance().getCurrentUser();
        if (user != null && user.getToken() != null) {
            user.getToken();
        }
        CallApiService callLogin = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        Call<ResponseLanguage> callSaveLanguage = callLogin.saveLanguageNew(Asap.getInstance().gettokenNoti(), Asap.getInstance().getlanguageApp());
        callSaveLanguage.enqueue(new Callback<ResponseLanguage>() {
            @Override
            public void onResponse(Call<ResponseLanguage> call, Response<ResponseLanguage> response) {
                if (response.body() == null || !response.body().isResult()) {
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

    /**
     * Reached only after a non-empty refetch, so currentCredit holds the default item (or the
     * first item) chosen there. It is returned with RESULT_OK and the screen finishes.
     */
    private void completeLogin() {
        Intent intentBack = new Intent();
        intentBack.putExtra(EXTRA_OBJ, currentCredit);
        setResult(RESULT_OK, intentBack);
        finish();
    }
}
