/*
 * Runs the reservation screen for one car and one price package. It shows the car, the package
 * price and a payment method, and lets the user apply a coupon or swap the package and payment
 * method. It then drives the booking through a chain of asynchronous Retrofit calls: confirm tap,
 * policy text, then for package type "C" an approver and destination overlay, then a device check
 * that may require an OTP, then saveReserve, then trip member and trip info, and finally a
 * RESULT_OK back to the caller. The package type held by Asap.getInstance() picks the branch at
 * several of these steps, and choosing a payment method switches it. One progressDialog field is
 * shared by the whole chain: each step shows a new dialog before its request, and the handler that
 * ends the chain, by success or error, dismisses it.
 */
package com.valrovan.asapcar;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.limousine.searchlocation.model.PlaceSearchListModel;
import com.valrovan.asapcar.model.ApprovePerson;
import com.valrovan.asapcar.model.LocationDetailDataModel;
import com.valrovan.asapcar.model.PackagePrice;
import com.valrovan.asapcar.model.PaymentItem;
import com.valrovan.asapcar.model.PaymentMain;
import com.valrovan.asapcar.model.RatePackage;
import com.valrovan.asapcar.model.ResponseApprovePerson;
import com.valrovan.asapcar.model.ResponseApprovePersonDefault;
import com.valrovan.asapcar.model.ResponseCommon;
import com.valrovan.asapcar.model.ResponseCoupon;
import com.valrovan.asapcar.model.ResponsePayment;
import com.valrovan.asapcar.model.ResponsePolicy;
import com.valrovan.asapcar.model.ResponseTripInfo;
import com.valrovan.asapcar.model.ResponseTripInfoOffline;
import com.valrovan.asapcar.model.ResponseTripMember;
import com.valrovan.asapcar.model.TripInfoOffline;
import com.valrovan.asapcar.model.TripMember;
import com.valrovan.asapcar.model.User;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rengwuxian.materialedittext.MaterialEditText;

import io.realm.Realm;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends LocalizationActivity so that onResume can switch the UI language with setLanguage; the
 * booking outcome goes back to the caller through setResult in the trip-info step.
 */
public class ReserveActivity extends LocalizationActivity {

    /**
     * Keys for launch extras and results. EXTRA_PK carries the package in three places: the launch
     * bundle, the result from PackageListActivity and the final result. EXTRA_OBJ carries the
     * chosen payment item back from CreditListActivity.
     */
    public static final String EXTRA_CAR = "extra_Car";
    public static final String EXTRA_PK = "extra_Package";
    public static final String EXTRA_LOCATION_ID = "extra_Location_Id";
    public static final String EXTRA_OBJ = "extra_Obj";
    /**
     * These two keys are only written, into the result intent built after the trip info loads
     * successfully.
     */
    public static final String EXTRA_TRIP_INFO = "extra_Trip_info";
    public static final String EXTRA_TRIP_MEMBER = "extra_Trip_mem";

    /**
     * add_content starts the booking chain and back finishes the screen without a result.
     */
    private View back, add_content;

    private Button apply_coupon, verify;
    private EditText coupon, note, edDestination;
    private TextView title, plate, series, fuel, title_package, detail_package, cost, cost_per_min, cost_package_value
            , cost_discount_value, cost_total_value, title_credit, detail_credit, detail_coupon, add_credit;
    /**
     * note_dialog and otp_dialog are overlays inside this layout that are shown and hidden by
     * visibility, not separate windows; progress is the spinner shown while the payment list
     * loads.
     */
    private View progress, layout2, layout3, credit_layout, note_dialog, otp_dialog, note_send, note_cancel, close_otp;
    /**
     * Shared by every network step. Each step that starts a request stores a new ProgressDialog
     * here, so a handler that calls dismiss closes whichever dialog was shown last.
     */
    private Dialog progressDialog;
    /**
     * Opened and closed inside the offline trip-info callback only; it holds no open instance
     * between calls.
     */
    private Realm realm;
    private MaterialEditText pin;
    private MaterialSpinner spinner_destination, spinner_approve;

    /**
     * Request codes for PackageListActivity, CreditListActivity and PolicyActivity, matched in
     * onActivityResult.
     */
    private final int RC_RATE = 111, RC_CREDIT = 112, RC_POLICY = 113;
    /**
     * Package being booked; replaced when PackageListActivity returns OK, and its price string is
     * parsed into costPackage.
     */
    private PackagePrice currentPackage;
    private ListView listView;
    private PackageListAdapter adapter;
    private ArrayList<RatePackage> listItem = new ArrayList<>();
    /**
     * Holds the loaded payment list and its selected item. It is null when the list is empty or
     * the request failed, and the picker then opens without data.
     */
    private PaymentMain paymentMain;
    /**
     * Selected payment method. validateForm requires it to be non-null before booking, because
     * callApiSaveReserve reads its type and id without a check.
     */
    private PaymentItem currentCredit;
    /**
     * Car from the launch extras; its registration id is parsed as an int when saving, and
     * handleView fills the header from it.
     */
    private LocationDetailDataModel currentCar;
    /**
     * -1 when the launch bundle lacks the key, from getInt's default in onCreate.
     */
    private int currentLocationID;
    private User user;
    /**
     * Amounts in baht. Locally costTotal = costPackage - costDiscount; after a valid coupon it is
     * the server's total instead. Example: price 1500 with no coupon gives 1500 - 0 = 1500, which
     * the non-"C" confirm dialog shows.
     */
    private double costTotal;
    private double costDiscount;
    private double costPackage;
    /**
     * Server destinations in spinner order. The spinner also shows one trailing "other" entry that
     * has no element here. The list stays null if the destination request fails, and the save step
     * then falls back to the typed destination.
     */
    private ArrayList<PlaceSearchListModel.Data> currentDestinationList;
    private ArrayList<ApprovePerson> currentApproveList;
    /**
     * Holds the selected spinner index until saveReserve succeeds. It is then overwritten with
     * that entry's location_id, or 0 for the "other" entry, before the approval request is sent.
     */
    private int currentDestination;
    /**
     * Index into currentApproveList. It is preset to the default approver's position, changed by
     * the spinner, and reset to 0 when the note overlay is cancelled.
     */
    private int currentApprove;

    /**
     * Builds the launch intent. putInt unboxes locationID, so it must not be null. The car and
     * package are read back in onCreate and used without null checks in handleView.
     */
    public static Intent createIntent(Context context, LocationDetailDataModel obj, PackagePrice objEx, Integer locationID) {
        Intent intent = new Intent(context, ReserveActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_CAR, obj);
        bundle.putSerializable(EXTRA_PK, objEx);
        bundle.putInt(EXTRA_LOCATION_ID, locationID);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Puts the shared package type back to "C" when this screen is destroyed, undoing any "E" set
     * by picking a credit card in onActivityResult.
     */
    @Override
    public void onDestroy() {
        Asap.getInstance().setpackageType("C");
        super.onDestroy();
    }

    /**
     * Reads the car, package and location extras, binds every view, wires the listeners and
     * finally calls handleView, which fills the screen and starts the payment list request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());

        // The extras are read only when present, but handleView dereferences currentCar and
        // currentPackage, so callers must supply both, as createIntent does.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            currentCar = (LocationDetailDataModel) bundle.getSerializable(EXTRA_CAR);
            currentPackage = (PackagePrice) bundle.getSerializable(EXTRA_PK);
            currentLocationID = bundle.getInt(EXTRA_LOCATION_ID, -1);
        }
        setContentView(R.layout.activity_reserve);
        // Cached user. Most requests below reassign this field from the singleton inside their
        // argument list, so each one uses the latest token.
        user = Asap.getInstance().getCurrentUser();
        back = findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        plate = (TextView) findViewById(R.id.plate);
        series = (TextView) findViewById(R.id.series);
        fuel = (TextView) findViewById(R.id.fuel);
        pin = findViewById(R.id.pin);
        progress = findViewById(R.id.progress);
        title_package = (TextView) findViewById(R.id.title_package);
        detail_package = (TextView) findViewById(R.id.detail_package);
        cost = (TextView) findViewById(R.id.cost);
        cost_per_min = (TextView) findViewById(R.id.cost_per_min);
        layout2 = findViewById(R.id.layout2);
        layout3 = findViewById(R.id.layout3);
        title_credit = (TextView) findViewById(R.id.title_credit);
        detail_credit = (TextView) findViewById(R.id.detail_credit);
        add_credit = (TextView) findViewById(R.id.add_credit);
        credit_layout = findViewById(R.id.credit_layout);
        coupon = (EditText) findViewById(R.id.coupon);
        apply_coupon = (Button) findViewById(R.id.apply_coupon);
        detail_coupon = (TextView) findViewById(R.id.detail_coupon);
        cost_package_value = (TextView) findViewById(R.id.cost_package_value);
        cost_discount_value = (TextView) findViewById(R.id.cost_discount_value);
        cost_total_value = (TextView) findViewById(R.id.cost_total_value);
        note_dialog = findViewById(R.id.note_dialog);
        spinner_approve = findViewById(R.id.spinner_approve);
        note_send = findViewById(R.id.note_send);
        note_cancel = findViewById(R.id.note_cancel);
        note = findViewById(R.id.note);
        edDestination = findViewById(R.id.edDestination);
        spinner_destination = findViewById(R.id.spinner_destination);
        otp_dialog = findViewById(R.id.otp_dialog);
        close_otp = findViewById(R.id.close_otp);
        verify = (Button) findViewById(R.id.verify);
        add_content = findViewById(R.id.add_content);

        // Coupon codes are forced to upper case and capped at 15 characters as they are typed;
        // typing "abc" shows "ABC".
        coupon.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(15)});

        back.setOnClickListener(new OnBackClickListener());
        add_content.setOnClickListener(new OnConfirmReserveClick());
        apply_coupon.setOnClickListener(new OnCheckCouponClick());
        layout2.setOnClickListener(new OnChangePackageClick());
        // layout3 and add_credit open the same payment picker; only one of them is visible,
        // depending on whether a payment method is selected.
        layout3.setOnClickListener(new OnChangeCreditCardClick());
        add_credit.setOnClickListener(new OnChangeCreditCardClick());

        // Cancelling the approval overlay clears the note and resets the approver to the first
        // entry. No request is sent, so the booking chain simply stops here.
        note_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                note_dialog.setVisibility(View.GONE);
                note.setText("");
                currentApprove = 0;
            }
        });

        // Continues the "C" flow after the approval overlay. A non-blank note is required. When
        // the spinner shows the "other" label, the typed destination must also be non-blank; any
        // listed destination passes as is. checkSamePhone then decides between reserving at once
        // and sending an OTP.
        note_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!note.getText().toString().trim().isEmpty()) {
                    // The test compares the spinner's displayed text with the "other" string
                    // resource, so it depends on that label matching the entry added in
                    // callApiGetListDestination.
                    if (!spinner_destination.getText().toString().equals(getResources().getText(R.string.dialog_approve_label_other)) ||
                            !edDestination.getText().toString().trim().isEmpty())
                        checkSamePhone();
                    else
                        Toast.makeText(ReserveActivity.this, "โปรดใส่จุหมายที่ต้องการไป", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(ReserveActivity.this, "โปรดใส่ข้อมูลจุดหมายที่ต้องการไป", Toast.LENGTH_SHORT).show();
            }
        });

        // Closing the OTP overlay hides it and clears the pin. Nothing is sent, so the user must
        // tap confirm again to restart the chain.
        close_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                otp_dialog.setVisibility(View.GONE);
                pin.setText("");
            }
        });

        // Submitting the OTP shows a new progress dialog and sends saveReserve with the pin; an
        // empty pin is ignored with no message.
        verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!pin.getText().toString().isEmpty()) {
                    progressDialog = ProgressDialog.show(ReserveActivity.this, "", "Loading", false);
                    progressDialog.setCancelable(false);
                    callApiSaveReserve();
                }
            }
        });
        // Must run after every view is bound, because it writes to them and starts the payment
        // request.
        handleView();
    }

    /**
     * Applies the app-wide language setting each time the screen comes to the front: "EN" in any
     * letter case selects English, and any other value selects Thai.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Asap.getInstance().getlanguageApp().equalsIgnoreCase("EN"))
            setLanguage("en");
        else
            setLanguage("th");
    }

    /**
     * Sends the reservation itself. It reads currentCar, currentPackage and currentCredit, and the
     * car registration id must parse as an int. On success the route depends on the package type:
     * "C" sends the approval request and fetches the trip member, while any other type first
     * stores offline trip info. Every error path dismisses the progress dialog, ending the chain.
     */
    private void callApiSaveReserve() {
        hideKeyboardFrom(this, pin);
        // Stays empty if the package lookup throws, so the request still goes out with an empty
        // version.
        String version = "";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The coupon field's current text is sent whether or not it passed callApiUseCoupon, along
        // with the platform tag, the app version and a final empty string.
        ApiControlBaseService.call().retrofit().create(CallApiService.class)
                .saveReserve((user = Asap.getInstance().getCurrentUser()).getToken(), currentLocationID,
                        Integer.parseInt(currentCar.getCar_RegId()), currentPackage.getPackageId(),
                        coupon.getText().toString().trim(), currentCredit.getType(), currentCredit.getId(),
                        pin.getText().toString().trim(), note.getText().toString().trim(), "ANDROID", version, "")
                .enqueue(new Callback<ResponseCommon>() {
                    @Override
                    public void onResponse(Call<ResponseCommon> call, Response<ResponseCommon> response) {
                        if (response.body() != null && response.body().isResult()) {
                            // For "C", the destination is resolved from the spinner. If there is
                            // no server list or the "other" label is shown, the id is 0 and the
                            // typed text is sent. Otherwise the stored index is replaced by that
                            // place's location_id. Example: with places A, B and C and B selected,
                            // index 1 becomes B's location_id and the text stays empty.
                            if (Asap.getInstance().getpackageType().equalsIgnoreCase("C")) {
                                String destination = "";
                                if (currentDestinationList == null || spinner_destination.getText().toString().equals(getResources().getText(R.string.dialog_approve_label_other))) {
                                    currentDestination = 0;
                                    destination = edDestination.getText().toString();
                                } else
                                    currentDestination = currentDestinationList.get(currentDestination).getLocation_id();
                                // The approval request is enqueued but not awaited.
                                // callApiTripMember starts immediately, so the booking carries on
                                // even if saving the approval fails, which only shows a toast.
                                callApiSendApprove(currentApproveList.get(currentApprove).getId(),
                                        note.getText().toString(), currentDestination, destination);
                                callApiTripMember();
                            } else
                                callApiTripInfoOffline("", "");
                        } else {
                            // With no body, the HTTP status message is shown under the default
                            // "Not Complete" title.
                            progressDialog.dismiss();
                            Log.e("Error", "saveReserve body :: " + String.valueOf(response.body()));
                            if (response.body() != null)
                                showDialogTitleMsg(response.body().getTitle(), response.body().getMessage());
                            else
                                showDialogTitleMsg(null, response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseCommon> call, Throwable t) {
                        // A transport failure ends the chain with a toast; the reservation may or
                        // may not have reached the server.
                        progressDialog.dismiss();
                        Log.d("TAGG", "saveReserve onFailure: " + t.getMessage());
                        Log.i("TAGG", "saveReserve onFailure: " + t.getMessage());
                        Toast.makeText(ReserveActivity.this, "Reserve Fail = " + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Runs after saveReserve for any non-"C" package type; this file always passes two empty
     * strings. It stores the returned trip details as one TripInfoOffline row in Realm, then
     * continues to callApiTripMember.
     */
    private void callApiTripInfoOffline(String IsOffline,String dateOffline) {
        ApiControlBaseService.call().retrofit().create(CallApiService.class)
                .tripOffline((user = Asap.getInstance().getCurrentUser()).getToken(),IsOffline,dateOffline)
                .enqueue(new Callback<ResponseTripInfoOffline>() {
                    @Override
                    public void onResponse(Call<ResponseTripInfoOffline> call, Response<ResponseTripInfoOffline> response) {
                        // Only a body with a true result moves on; anything else dismisses the
                        // progress dialog and shows the server message, or the HTTP message when
                        // there is no body.
                        if (response.body() != null && response.body().isResult()) {
                            Log.i("TAG", "ABC getTripStatus : " + response.body().getData().getTripStatus() );

                            // Writes inside one transaction. copyToRealmOrUpdate replaces an
                            // existing row that has the same primary key instead of adding a
                            // second one.
                            realm = Realm.getDefaultInstance();
                            realm.beginTransaction();
                            TripInfoOffline tripInfoOffline = new TripInfoOffline();
                            tripInfoOffline.CopyDataTripInfoOffline(
                                    response.body().getData().getUsername(),
                                    response.body().getData().getPassword(),
                                    response.body().getData().getTripStatus(),
                                    response.body().getData().getTripType(),
                                    response.body().getData().getLocationName(),
                                    response.body().getData().getPackageName(),
                                    response.body().getData().getPackagePrice(),
                                    response.body().getData().getPackagePriceAvgMin(),
                                    response.body().getData().getCarRegno(),
                                    response.body().getData().getCarDescript(),
                                    response.body().getData().getEstStartTripDatetime(),
                                    response.body().getData().getBluetoothMac(),
                                    response.body().getData().getBluetoothName(),
                                    response.body().getData().getBluetoothKey(),
                                    response.body().getData().getBluetoothIV(),
                                    response.body().getData().getBluetoothPassword(),
                                    response.body().getData().getBluetoothWaittimeEngine(),
                                    response.body().getData().getAsapTel());
                            realm.copyToRealmOrUpdate(tripInfoOffline);
                            realm.commitTransaction();
                            // Closed right after the commit, so the realm field must be reopened
                            // before any later use.
                            realm.close();
                            callApiTripMember();
                        } else {
                            progressDialog.dismiss();
                            Log.e("Error", "Login body :: " + String.valueOf(response.body()));
                            Toast.makeText(ReserveActivity.this, response.body() != null ? response.body().getMessage() : response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseTripInfoOffline> call, Throwable t) {
                        progressDialog.dismiss();
                        Log.d("TAGG", "Login onFailure: " + t.getMessage());
                        Toast.makeText(ReserveActivity.this, "Login fail", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Shows a one-button dialog; a null title becomes "Not Complete".
     */
    private void showDialogTitleMsg(String title, String msg) {
        String txtTitle = title == null ? "Not Complete" : title;
        new MaterialDialog.Builder(this).title(txtTitle).content(msg).positiveText("OK")
                .show();
    }

    /**
     * Fetches the user's trip member record, whose trip id callApiTripInfo needs. A successful
     * response without data ends the chain with the server message and no trip info request.
     */
    private void callApiTripMember() {
        ApiControlBaseService.call().retrofit().create(CallApiService.class)
                .getTripMember((user = Asap.getInstance().getCurrentUser()).getToken())
                .enqueue(new Callback<ResponseTripMember>() {
                    @Override
                    public void onResponse(Call<ResponseTripMember> call, Response<ResponseTripMember> response) {
                        // Body and result are checked first, so getMessage in the else branch runs
                        // only when a body exists.
                        if (response.body() != null && response.body().isResult()) {
                            if (response.body().getData() != null)
                                callApiTripInfo(response.body().getData());
                            else {
                                progressDialog.dismiss();
                                Toast.makeText(ReserveActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            progressDialog.dismiss();
                            Log.e("Error", "get trip member body :: " + String.valueOf(response.body()));
                            Toast.makeText(ReserveActivity.this, response.body() != null ? response.body().getMessage() : response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseTripMember> call, Throwable t) {
                        Log.d("TAGG", "get trip member onFailure: " + t.getMessage());
                        Toast.makeText(ReserveActivity.this, "Get trip member fail", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Last step of the chain. The progress dialog is dismissed first, whatever the outcome. With
     * data, a non-cancelable success dialog waits for OK, then returns RESULT_OK with the package,
     * trip member and trip info and finishes. The caller therefore receives all three only after
     * the user taps OK.
     */
    private void callApiTripInfo(final TripMember tripMember) {
        ApiControlBaseService.call().retrofit().create(CallApiService.class)
                .getTripInfo((user = Asap.getInstance().getCurrentUser()).getToken(), tripMember.getTripId())
                .enqueue(new Callback<ResponseTripInfo>() {
                    @Override
                    public void onResponse(final Call<ResponseTripInfo> call, final Response<ResponseTripInfo> response) {
                        progressDialog.dismiss();
                        // With no data, or with an error, only a toast appears and the screen
                        // stays open, so the user can try again.
                        if (response.body() != null && response.body().isResult()) {
                            if (response.body().getData() != null) {
                                new MaterialDialog.Builder(ReserveActivity.this).title("Success")
                                        .content("Reservation success!")
                                        .cancelable(false)
                                        .positiveText("OK")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                // response and tripMember are final so that this
                                                // later click can still read them.
                                                Intent intent = new Intent();
                                                intent.putExtra(EXTRA_PK, currentPackage);
                                                intent.putExtra(EXTRA_TRIP_MEMBER, tripMember);
                                                intent.putExtra(EXTRA_TRIP_INFO, response.body().getData());
                                                setResult(RESULT_OK, intent);
                                                finish();
                                            }
                                        }).show();
                            } else
                                Toast.makeText(ReserveActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(ReserveActivity.this, response.body() != null ? response.body().getMessage() : response.message(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Call<ResponseTripInfo> call, Throwable t) {
                        Log.d("TAGG", "get trip member onFailure: " + t.getMessage());
                        Toast.makeText(ReserveActivity.this, "Get trip info fail", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Fills the car and package sections and the opening price summary, then starts the payment
     * list request. The price, km limit and overtime values are strings parsed as numbers, so a
     * non-numeric value throws here. Example: price "1499.6" is shown as "1,500", because
     * DecimalFormat rounds to whole baht, while costPackage keeps 1499.6.
     */
    private void handleView() {
        title.setText(currentCar.getCar_name());
        plate.setText(currentCar.getCar_RegNo());
        series.setText(currentCar.getCar_Model());
        fuel.setText(currentCar.getFuel_Level_Precent() + "%");
        DecimalFormat formatter = new DecimalFormat("#,###,###");
        String price = formatter.format(Float.parseFloat(currentPackage.getPrice()));
        title_package.setText(currentPackage.getName());
        // %.0f drops the decimals, so a km limit of "100.0" reads "Fixed price. 100 km included*".
        detail_package.setText("Fixed price. " + String.format("%.0f", Float.parseFloat(currentPackage.getLimitKm())) + " km included*");
        cost.setText(getString(R.string.baht_short, price));
        cost_per_min.setText(getString(R.string.baht_per_min, String.format("%.0f", Float.parseFloat(currentPackage.getOverTimeBaht()))));
        costPackage = Double.parseDouble(currentPackage.getPrice());
        // No coupon applies yet, so the discount starts at 0 and the total equals the package
        // price.
        costDiscount = 0;
        costTotal = costPackage - costDiscount;
        cost_package_value.setText(getString(R.string.baht_short, price));
        cost_discount_value.setText(getString(R.string.baht_short, "0"));
        cost_total_value.setText(getString(R.string.baht_short, price));
        // Visible until either payment callback hides it.
        progress.setVisibility(View.VISIBLE);
        callApiGetPaymentList();
    }

    /**
     * Loads saved payment methods for the current member group and package type. The first item
     * marked isDefault "Y" becomes currentCredit; if none is marked, the first item is used. An
     * empty list, an error body or a failure leaves no method selected and shows add_credit, so
     * confirm stops at validateForm.
     */
    private void callApiGetPaymentList() {
        ApiControlBaseService.call().retrofit().create(CallApiService.class)
                .getPaymentList((user = Asap.getInstance().getCurrentUser()).getToken(),
                        Asap.getInstance().getCurrentMemberGroup().getId() + "",
                        Asap.getInstance().getpackageType())
                .enqueue(new Callback<ResponsePayment>() {
                    @Override
                    public void onResponse(Call<ResponsePayment> call, Response<ResponsePayment> response) {
                        // Hidden first, so the spinner goes away on every outcome of this
                        // response.
                        progress.setVisibility(View.GONE);
                        if (response.body() != null && response.body().isResult()) {
                            if (response.body().getData() != null && response.body().getData().size() != 0) {
                                // Starts as if nothing were selected; the loop or the fallback
                                // below flips the visibility once an item is chosen.
                                credit_layout.setVisibility(View.GONE);
                                add_credit.setVisibility(View.VISIBLE);
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    PaymentItem paymentItem = response.body().getData().get(i);
                                    if (paymentItem.getIsDefault().equals("Y")) {
                                        currentCredit = paymentItem;
                                        credit_layout.setVisibility(View.VISIBLE);
                                        add_credit.setVisibility(View.GONE);
                                        // Type 1 is shown as a credit card with its number; every
                                        // other type shows the company label and the bank name.
                                        if (paymentItem.getType() == 1) {
                                            detail_credit.setText("Credit Card");
                                            title_credit.setText(currentCredit.getNumber());
                                        } else {
                                            detail_credit.setText(getString(R.string.company2));
                                            title_credit.setText(currentCredit.getBank());
                                        }
                                        // Stops at the first "Y", so a later item that is also
                                        // marked default is ignored.
                                        break;
                                    }
                                }
                                // Reached with no selection only when no item is "Y", because
                                // currentCredit starts null and this request runs once, from
                                // handleView. Example: items marked N, N select index 0.
                                if (currentCredit == null) {
                                    PaymentItem paymentItem = response.body().getData().get(0);
                                    currentCredit = paymentItem;
                                    credit_layout.setVisibility(View.VISIBLE);
                                    add_credit.setVisibility(View.GONE);
                                    if (paymentItem.getType() == 1) {
                                        detail_credit.setText("Credit Card");
                                        title_credit.setText(currentCredit.getNumber());
                                    } else {
                                        detail_credit.setText(getString(R.string.company2));
                                        title_credit.setText(currentCredit.getBank());
                                    }
                                }
                                // Kept so the payment picker can be opened with the same list and
                                // selection.
                                paymentMain = new PaymentMain();
                                paymentMain.setCurrentPayment(currentCredit);
                                paymentMain.setListPayment(response.body().getData());
                            } else {
                                currentCredit = null;
                                paymentMain = null;
                                credit_layout.setVisibility(View.GONE);
                                add_credit.setVisibility(View.VISIBLE);
                            }
                        } else {
                            Log.e("Error", "GetPaymentList body :: " + String.valueOf(response.body()));
                            currentCredit = null;
                            paymentMain = null;
                            credit_layout.setVisibility(View.GONE);
                            add_credit.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponsePayment> call, Throwable t) {
                        Log.d("TAGG", "GetPaymentList onFailure: " + t.getMessage());
                        currentCredit = null;
                        paymentMain = null;
                        credit_layout.setVisibility(View.GONE);
                        add_credit.setVisibility(View.VISIBLE);
                        progress.setVisibility(View.GONE);
                    }
                });
    }

    private void setStatusBarColor(Activity context, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final Window window = context.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(context, color));
        }
    }

    /**
     * Finishes without setting a result, so the caller receives RESULT_CANCELED, and slides out
     * the same way as the back view.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top);
    }

    /**
     * Fills the destination spinner with the server's places plus a trailing "other" entry, which
     * reveals edDestination. Example: three places give four items, and choosing index 3 shows the
     * text field. A failure only logs and leaves currentDestinationList as it was.
     */
    private void callApiGetListDestination() {
        ApiControlBaseService.call().retrofit().create(CallApiService.class)
                .getListCarApprove((user = Asap.getInstance().getCurrentUser()).getToken(),
                        Asap.getInstance().getCurrentMemberGroup().getId())
                .enqueue(new Callback<PlaceSearchListModel>() {
                    @Override
                    public void onResponse(Call<PlaceSearchListModel> call, Response<PlaceSearchListModel> response) {
                        // The list is rebuilt from scratch on each success, so names and ids stay
                        // in the same order as the spinner.
                        if (response.body() != null && response.body().isResult()) {
                            final List<String> listDestination = new ArrayList<>();
                            currentDestinationList = new ArrayList<>();
                            for(int i=0 ; i<response.body().getData().size() ; i++) {
                                currentDestinationList.add(response.body().getData().get(i));
                                listDestination.add(response.body().getData().get(i).getLocation_name());
                            }
                            listDestination.add(getResources().getString(R.string.dialog_approve_label_other));
                            // Reset to the first entry so that the stored index matches the
                            // spinner selection made below.
                            currentDestination = 0;
                            spinner_destination.setItems(listDestination);
                            spinner_destination.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
                                @Override
                                public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                                    currentDestination = position;
                                    if(position == listDestination.size()-1)
                                        edDestination.setVisibility(View.VISIBLE);
                                    else
                                        edDestination.setVisibility(View.GONE);
                                }
                            });
                            spinner_destination.setSelectedIndex(currentDestination);
                        } else
                            Log.e("Error", "get list destination body :: " + String.valueOf(response.body()));
                    }

                    @Override
                    public void onFailure(Call<PlaceSearchListModel> call, Throwable t) {
                        Log.d("TAGG", "get list destination onFailure: " + t.getMessage());
                    }
                });
    }

    /**
     * Starts the approval setup for "C" packages. On success it requests the destinations and the
     * default approver in parallel and passes on the full approver list. The default-approver
     * handler dismisses the progress dialog and opens the note overlay.
     */
    private void callApiGetApprovList() {
        ApiControlBaseService.call().retrofit().create(CallApiService.class)
                .getTripApproveList((user = Asap.getInstance().getCurrentUser()).getToken(),
                        Asap.getInstance().getCurrentMemberGroup().getId())
                .enqueue(new Callback<ResponseApprovePerson>() {
                    @Override
                    public void onResponse(Call<ResponseApprovePerson> call, Response<ResponseApprovePerson> response) {
                        // The destination request has no progress handling of its own; the overlay
                        // can open before its spinner is filled.
                        if (response.body() != null && response.body().isResult()) {
                            callApiGetListDestination();
                            callApiGetDefaultApprove(response.body().getData());
                        } else {
                            progressDialog.dismiss();
                            Log.e("Error", "get approve person list body :: " + String.valueOf(response.body()));
                            Toast.makeText(ReserveActivity.this, response.body() != null ? response.body().getMessage() : response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseApprovePerson> call, Throwable t) {
                        Log.d("TAGG", "Resend onFailure: " + t.getMessage());
                        progressDialog.dismiss();
                        Toast.makeText(ReserveActivity.this, "Resend fail", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Copies the approver list into currentApproveList and the spinner names, and preselects the
     * entry whose id equals the server's default. If no id matches, currentApprove keeps its
     * previous value, which is 0 unless the spinner or cancel changed it earlier.
     */
    private void callApiGetDefaultApprove(final ArrayList<ApprovePerson> listAll) {
        ApiControlBaseService.call().retrofit().create(CallApiService.class)
                .getDefaultTripApprove((user = Asap.getInstance().getCurrentUser()).getToken())
                .enqueue(new Callback<ResponseApprovePersonDefault>() {
                    @Override
                    public void onResponse(Call<ResponseApprovePersonDefault> call, Response<ResponseApprovePersonDefault> response) {
                        // Only a body with a true result rebuilds the list; any other response
                        // dismisses the progress dialog and shows a toast, ending the chain.
                        if (response.body() != null && response.body().isResult()) {
                            currentApproveList = new ArrayList<>();
                            List<String> listName = new ArrayList<>();
                            for(int i=0 ; i<listAll.size() ; i++) {
                                ApprovePerson obj = listAll.get(i);
                                if (response.body().getData().getId() == obj.getId())
                                    currentApprove = i;
                                currentApproveList.add(obj);
                                listName.add(obj.getDisplayName());
                            }
                            // The progress dialog shown before the policy step closes here, just
                            // before the note overlay appears.
                            progressDialog.dismiss();
                            note_dialog.setVisibility(View.VISIBLE);
                            spinner_approve.setItems(listName);
                            spinner_approve.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
                                @Override
                                public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                                    currentApprove = position;
                                }
                            });
                            spinner_approve.setSelectedIndex(currentApprove);
                        } else {
                            progressDialog.dismiss();
                            Log.e("Error", "get default person body :: " + String.valueOf(response.body()));
                            Toast.makeText(ReserveActivity.this, response.body() != null ? response.body().getMessage() : response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseApprovePersonDefault> call, Throwable t) {
                        Log.d("TAGG", "Resend get default onFailure: " + t.getMessage());
                        progressDialog.dismiss();
                        Toast.makeText(ReserveActivity.this, "Resend fail", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Saves the chosen approver, the note and the destination for the trip, sending the approver
     * id as a string. Its outcome has no effect on the rest of the booking; errors and failures
     * only show a toast.
     */
    private void callApiSendApprove(int approveId, String note, int currentDestination, String destination) {
        ApiControlBaseService.call().retrofit().create(CallApiService.class)
                .saveTripApprove((user = Asap.getInstance().getCurrentUser()).getToken(), approveId + "", note,
                        this.currentDestination, destination)
                .enqueue(new Callback<ResponseCommon>() {
                    @Override
                    public void onResponse(Call<ResponseCommon> call, Response<ResponseCommon> response) {
                        // A null body or a false result counts as an error; success is silent.
                        if (response.body() == null || !response.body().isResult()) {
                            Log.e("Error", "get default person body :: " + String.valueOf(response.body()));
                            Toast.makeText(ReserveActivity.this, response.body() != null ? response.body().getMessage() : response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseCommon> call, Throwable t) {
                        Log.d("TAGG", "Resend get default onFailure: " + t.getMessage());
                        Toast.makeText(ReserveActivity.this, "Resend fail", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    // Reserves directly on the registered device, otherwise asks for an OTP first
    private void checkSamePhone() {
        // Compares this device's id with the hardware id stored on the user. If no id is stored,
        // or the ids differ, an OTP is sent. If they match, saveReserve runs at once. Each branch
        // shows a new progress dialog that the next request's handler dismisses.
        final String deviceID = Asap.getInstance().getDeviceId(ReserveActivity.this);
        if (user.getHardwareId() == null || user.getHardwareId().isEmpty()) {
            progressDialog = ProgressDialog.show(this, "", "Loading", false);
            progressDialog.setCancelable(false);
            callApiSendOTP(deviceID);
        } else {
            if (deviceID.equals(user.getHardwareId())) {
                progressDialog = ProgressDialog.show(this, "", "Loading", false);
                progressDialog.setCancelable(false);
                AlertDialog.Builder builder;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
                else
                    builder = new AlertDialog.Builder(this);

                if (Asap.getInstance().getpackageType().equalsIgnoreCase("C"))
                    callApiSaveReserve();
                else {
                    callApiSaveReserve();
                }
            } else {
                progressDialog = ProgressDialog.show(this, "", "Loading", false);
                progressDialog.setCancelable(false);
                callApiSendOTP(deviceID);
            }
        }
    }

    /**
     * Fetches the policy text, with the language fixed to "TH", for the member group. Non-empty
     * text opens PolicyActivity, and the chain resumes in onActivityResult under RC_POLICY. Empty
     * text skips to the next step: the approver setup for "C", or the device check for other
     * types.
     */
    private void callPolicyText() {
        ApiControlBaseService.call().retrofit().create(CallApiService.class)
                .getPolicy(user.getToken(), "TH", Asap.getInstance().getCurrentMemberGroup().getId(), "")
                .enqueue(new Callback<ResponsePolicy>() {
                    @Override
                    public void onResponse(Call<ResponsePolicy> call, Response<ResponsePolicy> response) {
                        if (response.body() != null && response.body().isResult()) {
                            if (!response.body().getData().getTextPolicy().equalsIgnoreCase("")) {
                                progressDialog.dismiss();
                                Intent intent = PolicyActivity.createIntent(ReserveActivity.this, response.body().getData().getTextPolicy());
                                startActivityForResult(intent, RC_POLICY);
                                overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
                            } else
                            {
                                // The old dialog is closed and, for "C", a fresh one opened,
                                // because callApiGetApprovList's handlers dismiss whatever dialog
                                // the field holds; checkSamePhone shows its own.
                                progressDialog.dismiss();
                                if (Asap.getInstance().getpackageType().equalsIgnoreCase("C")){
                                    progressDialog = ProgressDialog.show(ReserveActivity.this, "", "Loading", false);
                                    progressDialog.setCancelable(false);
                                    callApiGetApprovList();
                                } else
                                    checkSamePhone();
                            }
                        } else {
                            progressDialog.dismiss();
                            Log.i("TAGGG", "Package body :: " + String.valueOf(response.body()));
                            Toast.makeText(ReserveActivity.this, response.body() != null ? response.body().getMessage() : response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponsePolicy> call, Throwable t) {
                        progressDialog.dismiss();
                        Log.i("TAGGG", "Package onFailure: " + t.getMessage());
                    }
                });
    }

    /**
     * Asks the server to send an OTP for this device id. On success the OTP overlay appears, and
     * the verify button continues to saveReserve. The keyboard is hidden through the coupon
     * field's window token.
     */
    private void callApiSendOTP(String deviceID) {
        hideKeyboardFrom(this, coupon);
        ApiControlBaseService.call().retrofit().create(CallApiService.class)
                .sendOTP((user = Asap.getInstance().getCurrentUser()).getToken(), deviceID)
                .enqueue(new Callback<ResponseCommon>() {
                    @Override
                    public void onResponse(Call<ResponseCommon> call, Response<ResponseCommon> response) {
                        progressDialog.dismiss();
                        // On an error body only a toast appears and the overlay stays hidden, so
                        // the user must start again from confirm.
                        if (response.body() != null && response.body().isResult()) {
                            otp_dialog.setVisibility(View.VISIBLE);
                        } else {
                            Log.e("Error", "SendOTP body :: " + String.valueOf(response.body()));
                            Toast.makeText(ReserveActivity.this, response.body() != null ? response.body().getMessage() : response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseCommon> call, Throwable t) {
                        progressDialog.dismiss();
                        Log.d("TAGG", "SendOTP onFailure: " + t.getMessage());
                    }
                });
    }

    /**
     * The only check before booking is that a payment method is selected; otherwise a "Required"
     * dialog appears.
     */
    private boolean validateForm() {
        if (currentCredit == null) {
            showDialogShort("Please add payment method!");
            return false;
        } else
            return true;
    }

    private void showDialogShort(String msg) {
        new MaterialDialog.Builder(this).title("Required").content(msg).positiveText("OK")
                .show();
    }

    /**
     * Entry point of the booking chain, on add_content. It requires a payment method and a
     * non-empty mobile number on the current user. For "C" it goes straight to the policy step
     * without a price confirmation. Other types first confirm costTotal: for example, 1800.0 reads
     * "Confirm payment 1,800 baht."
     */
    private class OnConfirmReserveClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (validateForm()) {
                if (Asap.getInstance().getCurrentUser().getMobile().equals("")) {
                    Toast.makeText(ReserveActivity.this, "กรุณากรอกข้อมูลหมายเลขโทรศัพท์ให้ครบถ้วน", Toast.LENGTH_SHORT).show();
                } else {
                    AlertDialog.Builder builder;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        builder = new AlertDialog.Builder(ReserveActivity.this, android.R.style.Theme_Material_Dialog_Alert);
                    else
                        builder = new AlertDialog.Builder(ReserveActivity.this);

                    // The builder created above is used only in the non-"C" branch.
                    if (Asap.getInstance().getpackageType().equalsIgnoreCase("C")) {
                        progressDialog = ProgressDialog.show(ReserveActivity.this, "", "Loading", false);
                        progressDialog.setCancelable(false);
                        callPolicyText();
                    } else {
                        String price = new DecimalFormat("#,###,###").format(costTotal);
                        builder.setTitle("Confirm Booking").setMessage("Confirm payment " + price + " baht.")
                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        progressDialog = ProgressDialog.show(ReserveActivity.this, "", "Loading", false);
                                        progressDialog.setCancelable(false);
                                        callPolicyText();
                                    }
                                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            // Cancel stops the chain here. The null check covers the first
                            // attempt, when no progress dialog has been created yet.
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (progressDialog != null)
                                    progressDialog.dismiss();
                            }
                        }).setCancelable(false).setIcon(android.R.drawable.ic_dialog_alert).show();
                    }
                }
            }
        }
    }

    /**
     * Same exit as onBackPressed: no result and the slide-to-top animation.
     */
    private class OnBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            finish();
            overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top);
        }
    }

    /**
     * Blank codes are ignored without a message; otherwise the code is priced against the current
     * package.
     */
    private class OnCheckCouponClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (!coupon.getText().toString().trim().isEmpty()) {
                progressDialog = ProgressDialog.show(ReserveActivity.this, "", "Loading", false);
                progressDialog.setCancelable(false);
                callApiUseCoupon();
            }
        }
    }

    /**
     * Asks the server to price the current package with the code. A valid code takes its discount
     * and total from the response. A rejected code shows the message in red and resets to the full
     * price, for example 1500 with discount 0 and total 1500. A network failure only closes the
     * progress dialog and leaves the summary unchanged.
     */
    private void callApiUseCoupon() {
        hideKeyboardFrom(this, coupon);
        ApiControlBaseService.call().retrofit().create(CallApiService.class)
                .useCoupon((user = Asap.getInstance().getCurrentUser()).getToken(),
                        Double.parseDouble(currentPackage.getPrice()), coupon.getText().toString().trim())
                .enqueue(new Callback<ResponseCoupon>() {
                    @Override
                    public void onResponse(Call<ResponseCoupon> call, Response<ResponseCoupon> response) {
                        progressDialog.dismiss();
                        // The server message is shown in both branches; only the text colour tells
                        // acceptance from rejection.
                        if (response.body() != null && response.body().isResult()) {
                            detail_coupon.setText(response.body().getMessage());
                            detail_coupon.setTextColor(getResources().getColor(R.color.drink));
                            detail_coupon.setVisibility(View.VISIBLE);
                            costPackage = Double.parseDouble(currentPackage.getPrice());
                            // Discount and total arrive as strings and are parsed. Example:
                            // discount "200" and total "1300" on a 1500 package show 1,500, 200
                            // and 1,300.
                            costDiscount = Double.parseDouble(response.body().getData().getDiscount());
                            costTotal = Double.parseDouble(response.body().getData().getTotal());
                            DecimalFormat formatter = new DecimalFormat("#,###,###");
                            String price = formatter.format(costPackage);
                            String discount = formatter.format(costDiscount);
                            String total_price = formatter.format(costTotal);
                            cost_package_value.setText(getString(R.string.baht_short, price));
                            cost_discount_value.setText(getString(R.string.baht_short, discount));
                            cost_total_value.setText(getString(R.string.baht_short, total_price));
                        } else {
                            Log.e("Error", "user coupon body :: " + String.valueOf(response.body()));
                            detail_coupon.setText(response.body() != null ? response.body().getMessage() : response.message());
                            detail_coupon.setTextColor(getResources().getColor(R.color.colorBaseRed));
                            detail_coupon.setVisibility(View.VISIBLE);
                            costPackage = Double.parseDouble(currentPackage.getPrice());
                            costDiscount = 0;
                            costTotal = costPackage - costDiscount;
                            DecimalFormat formatter = new DecimalFormat("#,###,###");
                            String price = formatter.format(costPackage);
                            String discount = formatter.format(costDiscount);
                            String total_price = formatter.format(costTotal);
                            cost_package_value.setText(getString(R.string.baht_short, price));
                            cost_discount_value.setText(getString(R.string.baht_short, discount));
                            cost_total_value.setText(getString(R.string.baht_short, total_price));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseCoupon> call, Throwable t) {
                        progressDialog.dismiss();
                        Log.d("TAGG", "user coupon onFailure: " + t.getMessage());
                    }
                });
    }

    /**
     * Opens the package list for this car and location; the chosen package comes back under
     * RC_RATE.
     */
    private class OnChangePackageClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intent intent = PackageListActivity.createIntent(ReserveActivity.this, currentPackage,
                    currentCar.getCar_RegId(), currentLocationID);
            startActivityForResult(intent, RC_RATE);
        }
    }

    /**
     * Opens the payment picker with the loaded list and selection when there is one, or with no
     * data otherwise; the chosen item comes back under RC_CREDIT as EXTRA_OBJ.
     */
    private class OnChangeCreditCardClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (paymentMain != null) {
                Intent intent = com.valrovan.asapcar.CreditListActivity.createIntent(
                        ReserveActivity.this, paymentMain, false);
                startActivityForResult(intent, RC_CREDIT);
            } else
                startActivityForResult(new Intent(ReserveActivity.this, com.valrovan.asapcar.CreditListActivity.class),
                        RC_CREDIT);
        }
    }

    /**
     * Hides the soft keyboard for the window that holds the given view.
     */
    public void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Resumes the flows started with startActivityForResult; each case acts only on its own OK
     * result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RC_RATE:
                if (resultCode == RESULT_OK) {
                    // A new package keeps costDiscount from the last coupon response and
                    // recomputes the total locally, without asking the server. Example: new price
                    // 2000 with a stored discount of 200 gives 1800. The discount line itself is
                    // not redrawn.
                    currentPackage = (PackagePrice) data.getSerializableExtra(EXTRA_PK);
                    costPackage = Double.parseDouble(currentPackage.getPrice());
                    costTotal = costPackage - costDiscount;
                    DecimalFormat formatter = new DecimalFormat("#,###,###");
                    String price = formatter.format(Float.parseFloat(currentPackage.getPrice()));
                    String package_price = formatter.format(costPackage);
                    String total_price = formatter.format(costTotal);
                    title_package.setText(currentPackage.getName());
                    // The km limit and overtime rate are shown exactly as received, without the
                    // %.0f rounding that handleView applies.
                    detail_package.setText("Fixed price. " + currentPackage.getLimitKm() + " km included*");
                    cost.setText(getString(R.string.baht_short, price));
                    cost_per_min.setText(getString(R.string.baht_per_min, currentPackage.getOverTimeBaht()));
                    cost_package_value.setText(getString(R.string.baht_short, package_price));
                    cost_total_value.setText(getString(R.string.baht_short, total_price));
                }
                break;
            case RC_CREDIT:
                if (resultCode == RESULT_OK) {
                    // The chosen item is marked isDefault "Y" in paymentMain's list, matched on
                    // both type and id, and every other item is marked "N".
                    currentCredit = (PaymentItem) data.getSerializableExtra(EXTRA_OBJ);
                    credit_layout.setVisibility(View.VISIBLE);
                    add_credit.setVisibility(View.GONE);
                    List<PaymentItem> listPaymentItems = new ArrayList<>();
                    if (paymentMain != null) {
                        for (PaymentItem paymentItem : paymentMain.getListPayment()) {
                            if (paymentItem.getType() == currentCredit.getType() && paymentItem.getId() == currentCredit.getId()) {
                                paymentItem.setIsDefault("Y");
                                listPaymentItems.add(paymentItem);
                            } else {
                                paymentItem.setIsDefault("N");
                                listPaymentItems.add(paymentItem);
                            }
                        }
                    }
                    // The payment type also sets the shared package type: type 1 switches it to
                    // "E" and any other type to "C". This changes the route that the confirm,
                    // policy and save steps take.
                    if (currentCredit.getType() == 1) {
                        detail_credit.setText("Credit Card");
                        title_credit.setText(currentCredit.getNumber());
                        Asap.getInstance().setpackageType("E");
                    } else {
                        detail_credit.setText(getString(R.string.company2));
                        title_credit.setText(currentCredit.getBank());
                        Asap.getInstance().setpackageType("C");
                    }
                }
                break;
            case RC_POLICY:
                // -1 is Activity.RESULT_OK. Any other result ends the chain with no progress
                // dialog open, since callPolicyText dismissed its dialog before launching
                // PolicyActivity.
                if (resultCode == -1) {
                    if (Asap.getInstance().getpackageType().equalsIgnoreCase("C")) {
                        progressDialog = ProgressDialog.show(this, "", "Loading", false);
                        progressDialog.setCancelable(false);
                        callApiGetApprovList();
                    } else
                        checkSamePhone();
                }
                break;
        }
    }
}
