/*
 * Lets the user create a tax-invoice profile, or edit, set as default or delete one passed in
 * through the launching intent, sending each action to the server through Retrofit. onCreate reads
 * the optional TaxInvoice extra: when it is present, handleView fills the form and the set-default
 * and delete buttons appear; when it is absent, only save is wired and the record is sent with id
 * 0. The corporate or individual choice lives in isCorporate and is sent as type 1 or 2. Each
 * request first opens a non-cancelable progress dialog held in the shared progressDialog field,
 * and its callbacks dismiss it. Save, set-default and delete close the screen with RESULT_OK on
 * success; any failure shows a toast and leaves the form open.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.coreapi.ApiCallBackJava;
import com.valrovan.asapcar.coreapi.ApiServicejava;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.model.ResBranchList;
import com.valrovan.asapcar.model.ResponseCommon;
import com.valrovan.asapcar.model.TaxInvoice;
import com.valrovan.asapcar.model.User;
import com.valrovan.asapcar.shortterm.view.PickerBranchList;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddTaxInvoiceActivity extends AppCompatActivity {

    /**
     * Inputs are read through getEditText() without null checks, so each of these layouts must
     * wrap an EditText.
     */
    private TextInputLayout company_name, taxpayer, address1, address2, address3, postcode;
    private TextInputLayout branch_name;
    private User user;
    private View progress;
    private TextView save, set_default, delete;
    private View back;
    /**
     * Starts as corporate. handleView, onRadioButtonClicked and onRestoreInstanceState update it,
     * and callApiAddTaxInvoice turns it into 1 (corporate) or 2 (individual).
     */
    private boolean isCorporate = true;
    /**
     * Null means create mode. Non-null means edit mode, which enables the set-default and delete
     * actions that read its id.
     */
    private TaxInvoice currentTaxInvoice;

    public static final String EXTRA_TAX_INVOICE = "extra_TaxInvoice";
    public static final String EXTRA_LOCATION_ID = "extra_Location_Id";
    public static final String EXTRA_CAR_REG = "extra_Car_RegId";

    private View add_content;
    /**
     * Only one dialog is tracked at a time. Each show replaces the reference, and hideLoading or a
     * request callback dismisses whichever dialog is current.
     */
    private Dialog progressDialog;

    /**
     * Holds the eTax branch id of the branch last picked in PickerBranchList, and stays 0 until a
     * pick is made.
     */
    private int branchID = 0;


    /**
     * Puts the invoice in as a Serializable extra. Passing null leaves the extra unset in effect,
     * so onCreate opens an empty form in create mode.
     */
    public static Intent createIntent(Context context, TaxInvoice taxInvoice) {
        Intent intent = new Intent(context, AddTaxInvoiceActivity.class);
        Bundle extras = new Bundle();
        extras.putSerializable(EXTRA_TAX_INVOICE, taxInvoice);
        intent.putExtras(extras);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());

        // check arguments
        final Bundle extras = getIntent().getExtras();
        // Extras are null when the activity is started without any, and currentTaxInvoice then
        // stays null.
        if (extras != null) {
            currentTaxInvoice = (TaxInvoice) extras.getSerializable(EXTRA_TAX_INVOICE);
        }

        setContentView(R.layout.activity_add_tax_invoice);
        // The token from this user is sent with every save, set-default and delete request.
        user = Asap.getInstance().getCurrentUser();

        back = findViewById(R.id.back);
        back.setOnClickListener(new OnBackClickListener());

        company_name = (TextInputLayout) findViewById(R.id.company_name);
        taxpayer = (TextInputLayout) findViewById(R.id.taxpayer);
        address1 = (TextInputLayout) findViewById(R.id.address1);
        address2 = (TextInputLayout) findViewById(R.id.address2);
        address3 = (TextInputLayout) findViewById(R.id.address3);
        postcode = (TextInputLayout) findViewById(R.id.postcode);
        branch_name = (TextInputLayout) findViewById(R.id.branch_name);
        EditText edBranch = findViewById(R.id.edBranch);
        save = findViewById(R.id.save);
        set_default = findViewById(R.id.set_default);
        delete = findViewById(R.id.delete);

        // The branch field opens a server-backed picker instead of taking typed text. When
        // checkClickLastTime returns false the tap is ignored, so no second request or dialog is
        // started. The loading dialog shown here is dismissed in both callbacks of
        // callApiGetListBranch.
        edBranch.setOnClickListener(v -> {
            if (!LimoTools.checkClickLastTime()) {
                return;
            }
            showLoading();
            callApiGetListBranch();
        });

        // Only an existing invoice gets set-default and delete, because their handlers call
        // currentTaxInvoice.getId().
        if (currentTaxInvoice != null) {
            handleView();
            set_default.setVisibility(View.VISIBLE);
            set_default.setOnClickListener(new OnSetDefaultClick());

            delete.setVisibility(View.VISIBLE);
            delete.setOnClickListener(new OnDeleteClick());
        }

        save.setOnClickListener(new OnSaveClick());
    }

    /**
     * isCorporate is a plain field and is not saved in the bundle, so after recreation it is
     * rebuilt from the radio state restored here. This runs after onCreate, so it overrides the
     * value handleView derived from the invoice with what the user last chose. For example, the
     * invoice type is "1" but the user picked individual, so the result is false.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        RadioButton individual = findViewById(R.id.radio_individual);
        isCorporate = !individual.isChecked();
    }

    private void callApiGetListBranch() {
        ApiServicejava apiservice = ApiServicejava.call();
        CallApiService recentService = apiservice.retrofit().create(CallApiService.class);
        // A response whose result flag is false is sent to fail with an empty code, so server
        // errors and transport errors end in the same dismiss-and-toast path.
        recentService.getListBranch(Asap.getInstance().getlanguageApp()).enqueue(new ApiCallBackJava<ResBranchList>() {
            @Override
            public void success(ResBranchList data) {
                hideLoading();
                if (data.isResult()) {
                    showDialogBranchList(data.getData());

                } else {
                    fail("", data.getMessage());
                }
            }

            @Override
            public void fail(String code, String message) {
                hideLoading();
                Toast.makeText(AddTaxInvoiceActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * The selection callback fills the branch text shown in the form and records its eTax id in
     * branchID.
     */
    private void showDialogBranchList(ArrayList<ResBranchList.ListBranch> data) {
        new PickerBranchList(AddTaxInvoiceActivity.this, data, branch -> {
            branch_name.getEditText().setText(branch.getBranch());
            this.branchID = branch.getEtaxBranchId();

        });

    }

    /**
     * Address 2 and 3 are set only when non-null, so absent values leave those fields blank. A tax
     * type of "1" selects corporate, and any other value selects individual.
     */
    private void handleView() {
        company_name.getEditText().setText(currentTaxInvoice.getCompanyName());
        branch_name.getEditText().setText(currentTaxInvoice.getBranchName());
        taxpayer.getEditText().setText(currentTaxInvoice.getTaxNo());
        address1.getEditText().setText(currentTaxInvoice.getAddress1());
        if (currentTaxInvoice.getAddress2() != null) {
            address2.getEditText().setText(currentTaxInvoice.getAddress2());
        }
        if (currentTaxInvoice.getAddress3() != null) {
            address3.getEditText().setText(currentTaxInvoice.getAddress3());
        }
        postcode.getEditText().setText(currentTaxInvoice.getPostCode());

        if (currentTaxInvoice.getTaxTypeId().equals("1")) {
            RadioButton radioButtonCorporate = findViewById(R.id.radio_corporate);
            radioButtonCorporate.setChecked(true);
            isCorporate = true;
        } else {
            RadioButton radioButtonIndividual = findViewById(R.id.radio_individual);
            radioButtonIndividual.setChecked(true);
            isCorporate = false;
        }

    }

    /**
     * Checks run in a fixed order and stop at the first empty field, showing one dialog for that
     * field. Address 2 and 3 are optional. TextUtils.isEmpty only rejects zero length, so a value
     * of only spaces passes. For example, with company filled and branch blank, the Branch dialog
     * shows, false is returned and no request is sent.
     */
    private boolean validateForm() {
        if (TextUtils.isEmpty(company_name.getEditText().getText().toString())) {
            showDialogShort("กรุณาระบุ Company");
            return false;
        }
        if (TextUtils.isEmpty(branch_name.getEditText().getText().toString())) {
            showDialogShort("กรุณาระบุ Branch");
            return false;
        }
        if (TextUtils.isEmpty(taxpayer.getEditText().getText().toString())) {
            showDialogShort("กรุณาระบุ Taxpayer");
            return false;
        }
        if (TextUtils.isEmpty(address1.getEditText().getText().toString())) {
            showDialogShort("กรุณาระบุ Address 1");
            return false;
        }
        if (TextUtils.isEmpty(postcode.getEditText().getText().toString())) {
            showDialogShort("กรุณาระบุ Postcode");
            return false;
        }

        return true;
    }

    /**
     * Shows a modal with a fixed "Required" title and an OK button and returns at once, so the
     * caller does not wait for it to close.
     */
    private void showDialogShort(String message) {
        new MaterialDialog.Builder(this)
                .title("Required")
                .content(message)
                .positiveText("OK")
                .show();
    }

    /**
     * The color argument is a color resource id resolved through ContextCompat. On versions before
     * Lollipop the method does nothing.
     */
    private void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, color));
        }
    }

    /**
     * Finishes without calling setResult, so the caller receives RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Public with a single View parameter, which is the signature a layout onClick attribute
     * requires. Only a button that is now checked changes the flag.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch (view.getId()) {
            case R.id.radio_corporate:
                if (checked)
                    isCorporate = true;
                break;
            case R.id.radio_individual:
                if (checked)
                    isCorporate = false;
                break;
        }
    }


    private class OnSaveClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (validateForm()) {
                // The dialog is non-cancelable, so it blocks further taps until the request
                // callback dismisses it.
                progressDialog = ProgressDialog.show(AddTaxInvoiceActivity.this, "", "Loading", false);
                progressDialog.setCancelable(false);
                callApiAddTaxInvoice();
            }
        }
    }

    private class OnSetDefaultClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            progressDialog = ProgressDialog.show(AddTaxInvoiceActivity.this, "", "Loading", false);
            progressDialog.setCancelable(false);
            callApiSetDefault();
        }
    }

    private class OnDeleteClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Hides the soft keyboard before the modal loading dialog covers the form.
            hideKeyboard(AddTaxInvoiceActivity.this);
            progressDialog = ProgressDialog.show(AddTaxInvoiceActivity.this, "", "Loading", false);
            progressDialog.setCancelable(false);
            callApiDeleteTax();
        }
    }

    private void callApiAddTaxInvoice() {
        CallApiService callApi = ApiControlBaseService.call().retrofit().create(CallApiService.class);

        // An id of 0 goes with a new entry, and an existing entry sends its own id.
        int id = 0;
        if (currentTaxInvoice != null) {
            id = currentTaxInvoice.getId();
        }


        // Arguments follow the endpoint's positional order. Blank optional addresses are sent as
        // empty strings, and the last value is the tax type derived from isCorporate.
        callApi.saveTaxInvoice(user.getToken(), id,
                company_name.getEditText().getText().toString(),
                branch_name.getEditText().getText().toString(),
                taxpayer.getEditText().getText().toString(),
                address1.getEditText().getText().toString(),
                address2.getEditText().getText().toString(),
                address3.getEditText().getText().toString(),
                postcode.getEditText().getText().toString(),
                isCorporate ? 1 : 2).enqueue(new Callback<ResponseCommon>() {
            @Override
            public void onResponse(Call<ResponseCommon> call, Response<ResponseCommon> mResponse) {
                call.cancel();
                progressDialog.dismiss();
                // A null body, which happens for example on a non-2xx response, counts as failure.
                // The toast then falls back to the HTTP status message instead of the server's
                // message.
                if (mResponse.body() != null && mResponse.body().isResult()) {

                    setResult(RESULT_OK);
                    finish();

                } else {
                    String message = mResponse.body() != null ? mResponse.body().getMessage() : mResponse.message();
                    Toast.makeText(AddTaxInvoiceActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseCommon> call, Throwable t) {
                Toast.makeText(AddTaxInvoiceActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();

            }
        });
    }

    /**
     * Closing by the back arrow behaves like the system back key and gives no OK result.
     */
    private class OnBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }




    /**
     * Reachable only in edit mode, because the button is shown only when currentTaxInvoice is set.
     * On success the caller gets RESULT_OK, so it can refresh which invoice is the default.
     */
    private void callApiSetDefault() {
        CallApiService callApi = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        int id = currentTaxInvoice.getId();
        callApi.setDefaultTaxInvoice(user.getToken(), id).enqueue(new Callback<ResponseCommon>() {
            @Override
            public void onResponse(Call<ResponseCommon> call, Response<ResponseCommon> mResponse) {
                call.cancel();
                progressDialog.dismiss();
                if (mResponse.body() != null && mResponse.body().isResult()) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Log.e("Error", "body :: " + mResponse.body());
                    String message = mResponse.body() != null ? mResponse.body().getMessage() : mResponse.message();
                    Toast.makeText(AddTaxInvoiceActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseCommon> call, Throwable t) {
                progressDialog.dismiss();
                Log.d("TAGG", "add tax invoice onFailure: " + t.getMessage());
                Toast.makeText(AddTaxInvoiceActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Passing 0 as flags asks for the keyboard to be hidden unconditionally.
     */
    public void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Uses the same response handling as set-default. The entry is removed by id, and the screen
     * closes with RESULT_OK only when the server reports success.
     */
    private void callApiDeleteTax() {
        CallApiService callApi = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        int id = currentTaxInvoice.getId();
        callApi.deleteTaxInvoice(user.getToken(), id).enqueue(new Callback<ResponseCommon>() {
            @Override
            public void onResponse(Call<ResponseCommon> call, Response<ResponseCommon> mResponse) {
                call.cancel();
                progressDialog.dismiss();
                if (mResponse.body() != null && mResponse.body().isResult()) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Log.e("Error", "body :: " + mResponse.body());
                    String message = mResponse.body() != null ? mResponse.body().getMessage() : mResponse.message();
                    Toast.makeText(AddTaxInvoiceActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseCommon> call, Throwable t) {
                progressDialog.dismiss();
                Log.d("TAGG", "add tax invoice onFailure: " + t.getMessage());
                Toast.makeText(AddTaxInvoiceActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shares progressDialog with the click handlers, so hideLoading closes whichever dialog was
     * shown last.
     */
    private void showLoading() {
        progressDialog = ProgressDialog.show(this, "", "Loading", false);
        progressDialog.setCancelable(false);
    }

    /**
     * Assumes showLoading ran first. Otherwise progressDialog may still be null, or may point to a
     * dialog that was already dismissed.
     */
    private void hideLoading() {
        progressDialog.dismiss();
    }
}
