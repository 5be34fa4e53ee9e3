/*
 * Collects tax invoice details for a short-term trip and saves them to the server. These are
 * company name, three address lines, postcode, branch, taxpayer reference and a corporate or
 * individual type. On creation it reads the trip status and detail from the intent extras and
 * fetches the user's saved tax invoice records; the record flagged as default fills the form, and
 * another saved record can be picked in a separate activity to refill it. Tapping the branch field
 * loads a branch list into a picker. Confirm checks the required fields, sends the save request
 * with the trip's transaction id, and on success returns RESULT_OK and finishes.
 */
package com.valrovan.asapcar.shortterm;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.coreapi.ApiCallBackJava;
import com.valrovan.asapcar.coreapi.ApiServicejava;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.model.ResBranchList;
import com.valrovan.asapcar.model.ResponseTaxInvoice;
import com.valrovan.asapcar.model.TaxInvoice;
import com.valrovan.asapcar.model.User;
import com.valrovan.asapcar.shortterm.model.STCommonModel;
import com.valrovan.asapcar.shortterm.model.STTripDetail;
import com.valrovan.asapcar.shortterm.model.STTripStatus;
import com.valrovan.asapcar.shortterm.view.PickerBranchList;
import com.google.gson.Gson;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;

public class TaxInvoiceBookingActivity extends AppCompatActivity {

    private View loading;
    private MaterialEditText name, address1, address2, address3;
    private MaterialEditText postcode, branch, taxRef;
    private Button confirm;

    /**
     * Hold the form values captured only by the confirm handler, after its checks pass.
     */
    private String companyNameTxt = "", postcodeTxt = "", branchNameTxt = "";
    private String taxRefTxt = "", address1Txt = "", address2Txt = "", address3Txt = "";

    /**
     * Mirrors the corporate/individual radio pair and is sent as "1" when true and "2" when false;
     * the radios, state restore and setupDataTax all write it.
     */
    private boolean isCorporate = true;
    /**
     * Set from the branch picker's selected item.
     */
    private int branchID = 0;

    /**
     * Id of the saved record currently shown, taken from the default record or from the record
     * returned by the picker activity.
     */
    private int currentIDTaxData;
    /**
     * Last list response that had at least one record; null after a failed or empty fetch, which
     * makes the select-saved control do nothing.
     */
    private ResponseTaxInvoice currentTaxDataList;
    private STTripDetail.Data dataTripInfo;
    private STTripStatus.Data dataTripStatus;
    private User currentUser;

    private View selectSaveAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_short_term_tax_invoice);

        // The user's token is used for both the fetch here and the later save.
        currentUser = Asap.getInstance().getCurrentUser();
        Bundle bundle = getIntent().getExtras();
        // Without extras the activity closes before views are bound or any request is made.
        if (bundle == null) {
            finish();
            return;
        }
        // dataTripStatus supplies the transaction id needed when saving.
        dataTripStatus = (STTripStatus.Data) bundle.getSerializable("STATUS_KEY_TRIP");
        dataTripInfo = (STTripDetail.Data) bundle.getSerializable("STATUS_KEY_TRIP_INFO");

        initView();
        // The loading view stays up until either callback of the fetch hides it.
        showLoading();
        callApiGetTaxInvoice(currentUser.getToken());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // isCorporate is not saved with the instance state, so it is derived again from the
        // restored radio: anything but a checked individual radio counts as corporate.
        RadioButton individual = findViewById(R.id.radio_individual);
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

        branch.setOnClickListener(v -> {
            // Rapid repeat taps are dropped before the loading view or branch request starts.
            if (!LimoTools.checkClickLastTime()) {
                return;
            }

            showLoading();
            callApiGetListBranch();
        });

        confirm.setOnClickListener(v -> {
            // Checks run in order and stop at the first empty required field, so a form missing
            // both name and postcode shows only the company name toast.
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

            if (branch.getEditableText().toString().isEmpty()) {
                showToast("Branch is empty!");
                return;
            }
            branchNameTxt = branch.getEditableText().toString();

            if (taxRef.getEditableText().toString().isEmpty()) {
                showToast("Taxpayer is empty!");
                return;
            }
            taxRefTxt = taxRef.getEditableText().toString();

            if (address2.getEditableText().toString().isEmpty()) {
                address2Txt = "";
            } else {
                address2Txt = address2.getEditableText().toString();
            }

            if (address3.getEditableText().toString().isEmpty()) {
                address3Txt = "";
            } else {
                address3Txt = address3.getEditableText().toString();
            }

            showLoading();
            // The type argument follows the radio state, "1" for corporate and "2" for individual.
            callAPISaveTaxInvoice(currentUser.getToken(),
                    dataTripStatus.getTransactionId(),
                    companyNameTxt,
                    branchNameTxt,
                    taxRefTxt,
                    address1Txt,
                    address2Txt,
                    address3Txt,
                    postcodeTxt,
                    isCorporate ? "1" : "2"
                    );
        });
    }

    public void onRadioButtonClicked(View view) {
        // Check which radio button was clicked
        boolean checked = ((RadioButton) view).isChecked();

        // Only a radio that is checked after the click changes isCorporate; other view ids leave
        // it unchanged.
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
            default:
                break;
        }
    }

    private void handleViewInvoice(ArrayList<TaxInvoice> data) {
        // Fills the form from the first record whose flag is "Y"; if none is flagged, the form
        // stays blank and currentIDTaxData keeps its value.
        for (TaxInvoice i : data) {
            if (i.getIsDefault() != null
                    && i.getIsDefault().equals("Y")) {
                currentIDTaxData = i.getId();
                setupDataTax(i);
                break;
            }
        }

        // Shown whenever the list was non-empty, even if no record was flagged as default.
        selectSaveAddress.setVisibility(View.VISIBLE);
        selectSaveAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is read when clicked, so the picker gets the latest fetched response.
                if (currentTaxDataList != null) {
                    Intent intent = new Intent(TaxInvoiceBookingActivity.this, SelectTaxShortTermActivity.class);
                    intent.putExtra("TAX_KEY_RETURN", currentTaxDataList);
                    startActivityForResult(intent, 6667);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 6667 is the request code used when the picker activity is started from
        // handleViewInvoice.
        if (requestCode == 6667) {
            if (resultCode == RESULT_OK && data != null) {
                TaxInvoice taxInvoice = (TaxInvoice) data.getSerializableExtra("TAX_KEY_RETURN");
                if (taxInvoice != null) {
                    currentIDTaxData = taxInvoice.getId();
                    // The returned id is matched against the fetched list, and the form is filled
                    // from the list's record; if no id matches, the form is left as it was, but
                    // currentIDTaxData still takes the new id.
                    for (TaxInvoice i : currentTaxDataList.getData()) {
                        if (i.getId() == currentIDTaxData) {
                            setupDataTax(i);
                            break;
                        }
                    }
                }
            }
        }
    }

    private void setupDataTax(TaxInvoice data) {
        // Null record fields become empty text through checkString.
        name.setText(checkString(data.getCompanyName()));
        address1.setText(checkString(data.getAddress1()));
        address2.setText(checkString(data.getAddress2()));
        address3.setText(checkString(data.getAddress3()));
        branch.setText(checkString(data.getBranchName()));
        taxRef.setText(checkString(data.getTaxNo()));
        postcode.setText(checkString(data.getPostCode()));

        // A tax type of "1" selects corporate; any other value, including null, selects
        // individual. Both the radio and isCorporate are set here because setting the radio in
        // code does not go through onRadioButtonClicked.
        if (checkString(data.getTaxTypeId()).equals("1")) {
            ((RadioButton) findViewById(R.id.radio_corporate)).setChecked(true);
            isCorporate = true;
        } else {
            ((RadioButton) findViewById(R.id.radio_individual)).setChecked(true);
            isCorporate = false;
        }
    }

    private void callApiGetTaxInvoice(String token) {
        ApiServicejava.call().retrofit().create(CallApiService.class)
                .getTaxInvoiceList(token)
                .enqueue(new ApiCallBackJava<ResponseTaxInvoice>() {
                    @Override
                    public void success(ResponseTaxInvoice data) {
                        Log.e("api Get Tax List", (new Gson()).toJson(data));
                        hideLoading();
                        // A response with a false result is passed to fail, which clears the list
                        // again and hides loading. A true result with no records only clears the
                        // list, so the select-saved control stays hidden.
                        if (data.isResult()) {
                            if (data.getData() != null && !data.getData().isEmpty()) {
                                currentTaxDataList = data;
                                handleViewInvoice(data.getData());
                            } else {
                                currentTaxDataList = null;
                            }
                        } else {
                            currentTaxDataList = null;
                            fail("", "get Tax List fail");
                        }
                    }

                    @Override
                    public void fail(String code, String message) {
                        currentTaxDataList = null;
                        hideLoading();
                    }
                });
    }

    private void callAPISaveTaxInvoice(
            String token,
            int transactionId,
            String compName,
            String branch,
            String taxNo,
            String add1,
            String add2,
            String add3,
            String postcode,
            String typeTax
    ) {
        // Fields are passed in the order the service method takes them.
        ApiServicejava.call().retrofit().create(CallApiService.class)
                .STSaveTripTax(
                    token, transactionId, compName, branch, taxNo, add1, add2, add3, 1, postcode, typeTax
                ).enqueue(new ApiCallBackJava<STCommonModel>() {
                    @Override
                    public void success(STCommonModel data) {
                        Log.e("api Save Tax Trip", (new Gson()).toJson(data));
                        hideLoading();
                        // A false result is passed to fail, which shows the message as a toast and
                        // keeps the activity open so the form can be sent again.
                        if (data.isResult()) {
                            sentResultToBookingActivity();
                        } else {
                            fail("", "get Save Tax fail");
                        }
                    }

                    @Override
                    public void fail(String code, String message) {
                        showToast(message);
                        hideLoading();
                    }
                });
    }

    private void showDialogBranchList(ArrayList<ResBranchList.ListBranch> listBranchesData) {
        // The chosen item's branch name goes into the field, and its branch id is stored in
        // branchID.
        new PickerBranchList(TaxInvoiceBookingActivity.this, listBranchesData, item -> {
            branch.setText(checkString(item.getBranch()));
            branchID = item.getEtaxBranchId();
        });
    }

    private void callApiGetListBranch() {
        // The list is requested in the app's current language from Asap.
        ApiServicejava.call().retrofit().create(CallApiService.class)
                .getListBranch(Asap.getInstance().getlanguageApp())
                .enqueue(new ApiCallBackJava<ResBranchList>() {
                    @Override
                    public void success(ResBranchList data) {
                        hideLoading();
                        // On a false result the server's own message is shown through fail.
                        if (data.isResult()) {
                            showDialogBranchList(data.getData());
                        } else {
                            fail("", data.getMessage());
                        }
                    }

                    @Override
                    public void fail(String code, String message) {
                        hideLoading();
                        Toast.makeText(TaxInvoiceBookingActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reports success with no result data and closes this screen.
     */
    public void sentResultToBookingActivity() {
        this.setResult(RESULT_OK);
        finish();
    }

    public void showLoading() {
        // Covers the form while a request is pending.
        this.loading.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        this.loading.setVisibility(View.GONE);
    }

    /**
     * Turns null into an empty string so setText and equals calls never get null.
     */
    private String checkString(String str) {
        if (str == null) {
            return "";
        }
        return str;
    }
}
