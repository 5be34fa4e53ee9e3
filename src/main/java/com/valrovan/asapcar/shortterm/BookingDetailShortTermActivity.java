/*
 * Shows a short-term rental booking summary built from the car, places, times and promotion code
 * in the launching intent, then runs the booking from confirmation to payment. The price lines are
 * redrawn by calculatorPrice whenever the chosen options change. The chosen card, the policy
 * toggle and the option list live in fields that the click handlers and the result callbacks
 * share. Pressing book fetches the policy text, a policy result of OK requests an OTP, and a
 * six-digit PIN starts prepareSaveTransaction. Each later callback starts the next request: option
 * lines are saved one at a time, the transaction is committed, its status and trip details are
 * fetched, and the user picks whether a tax invoice is wanted before the waiting screen opens.
 */
package com.valrovan.asapcar.shortterm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.PolicyActivity;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.limousine.management.GlideLibJava;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.model.PaymentItem;
import com.valrovan.asapcar.model.User;
import com.valrovan.asapcar.shortterm.model.ListSTCarModel;
import com.valrovan.asapcar.shortterm.model.ListSTOptionModel;
import com.valrovan.asapcar.shortterm.model.STTripDetail;
import com.valrovan.asapcar.shortterm.model.STTripStatus;
import com.valrovan.asapcar.shortterm.viewmodel.BookingShortTermViewModel;
import com.valrovan.asapcar.shortterm.viewmodel.BookingShortTermViewModelFactory;
import com.valrovan.asapcar.shortterm.viewmodel.SelectOptionShortTermViewModel;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * The IBookingDetail methods implemented here act as the callbacks of the booking steps, and the
 * view model gets this activity through its factory and again through setAct in initView.
 */
public class BookingDetailShortTermActivity extends AppCompatActivity implements IBookingDetail{

    private View ivBack, otpDialog, closeOTP, loading, policyLayout, creditLayout;
    private ImageView iconAgree, img;
    private LinearLayout optionDynamicLayout;
    private TextView textTitle, person, bag, gear, cc, pickupTime, pickupLocation, returnTime, returnLocation, coupon,
            creditCard, rentDay, costRentValue, costDeliveryValue, costSubTotalValue, costVat, costTotalValue, remarkCredit,
            discountDes, discountValue, tvMemberPrice;
    private EditText note;
    private Button addOption, booking, verifyOTP;

    /**
     * Location ids, names and coordinates stay as the strings from the intent extras and are
     * parsed only in prepareSaveTransaction, where a bad id falls back to 0 but a bad coordinate
     * throws.
     */
    private String mCurrentIDPickup, mCurrentNamePickup, mCurrentIDReturn, mCurrentNameReturn,
            mCurrentLatPickup,mCurrentLngPickup,mCurrentLatReturn,mCurrentLngReturn;
    private Date timePickUp, timeReturn;
    /**
     * Holds the chosen options. The same list is drawn as rows, summed by calculatorPrice and sent
     * line by line after the transaction is saved, and it is replaced outright when the option
     * screen returns a list.
     */
    private ArrayList<ListSTOptionModel.Data> optionListModel = new ArrayList<>();
    /**
     * The discount line last appended to optionListModel, taken out again before the next save.
     */
    private ListSTOptionModel.Data discountLine;
    private User currentUser;
    /**
     * Starts as accepted. The policy row toggles it, and while it is false the book button does
     * nothing.
     */
    private boolean isAcceptPolicy = true;
    /**
     * A value of 0 means no card is chosen, and the booking click and prepareSaveTransaction also
     * turn away -1.
     */
    private int currentCardID =0;
    private String currentCardNo = "", promotionCode = "";
    private BookingShortTermViewModel viewModel;
    private SelectOptionShortTermViewModel viewModelOption;
    private ListSTCarModel.Data carModel;
    /**
     * Set in finishBooking and read later, when the waiting screen or the tax invoice screen is
     * opened with them.
     */
    private STTripStatus.Data dataTripStatus;
    private STTripDetail.Data dataTripInfo;
    private int shortCarProCDPId = 0;
    /**
     * Holds the tax-invoice dialog after "yes" is picked, so the 6666 result can dismiss it.
     */
    private MaterialDialog currentMaterialDialog;

    private MaterialEditText pin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_short_term_booking_detail);
        currentUser = Asap.getInstance().getCurrentUser();

        // initView must run before setData, because setData writes into the views found there and
        // calls calculatorPrice, which reads them.
        initView();
        setData();
        Log.i("DETAIL", "currentCardID = "+currentCardID);

        // When the flag is set, an option list is requested for this member group, car and day
        // count. Integer.parseInt throws if the day count is not a whole number.
        if (Asap.getInstance().getSCDW())
        {
            showLoading();
            viewModel.apiGetOptionList(currentUser.getToken(),
                    Asap.getInstance().getCurrentMemberGroup().getId(),
                    carModel.getId(),
                    Integer.parseInt(carModel.getNumberOfDay()));
            Asap.getInstance().setSCDW(true);
        }
    }


    @Override
    public void setData() {

        Bundle bundle = getIntent().getExtras();
        // Without extras the screen is closed and none of the fields below are filled.
        if (bundle == null) {
            finish();
            return;
        }

        //pick up
        this.mCurrentIDPickup = bundle.getString("PICK_UP_LOCATION_ID");
        this.mCurrentNamePickup = bundle.getString("PICK_UP_LOCATION_NAME");
        this.mCurrentLatPickup = bundle.getString("PICK_UP_LOCATION_LAT");
        this.mCurrentLngPickup = bundle.getString("PICK_UP_LOCATION_LNG");

        //return
        this.mCurrentIDReturn = bundle.getString("RETURN_LOCATION_ID");
        this.mCurrentNameReturn = bundle.getString("RETURN_LOCATION_NAME");
        this.mCurrentLatReturn = bundle.getString("RETURN_LOCATION_LAT");
        this.mCurrentLngReturn = bundle.getString("RETURN_LOCATION_LNG");

        this.promotionCode = bundle.getString("KEY_PROMOTION_CODE");
        this.shortCarProCDPId = bundle.getInt("KEY_SHORT_CAR_PRO_CD_PID");
        this.coupon.setText(promotionCode);

        // Both dates are needed: format.format below throws a NullPointerException on a null Date.
        this.timePickUp = (Date)bundle.getSerializable("CAR_KEY_PICKUP_DATE");
        this.timeReturn = (Date)bundle.getSerializable("CAR_KEY_RETURN_DATE");

        carModel = (ListSTCarModel.Data) bundle.getSerializable("CAR_KEY_RETURN_CAR");

        GlideLibJava.setGlideImageNoType(this, carModel.getImageFront(), img);
        textTitle.setText(carModel.getName());
        person.setText(carModel.getNumberOfPeople());
        bag.setText(carModel.getNumberOfBag());
        gear.setText(carModel.getCarGear());
        cc.setText(carModel.getCarCC());
        tvMemberPrice.setText(carModel.getTextMemberPrice());

        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy HH:mm");
        pickupTime.setText(format.format(timePickUp));
        pickupLocation.setText(mCurrentNamePickup);
        returnTime.setText(format.format(timeReturn));
        returnLocation.setText(mCurrentNameReturn);

        // The car model carries a card chosen in advance. With id 0 only the placeholder text is
        // stored in currentCardNo, and the card label keeps its layout text.
        if (carModel.getCardId() == 0)
        {
            currentCardID = 0;
            currentCardNo = getString(R.string.short_term_pls_select_payment);
        }else
        {
            currentCardID = carModel.getCardId();
            currentCardNo = carModel.getCardNo();
            creditCard.setText(carModel.getCardNo());
        }

        Log.i("BOOK", mCurrentIDPickup);
        Log.i("BOOK", mCurrentNamePickup);


        remarkCredit.setText(carModel.getCardNoted());
        DecimalFormat decimalFormat = new DecimalFormat("#,###,##0.00");

        // The discount description is shown only when the car has a discount option. Otherwise
        // both discount views are hidden.
        if (carModel.getDiscountOptionId() != 0){
            discountDes.setText(carModel.getDiscountDesc());

        }else {
            discountValue.setVisibility(View.GONE);
            discountDes.setVisibility(View.GONE);
        }

        // The amount is written even when the view is hidden, because prepareSaveTransaction and
        // afterSaveTransaction read the discount back from this text. For example, a pay-now
        // discount of 150 is shown as "150.00฿".
        if(carModel.isChoosePayOnPick())
            discountValue.setText(decimalFormat.format(carModel.getDiscountPrice()) + "฿");
        else
            discountValue.setText(decimalFormat.format(carModel.getDiscountPricePayNow()) + "฿");


        calculatorPrice();

        isAcceptPolicy = true;

        // The policy counts as accepted at this point, so the book button turns red as soon as a
        // card was chosen in advance.
        if(currentCardID != 0)
            booking.setBackground(getResources().getDrawable(R.drawable.border_base_red_solid));
    }

    @Override
    public void initView() {
        optionDynamicLayout = findViewById(R.id.option_dynamic_layout);
        loading = findViewById(R.id.loading);
        ivBack = findViewById(R.id.frame_go_to_home);
        img = findViewById(R.id.img);
        textTitle = findViewById(R.id.text_title);
        person = findViewById(R.id.person);
        bag = findViewById(R.id.bag);
        gear = findViewById(R.id.gear);
        cc = findViewById(R.id.cc);

        pickupTime = findViewById(R.id.pickup_time);
        pickupLocation = findViewById(R.id.pickup_location);
        returnTime = findViewById(R.id.return_time);
        returnLocation = findViewById(R.id.return_location);

        note = findViewById(R.id.note);
        addOption = findViewById(R.id.add_option);
        booking = findViewById(R.id.booking);

        coupon = findViewById(R.id.coupon_value);
        creditCard = findViewById(R.id.credit_card);
        rentDay = findViewById(R.id.rent_day);
        costRentValue = findViewById(R.id.cost_rent_value);
        costDeliveryValue = findViewById(R.id.cost_delivery_value);
        costSubTotalValue = findViewById(R.id.cost_sub_total_value);
        costVat = findViewById(R.id.vat_value);
        costTotalValue = findViewById(R.id.cost_total_value);
        remarkCredit = findViewById(R.id.remark_credit);
        iconAgree = findViewById(R.id.icon_agree);
        creditLayout = findViewById(R.id.credit_layout);
        policyLayout = findViewById(R.id.policy_layout);

        otpDialog = findViewById(R.id.otp_dialog);
        closeOTP = findViewById(R.id.close_otp);
        pin = findViewById(R.id.pin);
        verifyOTP = findViewById(R.id.verifyOTP);

        tvMemberPrice = findViewById(R.id.tvMemberPrice);
        verifyOTP.setBackground(getResources().getDrawable(R.drawable.border_base_gray2_solid));

        discountDes = findViewById(R.id.discount_des);
        discountValue = findViewById(R.id.discount_value);

        // ViewModelProviders keeps one view model for this activity's scope, and the factory
        // builds it with this activity.
        viewModel = ViewModelProviders.of(this, new BookingShortTermViewModelFactory(this))
                .get(BookingShortTermViewModel.class);
        viewModel.setAct(this);

        // The back arrow finishes at once, without the confirmation dialog that onBackPressed
        // shows.
        ivBack.setOnClickListener((view) -> finish());

        addOption.setOnClickListener(v -> callActivityOption());

        booking.setOnClickListener((view) -> {
            // This is the same card test that prepareSaveTransaction uses. The message is in Thai
            // when the app language is "th" and in English otherwise.
            if (currentCardID == -1 || currentCardID == 0) {
                if("th".equals(Asap.getInstance().getlanguageApp()))
                    showDialogShort("กรุณาเลือกบัตรเครดิต");
                else
                    showDialogShort("Please select credit card");
                return;
            }

            // Booking starts with the policy text. callActivityPolicy opens it, and the 4444
            // result hides this loading view again.
            if (isAcceptPolicy && currentCardID != 0) {
                showLoading();
                viewModel.apiPolicyText(currentUser.getToken());
            }
        });

        pin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Verify turns red only at exactly six characters, the same length that its click
                // handler checks.
                if (s.toString().length() == 6) {
                    verifyOTP.setBackground(getResources().getDrawable(R.drawable.border_base_red_solid));
                } else {
                    verifyOTP.setBackground(getResources().getDrawable(R.drawable.border_base_gray2_solid));
                }
            }
        });

        closeOTP.setOnClickListener(view -> {
            hideKeyboardFrom(this, pin);
            otpDialog.setVisibility(View.GONE);
        });

        verifyOTP.setOnClickListener(view -> {
            // A PIN of any other length is ignored without a message.
            if (pin.getEditableText().length() == 6) {
                hideKeyboardFrom(this, pin);
                showLoading();
                Log.e("BOOK", "112233");
                Log.i("BOOK", mCurrentIDPickup);
                prepareSaveTransaction(pin.getEditableText().toString());
            }
        });

        // Toggling the policy swaps the tick icon. The book button is red only while the policy is
        // accepted and a card id other than 0 is set.
        policyLayout.setOnClickListener((view) -> {
            if (isAcceptPolicy) {
                isAcceptPolicy = false;
                iconAgree.setImageResource(R.drawable.icon_bd_acp_policy_prepare_st);
                booking.setBackground(getResources().getDrawable(R.drawable.border_base_gray2_solid));
            } else {
                isAcceptPolicy = true;
                iconAgree.setImageResource(R.drawable.icon_bd_acp_policy_st);
                if(currentCardID != 0)
                    booking.setBackground(getResources().getDrawable(R.drawable.border_base_red_solid));
                else
                    booking.setBackground(getResources().getDrawable(R.drawable.border_base_gray2_solid));
            }
        });

        // The chosen card comes back in onActivityResult under request 5555.
        creditLayout.setOnClickListener((view) -> {
            Intent intent = new Intent(BookingDetailShortTermActivity.this, CreditListShortTermActivity.class);
            startActivityForResult(intent, 5555);
        });
    }

    /**
     * Shows a warning dialog that can't be cancelled; its OK button only dismisses it.
     */
    private void alertEmptyText(String message) {
        new MaterialDialog.Builder(this).title("Warning")
                .content(message)
                .cancelable(false)
                .positiveText("OK")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Hides the soft keyboard of the window that holds the given view.
     */
    public void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void prepareSaveTransaction(String pin){
        Log.e("BOOK", mCurrentIDPickup);
        // afterSaveTransaction appends the discount line to optionListModel. Taking it out first
        // keeps another save attempt from sending the discount twice or adding it to extraPrice.
        if (discountLine != null) {
            optionListModel.remove(discountLine);
            discountLine = null;
        }
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");

        String user_token = currentUser.getToken();
        String dateFrom = format.format(timePickUp);
        String dateTo = format.format(timeReturn);
        int createPack = carModel.getId();

        // A missing or non-numeric location id is sent as 0 instead of failing. Integer.parseInt
        // throws NumberFormatException for null as well, so the catch covers that too.
        int pickLocationId = 0;
        try{
            pickLocationId = Integer.parseInt(mCurrentIDPickup);
        } catch(NumberFormatException e){
            System.out.println("Could not parse " + e);
        }

        String pickLocation = this.mCurrentNamePickup;
        double pickLocationLat = Double.parseDouble(this.mCurrentLatPickup);
        double pickLocationLong = Double.parseDouble(this.mCurrentLngPickup);
        int dropLocationId = 0;
        try{
            dropLocationId = Integer.parseInt(mCurrentIDReturn);
        } catch(NumberFormatException e){
            System.out.println("Could not parse " + e);
        }

        String dropLocation = this.mCurrentNameReturn;
        double dropLocationLat = Double.parseDouble(this.mCurrentLatReturn);
        double dropLocationLong = Double.parseDouble(this.mCurrentLngReturn);
        // totalRate is the number of rental days.
        int totalRate = Integer.parseInt(carModel.getNumberOfDay());
        // Pay on pickup uses the string per-day price, and pay now uses the numeric one.
        // inCreditPeriod below follows the same choice: "N" for pay on pickup and "Y" for pay now.
        double unitPrice = carModel.isChoosePayOnPick() ? Double.parseDouble(carModel.getPricePerDate()) : carModel.getPricePerDayPayNow();
        double extraPrice = 0.0;
        // Each option costs price × qty × days, so a price of 250 with qty 2 over 3 days adds
        // 1,500.
        for (int index = 0; index < optionListModel.size(); index++){
            extraPrice += Double.parseDouble(optionListModel.get(index).getPrice()) * optionListModel.get(index).getQty() * Integer.parseInt(carModel.getNumberOfDay());
        }


        double deliveryPrice = Double.parseDouble(carModel.getDeliveryPrice());
        // The discount is not taken off here; the server gets it as its own option line. For
        // example, 3 days at 1,000 plus 300 of options and 200 delivery gives 3,500, and a tax
        // percent of 7 adds 245, for a net of 3,745.
        double subTotal = totalRate * unitPrice + extraPrice + deliveryPrice;
        double vatPercent = Double.parseDouble(carModel.getTaxPercent());
        double vatAmount = subTotal * vatPercent / 100;
        double netAmount  = subTotal + vatAmount;
        int optionCount = optionListModel.size();
        String remark = note.getText().toString();
        int mainOfficeId = carModel.getCarLocationId();
        String inCreditPeriod = carModel.isChoosePayOnPick() ? "N" : "Y";
        int cardId = currentCardID;

        // This check comes after the discount line was removed, so returning here leaves the list
        // ready for the next attempt.
        if(currentCardID == -1 || currentCardID == 0){
            if("th".equals(Asap.getInstance().getlanguageApp()))
                showDialogShort("กรุณาเลือกบัตรเครดิต");
            else
                showDialogShort("Please select credit card");
            return;
        }
        // a non-zero discount is saved as one more option line
        int countOptionDiscount = Math.abs((Integer.parseInt(discountValue.getText().toString().replace(",", "").split("\\.")[0]))) > 0 ? (optionCount + 1) : optionCount;
        int cardPaymentType = 2;
        String cardPassword = pin;
        String appName = "android";
        String appVersion = "1.0.50";


        // The arguments are positional and must follow apiSaveTransaction's parameter order. The
        // two nulls and the fixed app name and version are passed as they stand.
        viewModel.apiSaveTransaction(
                user_token, dateFrom, dateTo, createPack,
                pickLocationId, pickLocation, pickLocationLat, pickLocationLong,
                dropLocationId, dropLocation, dropLocationLat, dropLocationLong,
                totalRate, unitPrice, extraPrice, subTotal, deliveryPrice,
                vatPercent, vatAmount, netAmount, countOptionDiscount,
                remark, null, cardPaymentType, cardId, cardPassword,
                appName, appVersion, null, mainOfficeId, inCreditPeriod,
                promotionCode, carModel.getCarGroupPrice(),
                carModel.getRateNo(), carModel.getRateName(),
                carModel.getShortCarProCDPId()
        );
    }

    /**
     * A plain dialog used for the missing-card message.
     */
    private void showDialogShort(String message){
        new MaterialDialog.Builder(this)
                .title("Required")
                .content(message)
                .positiveText("OK")
                .show();
    }

    @Override
    public void callActivityOption() {
        Intent intent = new Intent(BookingDetailShortTermActivity.this, SelectOptionShortTermActivity.class);
        intent.putExtra("CAR_KEY_RETURN_CAR", carModel);
        // Current choices are sent only when there are any. They are wrapped as a successful
        // ListSTOptionModel under OPTION_KEY_RETURN, the same key the 2223 result is read from.
        if (!optionListModel.isEmpty())
        {
            ListSTOptionModel dataPass = new ListSTOptionModel();
            dataPass.setData(optionListModel);
            dataPass.setResult(true);
            dataPass.setMessage("Option list is Selected");
            intent.putExtra("OPTION_KEY_RETURN", dataPass);
        }
        startActivityForResult(intent, 2223);
    }

    @Override
    public void callActivityPolicy(String textPolicy) {
        // The 4444 result hides the loading view and requests the OTP only on RESULT_OK.
        startActivityForResult(PolicyActivity.createIntent(this, textPolicy), 4444);
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
    }

    @Override
    public void showOTPView() {
        // The panel stays open until its close button hides it, and it stays open while the save
        // requests run.
        otpDialog.setVisibility(View.VISIBLE);
    }

    @Override
    public void afterSaveTransaction(int transactionId) {
        // Only the text before the first '.' of the shown discount is used, without its grouping
        // commas, so "1,200.00฿" gives "1200". prepareSaveTransaction uses the same test for countOptionDiscount, so both must
        // agree on whether a discount line is sent.
        String numberCoupon = discountValue.getText().toString().replace(",", "").split("\\.")[0];
        String description = "Discount";
        int optionId = 5, numberInt = 1;
        if (Math.abs(Integer.parseInt(numberCoupon)) > 0)
        {
            ListSTOptionModel.Data optionCouponData = new ListSTOptionModel.Data();

            optionCouponData.setLine(optionListModel.size() + numberInt);
            optionCouponData.setId(optionId);
            optionCouponData.setDescription1(description);
            optionCouponData.setPrice(numberCoupon);
            optionCouponData.setQty(1);

            // Kept in discountLine so that prepareSaveTransaction can remove it before another
            // save.
            optionListModel.add(optionCouponData);
            discountLine = optionCouponData;
        }

        // Saving starts at index 0 and afterSaveOption goes through the rest before the commit.
        // With no lines at all, the transaction is committed at once.
        if (optionListModel.size() > 0)
        {
            viewModel.apiSaveOption(transactionId,
                    0,
                    optionListModel.size(),
                    optionListModel);
        }else
        {
            viewModel.apiCommitTransaction(transactionId);
        }

    }

    @Override
    public void afterSaveTaxInvoice(String FlagConfirm) {
        // Only exactly "Y" opens the tax invoice form. Any other value, null included, goes
        // straight to the waiting screen with the stored trip data, and this screen closes with
        // RESULT_OK.
        if("Y".equals(FlagConfirm))
        {
           showActivityTaxInvoice();
        }else
        {
            Intent intentStatus = new Intent(BookingDetailShortTermActivity.this, WaitingCarShortTermActivity.class);
            intentStatus.putExtra("STATUS_KEY_TRIP", dataTripStatus);
            intentStatus.putExtra("STATUS_KEY_TRIP_INFO", dataTripInfo);
            startActivity(intentStatus);
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Appends one option, rebuilds every option row from the whole list, then recalculates the
     * totals. The row code is the same as in the 2223 result.
     */
    @Override
    public void afterGetOption(ListSTOptionModel.Data data) {
        optionListModel.add(data);

        if (!optionListModel.isEmpty())
        {
            // The rows are rebuilt from scratch, so an option already on screen is never drawn
            // twice.
            optionDynamicLayout.removeAllViewsInLayout();

            DecimalFormat decimalFormatPrice = new DecimalFormat("#,###");
            DecimalFormat decimalFormat = new DecimalFormat("#,###,##0.00");
            for (int i = 0; i < optionListModel.size(); i++) {
                LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                View addView = layoutInflater.inflate(R.layout.view_option_item_sl_st, null);

                TextView optionTitle = addView.findViewById(R.id.option_title);
                TextView optionDay = addView.findViewById(R.id.option_day);
                TextView costOptionValue = addView.findViewById(R.id.cost_option_value);

                // The label shows unit price × days, with "Day" only for a one-day rental, and the
                // quantity counts only in the row total. For example, price "250", qty 2 and 3
                // days give "250 x 3 Days" and "1,500.00฿".
                String priceDetail = Integer.parseInt(carModel.getNumberOfDay()) > 1
                        ? decimalFormatPrice.format(Float.parseFloat(optionListModel.get(i).getPrice())) + " x " + carModel.getNumberOfDay() + " Days"
                        : decimalFormatPrice.format(Float.parseFloat(optionListModel.get(i).getPrice())) + " x " + carModel.getNumberOfDay() + " Day";

                optionTitle.setText(optionListModel.get(i).getDescription1());
                optionDay.setText(priceDetail);

                float calTotal = Float.parseFloat(optionListModel.get(i).getPrice() + "")
                        * optionListModel.get(i).getQty()
                        * Integer.parseInt(carModel.getNumberOfDay());
                costOptionValue.setText(decimalFormat.format(calTotal) + "฿");

                optionDynamicLayout.addView(addView);
            }
        }
        else
        {
            optionDynamicLayout.removeAllViewsInLayout();
        }

        calculatorPrice();
    }

    /**
     * index is the line just saved. The next index is saved until it would pass the last element,
     * and then the transaction is committed. With three lines, indexes 0, 1 and 2 are saved and
     * the call after index 2 commits. The count and list arguments are not read; optionListModel
     * is used instead.
     */
    @Override
    public void afterSaveOption(int transactionId, int index, int maxCount, ArrayList<ListSTOptionModel.Data> dataList) {

        int currentLine = index + 1;
        if (currentLine > optionListModel.size() - 1)
        {
            viewModel.apiCommitTransaction(transactionId);
        }else
        {
            viewModel.apiSaveOption(transactionId,
                    currentLine,
                    optionListModel.size(),
                    optionListModel);
        }
    }

    @Override
    public void afterCommit() {

        // After the commit, the user's trip status is fetched.
        viewModel.apiGetStatus(currentUser.getToken());
    }

    @Override
    public void afterCheckStatus(STTripStatus.Data data) {

        // The status's transaction id picks the trip details, and the status itself is passed
        // along with them.
        viewModel.apiGetTripInfo(currentUser.getToken(), data, data.getTransactionId());
    }

    @Override
    public void finishBooking(STTripStatus.Data dataTripStatus, STTripDetail.Data dataTripInfo) {

        // Both are kept in fields because the tax invoice answer, and the screen it leads to, come
        // in later calls.
        this.dataTripStatus = dataTripStatus;
        this.dataTripInfo = dataTripInfo;
        showDialogTaxInvoice();
    }

    private void showDialogTaxInvoice()
    {
        DialogConfirmCloseHandleDismiss dialogConfirmCloseHandler =
                new DialogConfirmCloseHandleDismiss(BookingDetailShortTermActivity.this,
                        getResources().getString(R.string.short_term_want_tax_invoice),
                        getResources().getString(R.string.short_term_want_tax_invoice_yes),
                        getResources().getString(R.string.short_term_want_tax_invoice_no),
                        (currentMaterialDialog) -> {

                            // The lambda parameter hides the field, so "this." stores the dialog
                            // for the 6666 result. The "no" path does not keep its dialog.
                            this.currentMaterialDialog = currentMaterialDialog;
                            currentMaterialDialog.dismiss();

                            // Either answer saves the choice as "Y" or "N", and
                            // afterSaveTaxInvoice picks the next screen from that flag.
                            showLoading();
                            viewModel.apiSaveTaxInvoice(currentUser.getToken(),
                                    dataTripInfo.getTransactionId(),
                                    "Y");
                        },
                        (materialDialog) -> {

                            materialDialog.dismiss();

                            showLoading();
                            viewModel.apiSaveTaxInvoice(currentUser.getToken(),
                                    dataTripInfo.getTransactionId(),
                                    "N");
                        });

    }

    public void showActivityTaxInvoice()
    {
        Intent intent = new Intent(BookingDetailShortTermActivity.this, TaxInvoiceBookingActivity.class);
        intent.putExtra("STATUS_KEY_TRIP", dataTripStatus);
        intent.putExtra("STATUS_KEY_TRIP_INFO", dataTripInfo);
        startActivityForResult(intent, 6666);
    }

    @Override
    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    @Override
    public void bookingError(String message) {
        // Shows the error message with a cancel label, and its action does nothing.
        DialogCloseButton dialogCloseButton =
                new DialogCloseButton(BookingDetailShortTermActivity.this,
                        message,
                        getResources().getString(R.string.cancel2),
                        () -> { });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes: 2223 is the options screen, 4444 the policy, 5555 the card list and 6666
        // the tax invoice form.
        if (requestCode == 2223)
        {
            // Only a returned, non-null list replaces the choices. The rows below are redrawn even
            // when the option screen was cancelled.
            if (resultCode == RESULT_OK && data != null) {
                ListSTOptionModel optionList = (ListSTOptionModel) data.getSerializableExtra("OPTION_KEY_RETURN");
                if (optionList != null)
                {
                    optionListModel = optionList.getData();
                }
            }

            if (!optionListModel.isEmpty())
            {
                optionDynamicLayout.removeAllViewsInLayout();

                DecimalFormat decimalFormatPrice = new DecimalFormat("#,###");
                DecimalFormat decimalFormat = new DecimalFormat("#,###,##0.00");
                for (int i = 0; i < optionListModel.size(); i++) {
                    LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    View addView = layoutInflater.inflate(R.layout.view_option_item_sl_st, null);

                    TextView optionTitle = addView.findViewById(R.id.option_title);
                    TextView optionDay = addView.findViewById(R.id.option_day);
                    TextView costOptionValue = addView.findViewById(R.id.cost_option_value);

                    String priceDetail = Integer.parseInt(carModel.getNumberOfDay()) > 1
                            ? decimalFormatPrice.format(Float.parseFloat(optionListModel.get(i).getPrice())) + " x " + carModel.getNumberOfDay() + " Days"
                            : decimalFormatPrice.format(Float.parseFloat(optionListModel.get(i).getPrice())) + " x " + carModel.getNumberOfDay() + " Day";

                    optionTitle.setText(optionListModel.get(i).getDescription1());
                    optionDay.setText(priceDetail);

                    float calTotal = Float.parseFloat(optionListModel.get(i).getPrice() + "")
                            * optionListModel.get(i).getQty()
                            * Integer.parseInt(carModel.getNumberOfDay());
                    costOptionValue.setText(decimalFormat.format(calTotal) + "฿");

                    optionDynamicLayout.addView(addView);
                }
            }
            else
            {
                optionDynamicLayout.removeAllViewsInLayout();
            }
            calculatorPrice();

        }

        else if (requestCode == 4444)
        {
            // Hides the loading view shown by the booking click, whatever the policy result was.
            hideLoading();

            if (resultCode == RESULT_OK)
            {
                viewModel.apiRequestOTP(currentUser.getToken());
            }
        }
        else if (requestCode == 5555)
        {
            if (resultCode == RESULT_OK && data != null)
            {
                PaymentItem paymentItem = (PaymentItem) data.getSerializableExtra("extra_Obj");
                if (paymentItem != null)
                {
                    // Both the id and the shown number of the chosen card are replaced. With no
                    // result the earlier card stays.
                    currentCardID = paymentItem.getId();
                    currentCardNo = paymentItem.getNumber();

                    creditCard.setText(currentCardNo);
                }
            }

            // Same button rule as the policy toggle: red only while the policy is accepted and the
            // card id is not 0.
            if (!isAcceptPolicy)
                booking.setBackground(getResources().getDrawable(R.drawable.border_base_gray2_solid));
            else {
                if(currentCardID != 0)
                    booking.setBackground(getResources().getDrawable(R.drawable.border_base_red_solid));
                else
                    booking.setBackground(getResources().getDrawable(R.drawable.border_base_gray2_solid));
            }
        }
        else if (requestCode == 6666)
        {
            if (resultCode == RESULT_OK)
            {
                // After the tax invoice form returns OK, the kept dialog is closed and the flow
                // moves to the waiting screen. Any other result leaves this screen open.
                if (currentMaterialDialog != null)
                    currentMaterialDialog.dismiss();

                Intent intentStatus = new Intent(BookingDetailShortTermActivity.this, WaitingCarShortTermActivity.class);
                intentStatus.putExtra("STATUS_KEY_TRIP", dataTripStatus);
                intentStatus.putExtra("STATUS_KEY_TRIP_INFO", dataTripInfo);
                startActivity(intentStatus);
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Sums options as price × qty × days, adds rent and delivery, subtracts the absolute discount
     * and adds a flat 7% VAT, then writes each amount with two decimals and "฿".
     */
    private void calculatorPrice(){
        float optionTotal =  0;

        if (!optionListModel.isEmpty())
        {
            for (int i = 0; i < optionListModel.size(); i++) {

                float calTotal = Float.parseFloat(optionListModel.get(i).getPrice() + "")
                        * optionListModel.get(i).getQty()
                        * Integer.parseInt(carModel.getNumberOfDay());
                optionTotal += calTotal;
            }
        }

        DecimalFormat decimalFormatPrice = new DecimalFormat("#,###");
        DecimalFormat decimalFormat = new DecimalFormat("#,###,##0.00");
        if (carModel.isChoosePayOnPick()) {
            float unitPriceRent = Float.parseFloat(carModel.getPricePerDate());
            float rent = Float.parseFloat(carModel.getPricePerDate()) * Integer.parseInt(carModel.getNumberOfDay());
            float cost_delivery = Float.parseFloat(carModel.getDeliveryPrice());


            String priceDetail = Integer.parseInt(carModel.getNumberOfDay()) > 1
                    ? decimalFormatPrice.format(unitPriceRent) + " x " + carModel.getNumberOfDay() + " Days"
                    : decimalFormatPrice.format(unitPriceRent) + " x " + carModel.getNumberOfDay() + " Day";

            // For example, 1,000 per day over 3 days is 3,000, plus 200 delivery and 300 of
            // options, minus a discount of -150 taken as 150, gives 3,350. VAT is 234.50 and the
            // total is 3,584.50.
            float subTotal = rent + cost_delivery +optionTotal - Math.abs(carModel.getDiscountPrice());

            // The rate is fixed at 7% here, while prepareSaveTransaction uses the car model's tax
            // percent.
            float vat_percen = Float.parseFloat("0.07");

            float vat = subTotal * vat_percen;

            float towards = subTotal + vat;

            rentDay.setText(priceDetail);
            costRentValue.setText(decimalFormat.format(rent) + "฿");
            costDeliveryValue.setText(decimalFormat.format(cost_delivery)+ "฿");

            costSubTotalValue.setText(decimalFormat.format(subTotal)+ "฿");
            costVat.setText( decimalFormat.format(vat)+ "฿");
            costTotalValue.setText(decimalFormat.format(towards)+ "฿");
        }

        else {
            // The pay-now branch uses the numeric per-day price and the pay-now discount, and is
            // otherwise the same.
            float pricPerDayPayNow = Float.parseFloat(carModel.getPricePerDayPayNow() + "");
            float rent = Float.parseFloat(carModel.getPricePerDayPayNow() + "") * Integer.parseInt(carModel.getNumberOfDay());
            float cost_delivery = Float.parseFloat(carModel.getDeliveryPrice());

            String priceDetail = Integer.parseInt(carModel.getNumberOfDay()) > 1
                    ? decimalFormatPrice.format(pricPerDayPayNow) + " x " + carModel.getNumberOfDay() + " Days"
                    : decimalFormatPrice.format(pricPerDayPayNow) + " x " + carModel.getNumberOfDay() + " Day";

            float subTotal = rent + cost_delivery +optionTotal - Math.abs(carModel.getDiscountPricePayNow());

            float vat_percen = Float.parseFloat("0.07");
            float vat = subTotal * vat_percen;

            float towards = subTotal + vat;

            rentDay.setText(priceDetail);
            costRentValue.setText(decimalFormat.format(rent) + "฿");
            costDeliveryValue.setText(decimalFormat.format(cost_delivery)+ "฿");

            costSubTotalValue.setText(decimalFormat.format(subTotal)+ "฿");
            costVat.setText( decimalFormat.format(vat)+ "฿");
            costTotalValue.setText(decimalFormat.format(towards)+ "฿");
        }
    }

    @Override
    public void onBackPressed() {

        // The back key only opens a confirmation, since super.onBackPressed is not called.
        // Confirming sends a local "FINISH_ACTIVITY" broadcast to any receiver registered for it,
        // then finishes this screen.
        DialogConfirmPickup dialogConfirmPickup =
                new DialogConfirmPickup(BookingDetailShortTermActivity.this,
                        getResources().getString(R.string.dialog_go_to_home),
                        () -> {

                            Intent broadcastIntent = new Intent("FINISH_ACTIVITY");
                            LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);
                            finish();

                        });
    }
}
