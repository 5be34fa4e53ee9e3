/*
 * Lets the user link a company account as a payment method, or manage an existing one. When
 * launched without a PaymentItem extra it shows an employee-number and PIN form; confirming
 * validates the form, asks for confirmation, and calls the save endpoint. When launched with a
 * PaymentItem it switches to edit mode: the form is hidden, the item's bank name is shown
 * read-only, and buttons let the user make it the default payment or remove it. Each request shows
 * a non-cancelable progress dialog held in a shared field, which the Retrofit callbacks dismiss.
 * On success the activity sets RESULT_OK and finishes; on failure it stays open and shows a toast.
 */
package com.valrovan.asapcar;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.model.PaymentItem;
import com.valrovan.asapcar.model.ResponseCommon;
import com.valrovan.asapcar.model.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCompanyActivity extends AppCompatActivity {

    /**
     * Bundle key under which createIntent stores the PaymentItem as a Serializable, and under
     * which onCreate reads it back.
     */
    public static final String EXTRA_OBJ = "extra_Obj";
    /**
     * Becomes true only when the launch extras contain a non-null PaymentItem; it controls whether
     * the remove button is shown.
     */
    private boolean isModeEdit = false;
    private PaymentItem currentCredit;
    private View back, layoutNormal;
    private View remove;
    private EditText business, pin;
    private TextView businessView;
    private User user;
    private Button add_content, confirm_company;
    /**
     * Shared by every request path: a click handler assigns a new progress dialog just before
     * enqueuing a call, and that call's onResponse or onFailure dismisses it. Only one request
     * should be in flight at a time, because a second assignment would replace the dialog the
     * first callback dismisses.
     */
    private Dialog progressDialog;

    /**
     * Builds the launch intent. Passing null stores a null extra, which onCreate treats the same
     * as no extra, so the screen opens in add mode.
     */
    public static Intent createIntent(Context context, PaymentItem obj) {
        Intent intent = new Intent(context, AddCompanyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_OBJ, obj);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());

        // A missing bundle, or a bundle without a PaymentItem, leaves currentCredit null and
        // isModeEdit false, so the screen opens with the blank add form.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            currentCredit = (PaymentItem) bundle.getSerializable(EXTRA_OBJ);
            if (currentCredit != null)
                isModeEdit = true;
        }
        setContentView(R.layout.activity_add_payment_company);

        user = Asap.getInstance().getCurrentUser();
        // Must run after setContentView and before handleCreditItem and the remove listener, since
        // those use the view fields it assigns.
        initViews();

        if (currentCredit != null)
            handleCreditItem();

        if (isModeEdit) {
            remove.setVisibility(View.VISIBLE);
            remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callRemoveCredit();
                }
            });
        }

    }

    /**
     * Replaces the editable employee-number field and the normal form layout with a read-only
     * label showing the item's bank. It also reveals add_content, which has no click listener
     * until this method wires it to the set-default action.
     */
    private void handleCreditItem() {
        business.setVisibility(View.GONE);
        layoutNormal.setVisibility(View.GONE);

        businessView.setVisibility(View.VISIBLE);
        businessView.setText(currentCredit.getBank());

        add_content.setVisibility(View.VISIBLE);
        add_content.setOnClickListener(new OnSetDefaultPayment());
    }

    /**
     * Asks for confirmation before deleting. Only the positive button starts the request, so
     * Cancel or dismissing the dialog leaves the payment untouched.
     */
    private void callRemoveCredit() {
        new MaterialDialog.Builder(AddCompanyActivity.this)
                .title("Remove")
                .content("Do you want to remove?")
                .cancelable(true)
                .positiveText("Remove")
                .negativeText("Cancel")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        progressDialog = ProgressDialog.show(AddCompanyActivity.this, "", "Loading", false);
                        progressDialog.setCancelable(false);
                        callApiDeletePayment(currentCredit);
                    }
                })
                .show();
    }

    /**
     * Sends the user's token and the item's id to the delete endpoint asynchronously; the
     * callbacks run after the response arrives.
     */
    private void callApiDeletePayment(PaymentItem obj) {
        Call<ResponseCommon> call = ApiControlBaseService.call()
                .retrofit()
                .create(CallApiService.class)
                .deletePayment(user.getToken(), obj.getId());
        call.enqueue(new Callback<ResponseCommon>() {
            @Override
            public void onResponse(@NonNull Call<ResponseCommon> call, @NonNull Response<ResponseCommon> response) {
                progressDialog.dismiss();
                // Success requires both a parsed body and a true result flag. An HTTP error, or a
                // body reporting failure, falls through to the toast branch and the activity stays
                // open.
                if (response.body() != null && response.body().isResult()) {
                    // RESULT_OK tells the launching activity that the payment list changed.
                    setResult(Activity.RESULT_OK);
                    AddCompanyActivity.this.finish();
                } else {
                    // error responses carry no body
                    String message = response.body() != null ? response.body().getMessage() : "ไม่สามารถทำรายการได้";
                    Log.e("Error", "RemovePayment body :: " + response.body());
                    Toast.makeText(AddCompanyActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseCommon> call, @NonNull Throwable t) {
                // Network or parsing failures land here; the progress dialog is dismissed so the
                // screen becomes usable again.
                progressDialog.dismiss();
                Log.d("TAGG", "RemovePayment onFailure: " + t.getMessage());
                Toast.makeText(AddCompanyActivity.this, "ไม่สามารถทำรายการได้", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * add_content is looked up here, but its listener is attached only in handleCreditItem, so in
     * add mode it has no click action from this class.
     */
    private void initViews() {
        remove = findViewById(R.id.remove);
        back = findViewById(R.id.btnBack);
        business = findViewById(R.id.business);
        businessView = findViewById(R.id.businessView);
        pin = findViewById(R.id.pin);
        layoutNormal = findViewById(R.id.layoutNormal);
        confirm_company = findViewById(R.id.confirm_company);
        back.setOnClickListener(new OnBackClickListener());
        confirm_company.setOnClickListener(new OnConfirmCompanyClick());

        add_content = findViewById(R.id.add_content);
    }

    /**
     * Has an effect only on API 21 and above. It clears the translucent-status flag and enables
     * drawing system bar backgrounds first, because the window applies a status bar colour only
     * when it draws those backgrounds itself. color is a colour resource id resolved through
     * ContextCompat.
     */
    private void setStatusBarColor(Activity act, int color) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = act.getWindow();

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(ContextCompat.getColor(act, color));
        }
    }

    /**
     * Edit-mode action that marks currentCredit as the default payment; it is attached only after
     * handleCreditItem has confirmed currentCredit is non-null.
     */
    private class OnSetDefaultPayment implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            progressDialog = ProgressDialog.show(AddCompanyActivity.this, "", "Loading", false);
            progressDialog.setCancelable(false);

            callApiDefaultPayment(currentCredit);
        }
    }

    private class OnBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            AddCompanyActivity.this.finish();
        }
    }

    /**
     * Validates before showing the confirmation dialog, whose content echoes the typed employee
     * number, for example "Employee No. 1234".
     */
    private class OnConfirmCompanyClick implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            if (validateForm()) {
                new MaterialDialog.Builder(AddCompanyActivity.this)
                        .title("Do you want to verify your company?")
                        .content("Employee No. " + business.getText().toString())
                        .cancelable(true)
                        .positiveText("Confirm")
                        .negativeText("Cancel")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Checks the fields again at confirm time, so the request is sent
                                // only if both are still non-empty; otherwise the Required dialog
                                // appears instead.
                                if (validateForm()) {
                                    progressDialog = ProgressDialog.show(AddCompanyActivity.this, "", "Loading", false);
                                    progressDialog.setCancelable(false);
                                    callApiAddPayment();
                                }
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * Sends the token, the PIN and the employee number, in that order, with surrounding whitespace
     * trimmed from both field values.
     */
    private void callApiAddPayment() {
        Call<ResponseCommon> call = ApiControlBaseService.call()
                .retrofit()
                .create(CallApiService.class)
                .savePinCompany(user.getToken(),
                        pin.getText().toString().trim(),
                        business.getText().toString().trim());
        call.enqueue(new Callback<ResponseCommon>() {
            @Override
            public void onResponse(@NonNull Call<ResponseCommon> call, @NonNull Response<ResponseCommon> response) {
                progressDialog.dismiss();
                if (response.body() != null && response.body().isResult()) {
                    setResult(Activity.RESULT_OK);
                    AddCompanyActivity.this.finish();
                } else {
                    // error responses carry no body
                    String message = response.body() != null ? response.body().getMessage() : "ไม่สามารถทำรายการได้";
                    Log.e("Error", "AddPayment body :: " + response.body()+" , "+message);
                    Toast.makeText(AddCompanyActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseCommon> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                Log.d("TAGG", "AddPayment onFailure: " + t.getMessage());
                Toast.makeText(AddCompanyActivity.this, "ไม่สามารถทำรายการได้", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Passes the literal 2 as the second argument alongside the item's id; success and failure are
     * handled exactly as in the delete and add paths.
     */
    private void callApiDefaultPayment(PaymentItem obj) {
        Call<ResponseCommon> call = ApiControlBaseService.call()
                .retrofit()
                .create(CallApiService.class)
                .setDefaultPayment(user.getToken(), 2, obj.getId());
        call.enqueue(new Callback<ResponseCommon>() {
            @Override
            public void onResponse(@NonNull Call<ResponseCommon> call, @NonNull Response<ResponseCommon> response) {
                progressDialog.dismiss();
                if (response.body() != null && response.body().isResult()) {
                    setResult(Activity.RESULT_OK);
                    AddCompanyActivity.this.finish();
                } else {
                    // error responses carry no body
                    String message = response.body() != null ? response.body().getMessage() : "ไม่สามารถทำรายการได้";
                    Log.e("Error", "Default Payment body :: " + response.body());
                    Toast.makeText(AddCompanyActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseCommon> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                Log.d("TAGG", "Default Payment onFailure: " + t.getMessage());
                Toast.makeText(AddCompanyActivity.this, "ไม่สามารถทำรายการได้", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Checks the employee number before the PIN and reports only the first empty field. The test
     * uses the untrimmed text.
     */
    private boolean validateForm() {

        if (TextUtils.isEmpty(business.getText().toString())) {
            showDialogShort("Employee no. is empty!");
            return false;
        }

        if (TextUtils.isEmpty(pin.getText().toString())) {
            showDialogShort("Pin number is empty!");
            return false;
        }

        return true;
    }

    /**
     * Shows a modal message with only an OK button; nothing runs after it is dismissed.
     */
    private void showDialogShort(String message) {
        new MaterialDialog.Builder(this)
                .title("Required")
                .content(message)
                .positiveText("OK")
                .show();
    }

    /**
     * Finishes without calling setResult, so the caller receives the default cancelled result
     * unless a successful request already set RESULT_OK.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

}
