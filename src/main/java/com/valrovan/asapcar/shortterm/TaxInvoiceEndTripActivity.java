/*
 * Collects tax-invoice details at the end of a short-term trip, saves them, then moves on to the
 * slip screen. onCreate reads trip status, trip detail and trip option from the launching intent,
 * wires up the form and fetches the user's saved tax entries. When entries exist, the one flagged
 * default fills the form and a picker screen becomes available, and the picker's result refills
 * the form in onActivityResult. Confirm validates the fields and posts them with the trip's
 * transaction id. A successful save, or the second action of the back-press dialog, opens
 * SlipActivity with the same trip extras and finishes this screen.
 */
package com.valrovan.asapcar.shortterm;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.coreapi.ApiCallBackJava;
import com.valrovan.asapcar.coreapi.ApiServicejava;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.model.ResponseTaxInvoice;
import com.valrovan.asapcar.model.TaxInvoice;
import com.valrovan.asapcar.model.User;
import com.valrovan.asapcar.shortterm.model.STCommonModel;
import com.valrovan.asapcar.shortterm.model.STSaveOption;
import com.valrovan.asapcar.shortterm.model.STTripDetail;
import com.valrovan.asapcar.shortterm.model.STTripStatus;
import com.google.gson.Gson;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;

public class TaxInvoiceEndTripActivity extends AppCompatActivity {

    /**
     * Trip data handed over in the intent extras and forwarded unchanged to SlipActivity; the
     * status also supplies the transaction id for the save call, and the option may be null.
     */
    private STTripStatus.Data dataTripStatus;
    private STTripDetail.Data dataTripInfo;
    private STSaveOption dataTripOption;

    /**
     * Id of the tax entry currently shown in the form, taken from the default entry or from the
     * picker's result; it is not sent with the save request.
     */
    private int currentIDTaxData;
    private View loading, selectSaveAddress;
    private MaterialEditText name, address1, address2, address3, postcode, branch, taxRef;
    private Button confirm;

    private User currentUser;
    /**
     * Last successful list response, used by the picker and by onActivityResult; null after a
     * failed fetch or an empty list, which makes a picker click do nothing.
     */
    private ResponseTaxInvoice currentTaxDataList;

    /**
     * Field values copied from the form on confirm after validation, then passed as the save
     * call's arguments.
     */
    private String companyNameTxt = "";
    private String postcodeTxt = "";
    private String branchNameTxt = "";
    private String taxRefTxt = "";
    private String address1Txt = "";
    private String address2Txt = "";
    private String address3Txt = "";
    /**
     * Starts as corporate; changed by radio clicks and re-derived after state restore, and it
     * decides whether branch is required and which type code is sent.
     */
    private boolean isCorporate = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_short_term_tax_invoice);
        // This user's token authenticates both the list fetch and the save call.
        currentUser = Asap.getInstance().getCurrentUser();

        Bundle bundle = getIntent().getExtras();
        // Without extras there is no trip to save against, so the screen closes and skips view
        // setup and the fetch.
        if (null != bundle) {
            dataTripStatus = (STTripStatus.Data) bundle.getSerializable("STATUS_KEY_TRIP");
            dataTripInfo = (STTripDetail.Data) bundle.getSerializable("STATUS_KEY_TRIP_INFO");
            dataTripOption = (STSaveOption) bundle.getSerializable("STATUS_KEY_TRIP_OPTION");
        } else {
            finish();
            return;
        }
        initView();
        // The loading view stays up until either callback of the fetch hides it.
        showLoading();
        callApiGetTaxInvoice(currentUser.getToken());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        RadioButton individual = findViewById(R.id.radio_individual);
        // The framework restores the radio buttons' checked state but not this plain field, which
        // would otherwise stay at its default true, so it is read back from the individual button.
        isCorporate = !individual.isChecked();
    }

    private void initView() {
        loading = findViewById(R.id.loading);
        name = findViewById(R.id.name);
        address1 = findViewById(R.id.address1);
        address2 = findViewById(R.id.address2);
        address3 = findViewById(R.id.address3);
        postcode = findViewById(R.id.postcode);
        branch = findViewById(R.id.branch);
        taxRef = findViewById(R.id.taxRef);

        confirm = findViewById(R.id.confirm);
        selectSaveAddress = findViewById(R.id.selectSaveAddress);

        // Checks run in order: name, address 1, postcode, branch (corporate only), tax ref. The
        // first empty one shows a toast and returns without a request, while address 2 and 3 are
        // optional.
        confirm.setOnClickListener(view -> {
            if (name.getEditableText().toString().isEmpty()) {
                showToast("Company name is empty!");
                return;
            }
            companyNameTxt = name.getEditableText().toString();
            if (address1.getEditableText().toString().isEmpty()) {
                showToast("Address 1 is empty!");
                return;
            }
            address1Txt = address1.getEditableText().toString();
            if (postcode.getEditableText().toString().isEmpty()) {
                showToast("Postcode is empty!");
                return;
            }
            postcodeTxt = postcode.getEditableText().toString();

            if (isCorporate) {
                if (branch.getEditableText().toString().isEmpty()) {
                    showToast("Branch is empty!");
                    return;
                }
                branchNameTxt = branch.getEditableText().toString();
            } else {
                branchNameTxt = branch.getEditableText().toString();
            }

            if (taxRef.getEditableText().toString().isEmpty()) {
                showToast("Taxpayer is empty!");
                return;
            }
            taxRefTxt = taxRef.getEditableText().toString();

            if (!address2.getEditableText().toString().isEmpty()) {
                address2Txt = address2.getEditableText().toString();
            } else {
                address2Txt = "";
            }

            if (!address3.getEditableText().toString().isEmpty()) {
                address3Txt = address3.getEditableText().toString();
            } else {
                address3Txt = "";
            }
            // Type code sent to the server: "1" when corporate, "2" when individual.
            String taxID = (isCorporate) ? "1" : "2";
            showLoading();
            callAPISaveTaxInvoice(currentUser.getToken(), dataTripStatus.getTransactionId(), companyNameTxt, branchNameTxt, taxRefTxt, address1Txt, address2Txt, address3Txt, postcodeTxt, taxID);

        });
    }

    /**
     * Only a button that ends up checked changes the flag, so a click that leaves its button
     * unchecked keeps the previous value.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();
        // Check which radio button was clicked
        switch (view.getId()) {
            case R.id.radio_corporate:
                if (checked) {
                    isCorporate = true;
                }
                break;
            case R.id.radio_individual:
                if (checked) {
                    isCorporate = false;
                }
                break;
        }
    }

    /**
     * Fills the form from the first entry whose default flag equals "Y", skipping entries with a
     * null flag. If none matches, the form stays as it was, but the picker is still shown either
     * way.
     */
    private void handleViewInvoice(ArrayList<TaxInvoice> list) {
        for (TaxInvoice mData : list) {
            if (mData.getIsDefault() != null) {
                if (mData.getIsDefault().equals("Y")) {
                    currentIDTaxData = mData.getId();
                    setupDataTax(mData);
                    break;
                }
            }
        }
        selectSaveAddress.setVisibility(View.VISIBLE);
        selectSaveAddress.setOnClickListener(v -> {
            if (currentTaxDataList != null) {
                Intent intent = new Intent(TaxInvoiceEndTripActivity.this, SelectTaxShortTermActivity.class);
                intent.putExtra("TAX_KEY_RETURN", currentTaxDataList);
                // Request code 6667 is matched in onActivityResult to recognise the picker's
                // answer.
                startActivityForResult(intent, 6667);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the picker's code with RESULT_OK and data present. The returned entry's id
        // is looked up in the stored list and the form is filled from that list copy; with no
        // matching id the form is left unchanged.
        if (requestCode == 6667 && resultCode == RESULT_OK && data != null) {
            TaxInvoice tax = (TaxInvoice) data.getSerializableExtra("TAX_KEY_RETURN");
            if (tax != null) {
                this.currentIDTaxData = tax.getId();
                for (TaxInvoice mData : currentTaxDataList.getData()) {
                    if (mData.getId() == currentIDTaxData) {
                        setupDataTax(mData);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Copies a saved entry into the form, turning null fields into empty text. Postcode is not
     * touched here, so it keeps whatever the user typed.
     */
    private void setupDataTax(TaxInvoice mTax) {
        this.name.setText(checkString(mTax.getCompanyName()));
        this.address1.setText(checkString(mTax.getAddress1()));
        this.address2.setText(checkString(mTax.getAddress2()));
        this.address3.setText(checkString(mTax.getAddress3()));
        this.branch.setText(checkString(mTax.getBranchName()));
        this.taxRef.setText(checkString(mTax.getTaxNo()));
    }

    /**
     * Only a true result with a non-empty list stores the response and shows the default entry;
     * every other outcome leaves the stored list null. A false result is routed to fail, which
     * also hides the loading view.
     */
    private void callApiGetTaxInvoice(final String userToken) {
        ApiServicejava.call().retrofit().create(CallApiService.class).getTaxInvoiceList(userToken).enqueue(new ApiCallBackJava<ResponseTaxInvoice>() {
            @Override
            public void success(ResponseTaxInvoice data) {
                Log.e("api Get Tax List", new Gson().toJson(data));
                hideLoading();
                if (data.isResult()) {
                    if (data.getData() != null) {
                        if (!data.getData().isEmpty()) {
                            currentTaxDataList = data;
                            handleViewInvoice((ArrayList<TaxInvoice>) data.getData());
                        } else {
                            currentTaxDataList = null;
                        }
                    } else {
                        currentTaxDataList = null;
                    }
                } else {
                    currentTaxDataList = null;
                    fail("", "get Tax List fail");
                }
            }

            @Override
            public void fail(String code, final String message) {
                currentTaxDataList = null;
                hideLoading();
            }
        });
    }

    private void callAPISaveTaxInvoice(final String userToken, int trips, final String companyName,
                                       final String branch, final String taxNo, final String Address1,final String Address2,
                                       final String Address3, final String postCode,final String taxID) {
        // The save uses the transaction id from the trip status. A true result opens the slip
        // screen; a false result goes through fail, which only hides the loading view, so the user
        // stays on the form and can confirm again.
        ApiServicejava.call().retrofit().create(CallApiService.class).STSaveTripTax(userToken, trips,companyName,branch,taxNo,Address1,Address2,Address3,2, postCode,taxID).enqueue(new ApiCallBackJava<STCommonModel>() {
            @Override
            public void success(STCommonModel data) {
                Log.e("api Save Tax Trip", new Gson().toJson(data));
                hideLoading();
                if (data.isResult()) {
                    showActivitySlip();
                } else {
                    fail("","get trip info fail");
                }
            }

            @Override
            public void fail(String code, final String message) {
                hideLoading();
            }
        });
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Forwards the trip extras under the same keys that onCreate reads, adding the option only
     * when present. RESULT_OK is set before finish so the activity that started this one receives
     * it.
     */
    public void showActivitySlip() {
        Intent mIntent = new Intent(this, SlipActivity.class);
        mIntent.putExtra("STATUS_KEY_TRIP", dataTripStatus);
        mIntent.putExtra("STATUS_KEY_TRIP_INFO", dataTripInfo);
        if(dataTripOption!=null){
            mIntent.putExtra("STATUS_KEY_TRIP_OPTION", dataTripOption);
        }
        startActivity(mIntent);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        String message = getResources().getString(R.string.short_term_want_tax_invoice);
        String textYes = getResources().getString(R.string.short_term_want_tax_invoice_yes);
        String textNo = getResources().getString(R.string.short_term_want_tax_invoice_no);
        // The first callback is empty, so the form stays open; the second skips the invoice and
        // goes straight to the slip screen.
        new DialogConfirmClose(this, message, textYes, textNo, () -> {
        }, () -> {
            showActivitySlip();
        });
    }

    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    /**
     * Null becomes an empty string, so setText never receives null when a saved entry lacks a
     * field.
     */
    private String checkString(String text) {
        if (text == null) {
            return "";
        } else {
            return text;
        }
    }
}
