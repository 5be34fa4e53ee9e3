/*
 * Shows a priced ride for review and lets the user pick a card, apply a promo code, accept the
 * policy and book. The booking data and the transaction come in as Parcels through the intent
 * extras. setData copies them to the views and to the view model, which holds rental, discount,
 * total, card and login state across requests. Applying a promo code chains two requests, a fresh
 * transaction and then a promo check, and a single loading overlay spans both. Login, card-list
 * and add-card screens are started for a result, and onActivityResult uses the request code to
 * decide which follow-up request to send.
 */
package com.valrovan.asapcar.menuride.ridesummary.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.OmiseAddCreditCardActivity;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel;
import com.valrovan.asapcar.menuride.bookcarride.view.PolicyForPublicActivity;
import com.valrovan.asapcar.menuride.management.ManageFormatNumberKt;
import com.valrovan.asapcar.menuride.ridesummary.interfaces.IRideSummary;
import com.valrovan.asapcar.menuride.ridesummary.model.ResPromoCodeModel;
import com.valrovan.asapcar.menuride.ridesummary.viewmodel.RideSummaryViewModel;
import com.valrovan.asapcar.menuride.ridesummary.viewmodel.RideSummaryViewModelFactory;
import com.valrovan.asapcar.model.PaymentItem;
import com.valrovan.asapcar.model.ResponsePayment;
import com.valrovan.asapcar.model.User;
import com.valrovan.asapcar.newregister.NewLoginActivity;
import com.valrovan.asapcar.shortterm.CreditListShortTermActivity;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RideSummaryActivity extends AppCompatActivity implements IRideSummary {

    private TextView tvCarModel, tvFare, tvFreeDistance, tvPolicy1, tvPolicy2, tvPolicy3, tvRental, tvDiscount, tvTotal;
    private TextView tvTitleDiscount, tvUnitDiscount, tvMemberPrice;
    private EditText edPromoCode;
    private Button btnBook, btnPromoCOde;
    private View loading;
    /**
     * Current priced booking; apiTransaction2Success replaces it with each fresh server copy. It
     * stays null when the activity starts without extras.
     */
    private ResBookRideModel.Data data;
    private RideSummaryViewModel viewModel;
    private TextView tvAddCreditCard;
    /**
     * Marks a login that was started by the book button, so that a successful login goes straight
     * on to booking. Code 1002 marks a login started from the card row.
     */
    final private int RC_LOGIN_BOOK = 8888;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_summary);
        initView();
        // initObserve must run before the extras are read, because it creates the view model that
        // the next steps write into.
        initObserve();
        
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // data and the view model transaction come from two separate Parcel extras, which the
            // screen that starts this one must supply.
            data = Parcels.unwrap(bundle.getParcelable("key_ride_summary"));
            viewModel.setObj(Parcels.unwrap(bundle.getParcelable("key_ride_summary_transaction")));
            setData();
        }
        // Does nothing unless initObserve found a logged-in user.
        apiGetPaymentList();
    }

    private void setData() {
        tvCarModel.setText(data.getCarName());
        // Server figures arrive as strings and are parsed here, so a non-numeric fare or distance
        // throws NumberFormatException.
        tvFare.setText(ManageFormatNumberKt.setStringCommasAndDigit(Double.parseDouble(data.getFarePrice())));
        tvFreeDistance.setText(ManageFormatNumberKt.setStringCommasAndDigit(Double.parseDouble(data.getFreeDistance())));
        tvPolicy1.setText(data.getFarePoilcy());
        tvPolicy2.setText(data.getPaymentPolicy());
        tvPolicy3.setText(data.getCancelPolicy());
        tvMemberPrice.setText(data.getTextMemberPrice());

        // An empty string means "not set", so the promo field, rental and total keep their current
        // values. A null field would throw on equals.
        if (!data.getPromoCode().equals("")) {
            edPromoCode.setText(data.getPromoCode(), TextView.BufferType.EDITABLE);
        }
        if (!data.getRental().equals("")) {
            viewModel.setRental(Double.parseDouble(data.getRental()));
        }
        // The discount row appears only for a positive amount. A "0" or "" discount hides the row
        // but leaves the view model's previous discount unchanged.
        if (!data.getDiscount().equals("") && Double.parseDouble(data.getDiscount()) > 0.0) {
            viewModel.setDiscount(Double.parseDouble(data.getDiscount()));
            showDiscount();
        } else {
            hideDiscount();
        }
        if (!data.getTotal().equals("")) {
            viewModel.setTotal(Double.parseDouble(data.getTotal()));
        }
        // bookSummary reads this stored id, while apiBook reads data directly.
        viewModel.setTransactionID(data.getTransactionId());
        tvRental.setText(ManageFormatNumberKt.setStringCommasAndDigit(viewModel.getRental()));
        tvDiscount.setText(ManageFormatNumberKt.setStringCommasAndDigit(viewModel.getDiscount()));
        tvTotal.setText(ManageFormatNumberKt.setStringCommasAndDigit(viewModel.getTotal()));
    }

    @Override
    public void initObserve() {
        // The factory receives this activity. The provider returns the same view model instance
        // across configuration changes of this activity.
        viewModel = ViewModelProviders.of(this, new RideSummaryViewModelFactory(this))
                .get(RideSummaryViewModel.class);
        viewModel.setAct(this);

        // With no user, the login flag is never set here, so card loading and booking depend on
        // the login paths in onActivityResult.
        User user = Asap.getInstance().getCurrentUser();
        if (user != null) {
            viewModel.setToken(user.getToken());
            viewModel.setLogin(true);
            viewModel.setFirstLogin(true);
        } else {
            viewModel.setFirstLogin(false);
        }

        // Uses the first item whose isDefault is "Y". For example, items [N, Y, Y] select the
        // second one. With no default, the card label and the stored card id keep their previous
        // values.
        viewModel.getListPayment().observe(this, paymentItems -> {
            for (int i = 0; i < paymentItems.size(); i++) {
                if (paymentItems.get(i).getIsDefault().equals("Y")) {
                    viewModel.setCurrentCardID(paymentItems.get(i).getId());
                    viewModel.setCurrentCardNumber(paymentItems.get(i).getNumber());
                    tvAddCreditCard.setText(paymentItems.get(i).getNumber());
                    break;
                }
            }
        });

    }

    @Override
    public void initView() {
        loading = findViewById(R.id.loading);
        tvCarModel = findViewById(R.id.tvCarModel);
        tvFare = findViewById(R.id.tvFare);
        tvFreeDistance = findViewById(R.id.tvFreeDistance);
        tvPolicy1 = findViewById(R.id.tvPolicy1);
        tvPolicy2 = findViewById(R.id.tvPolicy2);
        tvPolicy3 = findViewById(R.id.tvPolicy3);
        edPromoCode = findViewById(R.id.edPromoCode);
        tvTitleDiscount = findViewById(R.id.tvTitleDiscount);
        tvUnitDiscount = findViewById(R.id.tvUnitDiscount);
        tvRental = findViewById(R.id.tvRental);
        tvDiscount = findViewById(R.id.tvDiscount);
        tvTotal = findViewById(R.id.tvTotal);
        tvMemberPrice = findViewById(R.id.tvMemberPrice);
        TextView btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();

            }
        });
        TextView tvPolicy = findViewById(R.id.textView37);
        tvPolicy.setOnClickListener(view -> {
            // When LimoTools.checkClickLastTime() returns false, the click is dropped. Every
            // action button on this screen shares this guard.
            if (!LimoTools.checkClickLastTime()) {
                return;
            }

            apiGetPolicy();
        });

        CheckBox chkPolicy = findViewById(R.id.chkPolicy);
        // The book button is only usable while the policy box is ticked, and the background
        // changes colour to match.
        chkPolicy.setOnClickListener(view -> {
            if (chkPolicy.isChecked()) {
                btnBook.setEnabled(true);
                btnBook.setBackgroundResource(R.drawable.radius_red);
            } else {
                btnBook.setEnabled(false);
                btnBook.setBackgroundResource(R.drawable.radius_grey);

            }
        });
        tvAddCreditCard = findViewById(R.id.tvAddCreditCard);
        tvAddCreditCard.setOnClickListener(view -> {
            if (!LimoTools.checkClickLastTime()) {
                return;
            }

            // Chooses the destination from the login state and the label. The add-credit label
            // means no card is selected yet, so it opens the add-card screen (113). Otherwise it
            // opens the card list (5555). A logged-out user gets the login screen (1002).
            if (viewModel.getLogin()) {
                if (tvAddCreditCard.getText().equals(getResources().getString(R.string.ride_summary_label_add_credit))) {
                    Intent intent = new Intent(this, OmiseAddCreditCardActivity.class);
                    startActivityForResult(intent, 113);
                } else {
                    Intent intent = new Intent(this, CreditListShortTermActivity.class);
                    startActivityForResult(intent, 5555);
                }

            } else {
                Intent intent = new Intent(this, NewLoginActivity.class);
                startActivityForResult(intent, 1002);
            }
        });

        btnPromoCOde = findViewById(R.id.btnPromoCode);
        btnPromoCOde.setOnClickListener(view -> {
            if (!LimoTools.checkClickLastTime()) {
                return;
            }

            // Gets a fresh transaction first (true), and apiTransaction2Success then runs the
            // promo check on it.
            apiTransaction2(true);

        });

        btnBook = findViewById(R.id.btnBook);
        btnBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LimoTools.checkClickLastTime()) {
                    return;
                }
                // The label is used as the "card chosen" flag: while it still shows the add-credit
                // text, booking is refused with a toast.
                if (tvAddCreditCard.getText().equals(getResources().getString(R.string.ride_summary_label_add_credit))) {
                    Toast.makeText(RideSummaryActivity.this, "กรุณาเลือกบัตรเครดิต", Toast.LENGTH_SHORT).show();
                } else {
                    apiBook();
                }

            }
        });
    }

    @Override
    public void apiCheckPromoCOde() {
        showLoading();
        User user = Asap.getInstance().getCurrentUser();
        String token = "";
        if (user != null) {
            token = user.getToken();
        }
        viewModel.apiPromoCode(token, edPromoCode.getText().toString());
    }

    @Override
    public void apiCheckPromoCOdeSuccess(ArrayList<ResPromoCodeModel.Data> data) {
        hideLoading();
        hideKeyboard(this);
        // Only the first entry's discount counts. A null or empty list clears the discount to 0.
        if (data != null && data.size() > 0) {
            viewModel.setDiscount(Double.parseDouble(data.get(0).getDiscount()));
            tvDiscount.setText(ManageFormatNumberKt.setStringCommasAndDigit(viewModel.getDiscount()));
            showDiscount();
        } else {
            hideDiscount();
            viewModel.setDiscount(0.0);
            // This literal bypasses the number formatter, so it can look different from the other
            // amounts.
            tvDiscount.setText("0.0");

        }
        // Overwrites the server total set in setData. For example, rental 1200 and discount 200
        // give a displayed total of 1000.
        calculatePromoCode();
        tvTotal.setText(ManageFormatNumberKt.setStringCommasAndDigit(viewModel.getTotal()));
    }

    @Override
    public void apiCheckPromoCOdeFail(String code, String fail) {
        hideLoading();
        Toast.makeText(this, "Error Code : " + code + " " + fail, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void apiBook() {
        showLoading();
        User user = Asap.getInstance().getCurrentUser();
        if (user != null) {
            viewModel.apiSaveTransaction(user.getToken(), data.getTransactionId(), viewModel.getCurrentCardID(), edPromoCode.getText().toString(), "1.0.50");
        } else {
            Intent intent = new Intent(this, NewLoginActivity.class);
            // A successful login for this request code returns to onActivityResult and books via
            // bookSummary.
            startActivityForResult(intent, RC_LOGIN_BOOK);
        }
    }

    @Override
    public void apiBookSuccess(String message, int t_id) {
        hideLoading();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        Intent returnIntent = new Intent();
        returnIntent.putExtra("tripTransactionIdInsert", t_id);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void apiBookFail(String code, String fail) {
        hideLoading();
        Toast.makeText(this, "Error Code : " + code + " " + fail, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void apiGetPaymentList() {
        if (viewModel.getLogin()) {
            showLoading();
            viewModel.apiGetPaymentList();
        }
    }

    @Override
    public void apiGetPaymentListSuccess() {
        hideLoading();
    }

    @Override
    public void apiGetPaymentListFail() {
        hideLoading();
    }

    @Override
    public void apiGetPolicy() {

        Intent intent = PolicyForPublicActivity.createIntent(RideSummaryActivity.this, "");
        startActivityForResult(intent, 4444);
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
    }

    @Override
    public void apiGetPolicySuccess() {

    }

    @Override
    public void apiGetPolicyFail() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Check which request we're responding to
        if (requestCode == 5555 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The card list returns the chosen card as a Serializable extra named "extra_Obj".
                // It becomes the selected card for booking.
                PaymentItem card = (PaymentItem) data.getSerializableExtra("extra_Obj");
                if (card != null) {
                    int cardId = card.getId();
                    String cardNumber = card.getNumber();
                    viewModel.setCurrentCardID(cardId);
                    viewModel.setCurrentCardNumber(cardNumber);
                    tvAddCreditCard.setText(cardNumber);
                }
            }
        }
        // After a login started from the card row, this loads cards and reprices without a promo
        // check (false), so the overlay ends with that response. It then tells other screens that
        // the login state changed.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            viewModel.setToken(Asap.getInstance().getCurrentUser().getToken());
            viewModel.setLogin(true);
            apiGetPaymentList();
            apiTransaction2(false);
            refreshMainMenuUser();
        }
        if (requestCode == 113 && resultCode == Activity.RESULT_OK) {
            // A newly added card is picked up by fetching the list again and reading its default
            // entry, with no overlay.
            callApiGetPaymentList();
        }
        if (requestCode == RC_LOGIN_BOOK && resultCode == Activity.RESULT_OK) {
            viewModel.setToken(Asap.getInstance().getCurrentUser().getToken());
            viewModel.setLogin(true);
            // Completes the booking that apiBook deferred because no user was logged in.
            bookSummary();
            refreshMainMenuUser();

        }

    }

    /**
     * A card id of 0 means none is selected: this fetches the default card first and books only if
     * one exists.
     */
    private void setPaymentForBook() {
        if (viewModel.getCurrentCardID() == 0) {
            apiGetPaymentListForBook();
        } else {
            bookSummary();
        }
    }

    private void bookSummary() {
        // Has no loading or null-user handling of its own, so callers must make sure a user is
        // logged in and show the overlay.
        User user = Asap.getInstance().getCurrentUser();
        viewModel.apiSaveTransaction(user.getToken(), viewModel.getTransactionID(), viewModel.getCurrentCardID(), edPromoCode.getText().toString(), "1.0.50");
    }

    @Override
    public void apiTransaction2(boolean isPromoCode) {
        showLoading();
        User user = Asap.getInstance().getCurrentUser();
        String token = "";
        if (user != null) {
            token = user.getToken();
        }
        viewModel.apiTransaction2(isPromoCode, token, edPromoCode.getText().toString().trim());
    }

    @Override
    public void apiTransaction2Success(ResBookRideModel.Data data, boolean fromPromoCode) {
        this.data = data;
        setData();
        // For a promo request the overlay stays on and the promo check follows. Otherwise this
        // response ends the overlay.
        if (fromPromoCode) {
            apiCheckPromoCOde();
        } else {
            hideLoading();
        }

    }

    @Override
    public void apiTransaction2Fail(String code, String message) {
        hideLoading();
        Toast.makeText(this, code + " " + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        // Fades the overlay in over 200 ms and then forces it visible.
        YoYo.with(Techniques.FadeIn).duration(200).playOn(loading);
        if (loading != null) {
            loading.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void hideLoading() {
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the title, amount and unit together, so the discount row never shows partly.
     */
    private void hideDiscount() {
        tvTitleDiscount.setVisibility(View.GONE);
        tvDiscount.setVisibility(View.GONE);
        tvUnitDiscount.setVisibility(View.GONE);
    }

    private void showDiscount() {
        tvTitleDiscount.setVisibility(View.VISIBLE);
        tvDiscount.setVisibility(View.VISIBLE);
        tvUnitDiscount.setVisibility(View.VISIBLE);
    }

    private void calculatePromoCode() {
        // Nothing bounds the result: rental 100 with discount 150 gives -50.
        viewModel.setTotal(viewModel.getRental() - viewModel.getDiscount());
    }

    /**
     * Fetches the member's cards for the current member group and books with the default one.
     * Every path that does not book ends the overlay here, and the booking path leaves it to the
     * booking result.
     */
    private void apiGetPaymentListForBook() {

        CallApiService callApiService = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        Call<ResponsePayment> call = callApiService.getPaymentList(Asap.getInstance().getCurrentUser().getToken(), Asap.getInstance().getCurrentMemberGroup().getId() + "", "");

        call.enqueue(new Callback<ResponsePayment>() {
            @Override
            public void onResponse(Call<ResponsePayment> call, Response<ResponsePayment> response) {
                if (response.body() != null) {
                    if (response.body().isResult()) {
                        // A null or empty card list leaves the card unset and books nothing.
                        if (response.body().getData() != null && response.body().getData().size() != 0) {

                            boolean isCardDefault = false;
                            for (PaymentItem item : response.body().getData()) {
                                if (item.getIsDefault().equals("Y")) {
                                    isCardDefault = true;
                                    String cardNumber = item.getNumber();
                                    viewModel.setCurrentCardID(item.getId());
                                    viewModel.setCurrentCardNumber(cardNumber);
                                    tvAddCreditCard.setText(cardNumber);
                                    // bookSummary runs at most once, because the loop stops at the
                                    // first default card.
                                    bookSummary();
                                    break;
                                }
                            }
                            if (!isCardDefault) {
                                hideLoading();
                            }
                        } else {
                            hideLoading();
                        }
                    } else {
                        hideLoading();
                    }
                } else {
                    hideLoading();
                }

            }

            @Override
            public void onFailure(Call<ResponsePayment> call, Throwable t) {
                hideLoading();
            }
        });
    }

    private void callApiGetPaymentList() {
        // Fills in only the default card. Failures, empty lists and lists without a default all
        // leave the current selection and label unchanged.
        CallApiService callApiService = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        Call<ResponsePayment> call = callApiService.getPaymentList(Asap.getInstance().getCurrentUser().getToken(), Asap.getInstance().getCurrentMemberGroup().getId() + "", "");
        call.enqueue(new Callback<ResponsePayment>() {
            @Override
            public void onResponse(Call<ResponsePayment> call, Response<ResponsePayment> response) {
                if (response.body() != null) {
                    if (response.body().isResult()) {
                        if (response.body().getData() != null && response.body().getData().size() != 0) {

                            for (PaymentItem item : response.body().getData()) {
                                if (item.getIsDefault().equals("Y")) {
                                    String cardNumber = item.getNumber();
                                    viewModel.setCurrentCardID(item.getId());
                                    viewModel.setCurrentCardNumber(cardNumber);
                                    tvAddCreditCard.setText(cardNumber);
                                    break;
                                }
                            }
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponsePayment> call, Throwable t) {

            }
        });
    }

    private void hideKeyboard(Activity activity) {
        // Any failure while hiding the keyboard is printed and swallowed, so the caller always
        // continues.
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            //Find the currently focused view, so we can grab the correct window token from it.
            View view = activity.getCurrentFocus();
            //If no view currently has focus, create a new one, just so we can grab a window token from it
            if (view == null) {
                view = new View(activity);
            }
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_CANCELED with an empty intent, so the caller gets no
        // transaction id.
        Intent returnIntent = new Intent();
        setResult(RESULT_CANCELED, returnIntent);
        finish();
    }

    @Override
    public void refreshMainMenuUser() {
        // Sends an in-process broadcast with the action "REFRESH_LOGIN". Only receivers registered
        // with LocalBroadcastManager for that action receive it.
        Intent intentRefreshMainLimo = new Intent("REFRESH_LOGIN");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intentRefreshMainLimo);
    }

}
