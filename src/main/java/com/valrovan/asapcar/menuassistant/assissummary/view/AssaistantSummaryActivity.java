/*
 * Shows the booking summary for an assistant service, lets the user apply a promo code, choose a
 * credit card and accept the policy, then saves the transaction and returns the trip ID to the
 * calling screen. onCreate builds the views and then the view model, unpacks three parcels from
 * the intent, fills the screen through setData, and loads cards if a user is logged in. Prices,
 * login state and the selected card are kept in the view model, while the data field holds the
 * latest ride data. Child screens for login, card list, adding a card and the policy report back
 * through onActivityResult by request code.
 */
package com.valrovan.asapcar.menuassistant.assissummary.view;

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
import com.valrovan.asapcar.menuassistant.assissummary.interfaces.IAssisSummary;
import com.valrovan.asapcar.menuassistant.assissummary.viewmodel.AssistantSummaryViewModel;
import com.valrovan.asapcar.menuassistant.assissummary.viewmodel.AssistantSummaryViewModelFactory;
import com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel;
import com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel;
import com.valrovan.asapcar.menuride.bookcarride.view.PolicyForPublicActivity;
import com.valrovan.asapcar.menuride.management.ManageFormatNumberKt;
import com.valrovan.asapcar.menuride.ridesummary.model.ResPromoCodeModel;
import com.valrovan.asapcar.menuride.ridesummary.model.SummaryTransactionModel;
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

/**
 * Request methods show the loading overlay and their callbacks hide it. The one exception is a
 * promo-driven apiTransaction2Success, which leaves the overlay up and chains into
 * apiCheckPromoCOde.
 */
public class AssaistantSummaryActivity extends AppCompatActivity implements IAssisSummary {
    private AssistantSummaryViewModel viewModel;
    /**
     * Ride data from the "key_ride_summary" extra, replaced each time apiTransaction2Success runs;
     * setData and apiBook read it without a null check.
     */
    private ResBookRideModel.Data data;
    /**
     * The overlay can be null if the layout lacks R.id.loading, so the show and hide methods check
     * for null before changing its visibility.
     */
    private View loading;
    private TextView tvCarModel, tvFare, tvFreeDistance, tvPolicy1, tvPolicy2, tvPolicy3, tvTitleDiscount,
            tvUnitDiscount, tvRental, tvDiscount, tvTotal, tvMemberPrice,tvAddCreditCard;
    private EditText edPromoCode;
    private Button btnPromoCOde, btnBook;
    /**
     * Request code for a login started from apiBook when no user exists; a successful result
     * resumes the save through bookSummary.
     */
    private final int RC_LOGIN_BOOK = 8888;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_summary);
        // initView must run first so that tvAddCreditCard exists before the payment observer set
        // up in initObserve writes to it. Both must run before setData, which reads the view
        // model.
        initView();
        initObserve();

        // Without extras, setData is skipped, so data stays null and the views keep their layout
        // defaults.
        Bundle bundel = getIntent().getExtras();
        if (bundel != null) {
            ResListServiceAssistantModel.Data resData = Parcels.unwrap(bundel.getParcelable("bundle_service_assis"));
            // The assistant data must be stored before setData, because setData reads its labels
            // through getDataAssistant.
            viewModel.setDataServiceAssistand(resData);
            data = Parcels.unwrap(bundel.getParcelable("key_ride_summary"));
            SummaryTransactionModel transaction = Parcels.unwrap(bundel.getParcelable("key_ride_summary_transaction"));
            viewModel.setObj(transaction);

            setData();
        }
        // Called in every case, but it only reaches the server when initObserve found a logged-in
        // user.
        apiGetPaymentList();

    }


    /**
     * Copies the assistant labels and ride fields into the views, then moves rental, discount and
     * total into the view model and shows those view model values. A field holding an empty string
     * is skipped, so the view model keeps its earlier value. A non-numeric string makes
     * Double.parseDouble throw NumberFormatException.
     */
    private void setData() {
        ((TextView) findViewById(R.id.textView9)).setText(viewModel.getDataAssistant().getTextTwo1());
        ((TextView) findViewById(R.id.textView17)).setText(viewModel.getDataAssistant().getTextTwo2());

        ((TextView) findViewById(R.id.textView18)).setText(viewModel.getDataAssistant().getTextThree1());

        ((TextView) findViewById(R.id.textView20)).setText(viewModel.getDataAssistant().getTextThree2());
        // This class only ever sets these views to GONE, so once hidden they stay hidden even when
        // setData runs again.
        if(!viewModel.getDataAssistant().getIsShowText3()){
            findViewById(R.id.textView18).setVisibility(View.GONE);
            findViewById(R.id.tvFreeDistance).setVisibility(View.GONE);
            findViewById(R.id.textView20).setVisibility(View.GONE);
        }


        tvMemberPrice.setText(data.getTextMemberPrice());
        tvCarModel.setText(data.getCarName());

        // Fare and free distance are parsed without an empty check, so both strings must hold
        // numbers.
        tvFare.setText(ManageFormatNumberKt.setStringCommasAndDigit(Double.parseDouble(data.getFarePrice())));
        tvFreeDistance.setText(ManageFormatNumberKt.setStringCommasAndDigit(Double.parseDouble(data.getFreeDistance())));
        tvPolicy1.setText(data.getFarePoilcy());
        tvPolicy2.setText(data.getPaymentPolicy());
        tvPolicy3.setText(data.getCancelPolicy());

        // The promo field is overwritten only by a non-empty server value; otherwise the user's
        // typed text stays.
        if (!data.getPromoCode().equals(""))
            edPromoCode.setText(data.getPromoCode(), TextView.BufferType.EDITABLE);
        if (!data.getRental().equals(""))
            viewModel.setRental(Double.parseDouble(data.getRental()));
        // The discount row appears only for a positive value. For example, "50" sets the discount
        // to 50 and shows the row, while "0" or "" hides the row and leaves the stored discount as
        // it was.
        if (!data.getDiscount().equals("") && Double.parseDouble(data.getDiscount()) > 0) {
            viewModel.setDiscount(Double.parseDouble(data.getDiscount()));
            showDiscount();
        } else {
            hideDiscount();
        }
        if (!data.getTotal().equals(""))
            viewModel.setTotal(Double.parseDouble(data.getTotal()));
        // bookSummary reads this stored ID, whereas apiBook reads data.getTransactionId()
        // directly.
        viewModel.setTransactionID(data.getTransactionId());


        // The view model values are displayed rather than the raw strings, so a skipped empty
        // field shows the previous amount.
        tvRental.setText(ManageFormatNumberKt.setStringCommasAndDigit(viewModel.getRental()));
        tvDiscount.setText(ManageFormatNumberKt.setStringCommasAndDigit(viewModel.getDiscount()));
        tvTotal.setText(ManageFormatNumberKt.setStringCommasAndDigit(viewModel.getTotal()));

    }




    /**
     * Builds the view model with this activity passed to its factory, then seeds login state from
     * the current user. When no user exists, only firstLogin is set to false and login keeps the
     * view model's default.
     */
    @Override
    public void initObserve() {
        viewModel = ViewModelProviders.of(this,
                new AssistantSummaryViewModelFactory(this)).get(AssistantSummaryViewModel.class);
        viewModel.setAct(this);
        User user = Asap.getInstance().getCurrentUser();
        if (user != null) {
            viewModel.setToken(user.getToken());
            viewModel.setLogin(true);
            viewModel.setFirstLogin(true);

        } else {
            viewModel.setFirstLogin(false);
        }

        // Makes the first card flagged isDefault "Y" the current card and shows its number. If no
        // card is flagged, or the list is empty, the card label is left unchanged.
        viewModel.getListPayment().observe(this, payment -> {
            for (int i = 0; i < payment.size(); i++) {
                if (payment.get(i).getIsDefault().equals("Y")) {
                    viewModel.setCurrentCardID(payment.get(i).getId());
                    viewModel.setCurrentCardNumber(payment.get(i).getNumber());
                    tvAddCreditCard.setText(payment.get(i).getNumber());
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

        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Throughout this screen, a tap is dropped when LimoTools.checkClickLastTime returns
        // false.
        findViewById(R.id.textView37).setOnClickListener(v -> {
            if (!LimoTools.checkClickLastTime())
                return;
            apiGetPolicy();
        });

        CheckBox chkPolicy = findViewById(R.id.chkPolicy);
        // The book button is enabled and turned red only while the policy box is checked, and
        // unchecking turns it grey and disabled again.
        chkPolicy.setOnClickListener(v -> {
            if (chkPolicy.isChecked()) {
                btnBook.setEnabled(true);
                btnBook.setBackgroundResource(R.drawable.radius_red);
            } else {
                btnBook.setEnabled(false);
                btnBook.setBackgroundResource(R.drawable.radius_grey);
            }

        });

        tvAddCreditCard = findViewById(R.id.tvAddCreditCard);
        // The label text doubles as state. While it shows the add-credit string, a tap opens the
        // add-card screen (113); once a card number is shown, a tap opens the card list (5555). A
        // logged-out user goes to login (1002) instead.
        tvAddCreditCard.setOnClickListener(v -> {
            if (!LimoTools.checkClickLastTime())
                return;
            if (viewModel.getLogin()) {
                if (tvAddCreditCard.getText().equals(getResources().getString(R.string.ride_summary_label_add_credit)))
                {
                    startActivityForResult(new Intent(this,OmiseAddCreditCardActivity.class),113);
                } else {
                    startActivityForResult(new Intent(this, CreditListShortTermActivity.class), 5555);
                }



            } else {
                startActivityForResult(new Intent(this, NewLoginActivity.class), 1002);
            }
        });

        btnPromoCOde = findViewById(R.id.btnPromoCode);
        // Refreshes the ride first with fromPromoCode true; the promo check itself runs from
        // apiTransaction2Success once the refresh arrives.
        btnPromoCOde.setOnClickListener(v -> {
            if (!LimoTools.checkClickLastTime())
                return;
            apiTransaction2(true);
        });

        btnBook = findViewById(R.id.btnBook);
        btnBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!LimoTools.checkClickLastTime())
                    return;
                // Booking is blocked with a short toast while no card is selected, which the code
                // detects as the label still showing the add-credit string.
                if (tvAddCreditCard.getText().equals(getResources().getString(R.string.ride_summary_label_add_credit))) {
                    Toast.makeText(AssaistantSummaryActivity.this, "กรุณาเลือกบัตรเครดิต", Toast.LENGTH_SHORT).show();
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
        // Sends an empty token when logged out, and the code text untrimmed, unlike
        // apiTransaction2, which trims it.
        viewModel.apiPromoCode(user != null ? user.getToken() : "", edPromoCode.getText().toString());
    }

    @Override
    public void apiCheckPromoCOdeSuccess(ArrayList<ResPromoCodeModel.Data> datas) {

        hideLoading();

        hideKeyboard(this);

        // Only the first returned entry's discount is applied. A null or empty list resets the
        // discount to 0 and shows "0.0" without number formatting.
        if (datas != null && datas.size() > 0) {
            viewModel.setDiscount(Double.parseDouble(datas.get(0).getDiscount()));
            tvDiscount.setText(ManageFormatNumberKt.setStringCommasAndDigit(viewModel.getDiscount()));
            showDiscount();
        } else {
            hideDiscount();
            viewModel.setDiscount(0.0);
            tvDiscount.setText(String.valueOf(0.0));
        }

        // The total is recomputed from the stored rental; for example, rental 1200 with discount
        // 200 shows 1000.
        calculatePromoCode();


        tvTotal.setText(ManageFormatNumberKt.setStringCommasAndDigit(viewModel.getTotal()));

    }

    @Override
    public void apiCheckPromoCOdeFail(String code, String fail) {
        hideLoading();
        Toast.makeText(this, "Error Code : " + code + " " + fail, Toast.LENGTH_SHORT).show();
    }

    /**
     * Saves using data's transaction ID and the current card ID. With no user, login opens under
     * RC_LOGIN_BOOK and the overlay stays shown while that screen is open.
     */
    @Override
    public void apiBook() {
        showLoading();

        User user = Asap.getInstance().getCurrentUser();

        if (user != null) {
            viewModel.apiSaveTransaction(user.getToken(),
                    data.getTransactionId(),
                    viewModel.getCurrentCardID(),
                    edPromoCode.getText().toString(),
                    "1.0.50");

        } else {
            startActivityForResult(new Intent(this, NewLoginActivity.class), RC_LOGIN_BOOK);
        }
    }

    /**
     * Hands the new trip ID back to the caller under "tripTransactionIdInsert" with RESULT_OK,
     * then closes.
     */
    @Override
    public void apiBookSuccess(String message, int tripTrsinsID) {
        hideLoading();

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.putExtra("tripTransactionIdInsert", tripTrsinsID);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
    @Override
    public void apiBookFail(String code, String fail) {
        hideLoading();
        Toast.makeText(this, "Error Code : " + code + " " + fail, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void apiGetPaymentList() {
        // Logged-out users get no request and no overlay.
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

    /**
     * Makes no network call; it only opens the policy screen with an empty argument and slides it
     * in from the bottom. onActivityResult has no branch for 4444.
     */
    @Override
    public void apiGetPolicy() {
        Intent intent = PolicyForPublicActivity.createIntent(this, "");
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
        // Code 5555 means a card was picked from the list. It becomes the current card only if the
        // "extra_Obj" extra holds a PaymentItem.
        if (requestCode == 5555 && resultCode == RESULT_OK) {
            if (data != null) {
                PaymentItem paymentItem = (PaymentItem) data.getSerializableExtra("extra_Obj");
                if (paymentItem != null) {
                    int creditCardID = paymentItem.getId();
                    String creditCardNumber = paymentItem.getNumber();
                    viewModel.setCurrentCardID(creditCardID);
                    viewModel.setCurrentCardNumber(creditCardNumber);
                    tvAddCreditCard.setText(creditCardNumber);
                }
            }
        }

        // Code 1002 means login came from the card label. The code stores the token, reloads
        // cards, refreshes the ride without a promo check and broadcasts a menu refresh. After
        // RESULT_OK it assumes getCurrentUser is non-null.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            viewModel.setToken(Asap.getInstance().getCurrentUser().getToken());
            viewModel.setLogin(true);
            apiGetPaymentList();
            apiTransaction2(false);
            refreshMainMenuUser();
        }

        // Code 113 means a card was just added; the list is reloaded so the default card gets
        // selected.
        if (requestCode == 113 && resultCode == RESULT_OK) {
            callApiGetPaymentList();

        }

        // Code RC_LOGIN_BOOK means login came from booking, so the save resumes directly after the
        // token is stored.
        if (requestCode == RC_LOGIN_BOOK && resultCode == RESULT_OK) {
            viewModel.setToken(Asap.getInstance().getCurrentUser().getToken());
            viewModel.setLogin(true);

            bookSummary();
            refreshMainMenuUser();
        }


    }

    /**
     * A card ID of 0 means no card is selected. In that case the default card is fetched first and
     * the booking follows in that request's callback.
     */
    private void setPaymentForBook() {
        if (viewModel.getCurrentCardID() == 0) {
            apiGetPaymentListForBook();
        } else {
            bookSummary();
        }
    }
    /**
     * Requires a logged-in user, and uses the transaction ID that setData stored in the view
     * model.
     */
    private void bookSummary() {
        User user = Asap.getInstance().getCurrentUser();
        viewModel.apiSaveTransaction(user.getToken(),
                viewModel.getTransactionID(),
                viewModel.getCurrentCardID(),
                edPromoCode.getText().toString(),
                "1.0.50");
    }

    @Override
    public void apiTransaction2(boolean fromPromoCode) {
        showLoading();
        User user = Asap.getInstance().getCurrentUser();
        // The trimmed promo code goes with the request, and fromPromoCode is passed along for the
        // success callback.
        viewModel.apiTransaction2(fromPromoCode, user != null ? user.getToken() : "", edPromoCode.getText().toString().trim());
    }

    @Override
    public void apiTransaction2Success(ResBookRideModel.Data resData , boolean fromPromoCode) {
        // Re-rendering with the server's ride data resets the prices before any promo discount is
        // applied. In the promo case the overlay is left up and apiCheckPromoCOde shows it again,
        // then hides it on its own result.
        data = resData;
        setData();

        if (fromPromoCode) {
            apiCheckPromoCOde();
        } else {
            hideLoading();
        }

    }

    @Override
    public void apiTransaction2Fail(String code, String fail) {
        hideLoading();
        Toast.makeText(this, code + " " + fail, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {

        // Fades the overlay in over 200 ms as it becomes visible.
        YoYo.with(Techniques.FadeIn).duration(200)
                .playOn(loading);

        if (loading != null)
            loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        if (loading != null)
            loading.setVisibility(View.GONE);
    }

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
        // The result is not clamped at zero: rental 500 with discount 800 gives a total of -300.
        viewModel.setTotal(viewModel.getRental() - viewModel.getDiscount());
    }



    /**
     * Calls the payment-list endpoint directly with the member group ID as a string and an empty
     * third argument, so both the current user and the member group must be non-null. On finding a
     * default card it selects that card and books, leaving the overlay for the save result;
     * otherwise it only hides the overlay.
     */
    private void apiGetPaymentListForBook() {

        CallApiService service = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        Call<ResponsePayment> call = service.getPaymentList(Asap.getInstance().getCurrentUser().getToken(), Asap.getInstance().getCurrentMemberGroup().getId() + "", "");
        call.enqueue(new Callback<ResponsePayment>() {
            @Override
            public void onResponse(Call<ResponsePayment> call, Response<ResponsePayment> response) {

                // The body must exist and report a true result flag before the card data is used.
                if (response.body() != null && response.body().isResult()) {


                    if (response.body().getData() != null && response.body().getData().size() != 0) {

                        boolean hasData = false;

                        for (PaymentItem paymentItem : response.body().getData()) {
                            if (paymentItem.getIsDefault().equals("Y")) {
                                hasData = true;

                                int id = paymentItem.getId();
                                String number = paymentItem.getNumber();
                                viewModel.setCurrentCardID(id);
                                viewModel.setCurrentCardNumber(number);
                                tvAddCreditCard.setText(number);
                                bookSummary();


                                break;
                            }
                        }

                        // With no default card, loading stops and no booking is made.
                        if (!hasData) {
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

    /**
     * Runs the same request as apiGetPaymentListForBook but only selects the default card, with no
     * overlay and no booking. Failures and empty lists leave the current selection unchanged.
     */
    private void callApiGetPaymentList() {

        CallApiService service = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        Call<ResponsePayment> call = service.getPaymentList(Asap.getInstance().getCurrentUser().getToken(), Asap.getInstance().getCurrentMemberGroup().getId() + "", "");
        call.enqueue(new Callback<ResponsePayment>() {
            @Override
            public void onResponse(Call<ResponsePayment> call, Response<ResponsePayment> response) {

                if (response.body() != null && response.body().isResult()) {

                    if (response.body().getData() != null && response.body().getData().size() != 0) {
                        for (PaymentItem paymentItem : response.body().getData()) {
                            if (paymentItem.getIsDefault().equals("Y")) {
                                String number = paymentItem.getNumber();
                                viewModel.setCurrentCardID(paymentItem.getId());
                                viewModel.setCurrentCardNumber(number);
                                tvAddCreditCard.setText(number);
                                break;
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
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            View view = activity.getCurrentFocus();
            // With nothing focused, a new unattached View is used as the fallback token source.
            // Any exception is printed and swallowed, so hiding the keyboard never interrupts the
            // promo flow.
            if (view == null) view = new View(activity);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        // Both the system back button and btnBack end the screen with RESULT_CANCELED and an empty
        // intent.
        setResult(Activity.RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    public void refreshMainMenuUser() {
        // The "REFRESH_LOGIN" action goes out through LocalBroadcastManager, so only receivers
        // registered in this app process get it.
        Intent intent = new Intent("REFRESH_LOGIN");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
