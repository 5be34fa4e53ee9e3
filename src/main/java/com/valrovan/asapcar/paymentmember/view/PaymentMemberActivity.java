/*
 * Runs the member voucher checkout screen: it shows a voucher's price, VAT and total, lets the
 * user pick or add a credit card, try a promo code, accept the policy and save the voucher.
 * Requests go through PaymentMemberViewModel, which also holds the login flag, token, chosen card,
 * voucher number and baseline prices, and results come back through the IView callbacks. Steps
 * that need login or a card start another activity and resume in onActivityResult by request code,
 * with the recorded current click deciding what follows a login.
 */
package com.valrovan.asapcar.paymentmember.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.MaterialDialog;
import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.OmiseAddCreditCardActivity;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.menuride.management.ManageFormatNumberKt;
import com.valrovan.asapcar.model.News;
import com.valrovan.asapcar.model.PaymentItem;
import com.valrovan.asapcar.model.ResponsePayment;
import com.valrovan.asapcar.model.User;
import com.valrovan.asapcar.newregister.NewLoginActivity;
import com.valrovan.asapcar.paymentmember.ViewAnimationUtils;
import com.valrovan.asapcar.paymentmember.interfaces.IPaymentMember;
import com.valrovan.asapcar.paymentmember.model.ResCheckPromoCodeModel;
import com.valrovan.asapcar.paymentmember.viewmodel.PaymentMemberViewModel;
import com.valrovan.asapcar.paymentmember.viewmodel.PaymentMemberViewModelFactory;
import com.valrovan.asapcar.shortterm.CreditListShortTermActivity;

import java.util.ArrayList;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentMemberActivity extends AppCompatActivity implements IPaymentMember.IView, IPaymentMember.INavigator, IPaymentMember.IApi {

    /**
     * Overlay shown while a request runs; showLoading and hideLoading null-check it.
     */
    private View loading;

    /**
     * Created in initObserve; the click handlers set in initView read it only when tapped, after
     * it exists.
     */
    private PaymentMemberViewModel viewModel;

    private Button btnOrder;
    private CheckBox rdPolicy;
    /**
     * tvCreditCard doubles as state: while its text equals the payment_member_add_credit_card
     * string, no card has been chosen, and the order and card taps branch on that.
     */
    private TextView tvCreditCard,tvAccService;
    /**
     * tvPriceNotVat and tvPrice both show the voucher price; tvVat and tvNet show VAT and total.
     */
    TextView tvPrice,tvVat,tvPriceNotVat;
    private TextView tvNet;
    private CheckBox ckPolicy;
    private EditText edPromoCode;
    private Button btnPromoCOde;
    /**
     * Voucher unwrapped from the VOUCHER_DATA extra, used only when the promotion list comes back
     * empty.
     */
    private News newsFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_member);

        // Order matters: initView finds the views that the observer and disableButtonOrder touch,
        // initObserve creates the view model and login state that apiGetPaymentList checks, and
        // disableButtonOrder then sets the order button to match the policy box.
        initView();
        initObserve();
        apiGetPaymentList();
        apiGetPromotion();
        disableButtonOrder();
    }

    @Override
    public void initView() {
        loading = findViewById(R.id.loading);

        CardView framBack = findViewById(R.id.frame_back);
        tvNet = findViewById(R.id.tvNet);
        tvPriceNotVat = findViewById(R.id.textView3);
        tvPrice = findViewById(R.id.textView12);
        tvVat = findViewById(R.id.textView14);

        framBack.setOnClickListener(v -> onBackPressed());
        TextView tvTork = findViewById(R.id.textView6);

        // Tapping the policy text opens the policy screen; a false result from
        // LimoTools.checkClickLastTime drops the tap, the same guard used on the other buttons.
        tvTork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LimoTools.checkClickLastTime()){
                    return;
                }
                apiGetPolicy();
            }
        });

        ckPolicy = findViewById(R.id.ckPolicy);

        // The policy box alone decides whether the order button can be tapped.
        ckPolicy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    enableButtonOrder();
                }else {
                    disableButtonOrder();
                }
            }
        });

        tvAccService = findViewById(R.id.tvAccService);

        btnOrder = findViewById(R.id.btnOrder);

        // With the policy unchecked, the tap only reveals tvAccService. Otherwise it records
        // ONCLICK_ORDER so a login result resumes with saving. A logged-in user with a card saves
        // at once, a guest with a card is sent to login (1002), and with no card a short toast is
        // shown.
        btnOrder.setOnClickListener(v -> {
            if (!LimoTools.checkClickLastTime()){
                return;
            }
            if (ckPolicy.isChecked()){
                tvAccService.setVisibility(View.INVISIBLE);
                viewModel.setCurrentClick("ONCLICK_ORDER");
                if (viewModel.getLogin()){
                    if (tvCreditCard.getText().equals(getResources().getString(R.string.payment_member_add_credit_card))) {
                        Toast.makeText(this, "กรุณาเลือกบัตรเครดิต", Toast.LENGTH_SHORT).show();
                    }else {
                        apiSaveVoucher();
                    }
                }else {
                    if (tvCreditCard.getText().equals(getResources().getString(R.string.payment_member_add_credit_card))) {
                        Toast.makeText(this, "กรุณาเลือกบัตรเครดิต", Toast.LENGTH_SHORT).show();
                    }else {
                        startActivityForResult(new Intent(this, NewLoginActivity.class),1002);
                    }
                }
            }else {
                tvAccService.setVisibility(View.VISIBLE);
            }
        });
        tvCreditCard = findViewById(R.id.tvCreditCard);

        // Records ONCLICK_ADD_CREDIT, then a guest goes to login (1002), a logged-in user with no
        // card goes to add a card (113), and one with a card goes to the card list (5555); each
        // result is handled in onActivityResult.
        tvCreditCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LimoTools.checkClickLastTime()){
                    return;
                }

                viewModel.setCurrentClick("ONCLICK_ADD_CREDIT");

                if (viewModel.getLogin()){
                    if (tvCreditCard.getText().equals(getResources().getString(R.string.payment_member_add_credit_card))) {
                        startActivityForResult(new Intent(PaymentMemberActivity.this, OmiseAddCreditCardActivity.class),113);
                    }else {
                        startActivityForResult(new Intent(PaymentMemberActivity.this, CreditListShortTermActivity.class),5555);
                    }
                }else {
                    startActivityForResult(new Intent(PaymentMemberActivity.this, NewLoginActivity.class),1002);
                }
            }
        });

        ImageView arrowDes = findViewById(R.id.ivArrowDes);
        ImageView arrowSummary = findViewById(R.id.ivArrowSummary);
        ConstraintLayout frameArrowDes = findViewById(R.id.frameArrowDes);
        TextView tvDetail = findViewById(R.id.tvDetail);

        // Toggles the description open or shut and keeps that state in the view model; both
        // branches turn the arrow by 180 degrees, so it flips with each tap.
        frameArrowDes.setOnClickListener(v -> {
            if (viewModel.getExpandDes()){
                viewModel.setExpandDes(false);
                ViewAnimationUtils.collapse(tvDetail);
                arrowDes.animate().rotationBy(180).setDuration(300).start();
            }else {
                viewModel.setExpandDes(true);
                ViewAnimationUtils.expand(tvDetail);
                arrowDes.animate().rotationBy(180).setDuration(300).start();
            }
        });

        edPromoCode = findViewById(R.id.edPromoCode);
        btnPromoCOde = findViewById(R.id.btnPromoCode);
        btnPromoCOde.setOnClickListener(v -> {
            if (!LimoTools.checkClickLastTime()){
                return;
            }
            // Only a non-empty code is sent; an empty field gives a toast and no request.
            if (!edPromoCode.getText().toString().isEmpty() && !edPromoCode.getText().toString().equals("")){
                apiCheckPromoCode();
            }else {
                Toast.makeText(this, "Please input promo code", Toast.LENGTH_SHORT).show();
            }

        });
    }

    @Override
    public void initObserve() {
        viewModel = ViewModelProviders.of(this, new PaymentMemberViewModelFactory(this)).get(PaymentMemberViewModel.class);
        viewModel.setAct(this);

        // A user already logged in at start gets the token, the login and firstLogin flags, and
        // the loading overlay, which apiGetPaymentListSuccess or apiGetPaymentListFail later
        // hides. A guest only gets firstLogin false, which onBackPressed reads.
        User userLogin = Asap.getInstance().getCurrentUser();
        if (userLogin != null) {
            viewModel.setToken(userLogin.getToken());
            viewModel.setLogin(true);
            viewModel.setFirstLogin(true);
            showLoading();
        }else {
            viewModel.setFirstLogin(false);
        }

        // Takes the first card marked isDefault Y and shows its number. With no such card the
        // label keeps the add-card prompt, so an order tap shows the toast until a card is chosen.
        viewModel.getListPayment().observe(this, paymentItems -> {
            for (int i = 0; i < paymentItems.size(); i++) {
                if (paymentItems.get(i).getIsDefault().equals("Y")){
                    viewModel.setCurrentCardID(paymentItems.get(i).getId());
                    viewModel.setCurrentCardNumber(paymentItems.get(i).getNumber());
                    tvCreditCard.setText(paymentItems.get(i).getNumber());
                    break;
                }
            }
        });

    }

    @Override
    public void initRecyclerView() {

    }

    @Override
    public void showLoading() {
        if (loading != null){
            loading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (loading != null){
            loading.setVisibility(View.GONE);
        }
    }

    /**
     * Disables the button only while the policy box is unchecked; with the box checked it
     * re-enables it, so the button always matches the box.
     */
    @Override
    public void disableButtonOrder() {
        if (ckPolicy.isChecked()){
            enableButtonOrder();
        }else {
            btnOrder.setEnabled(false);
            btnOrder.setBackgroundResource(R.drawable.bg_button_disable);
        }

    }

    @Override
    public void enableButtonOrder() {
        btnOrder.setEnabled(true);
        btnOrder.setBackgroundResource(R.drawable.radius_red_small);
    }

    /**
     * Users already logged in at start get the default back behaviour. Otherwise, a user who
     * logged in on this screen returns RESULT_OK to the caller, and a guest just finishes.
     */
    @Override
    public void onBackPressed() {
        if (viewModel.getFirstLogin()){
            super.onBackPressed();
        }else {
            if (viewModel.getLogin()){
                setResult(RESULT_OK);
                finish();
            }else {
                finish();
            }
        }
    }

    @Override
    public void apiGetPolicy() {
        // Opens the policy screen with an empty string argument under request code 4444 and slides
        // it in from the bottom; no request is made here.
        Intent intent = PolicyForPaymentMemberActivity.createIntent(this, "");
        startActivityForResult(intent, 4444);
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
    }

    @Override
    public void apiGetPaymentList() {
        // Guests have no token, so the list is requested only once logged in; onActivityResult
        // calls this again after a login.
        if (viewModel.getLogin()){
            viewModel.apiGetPaymentList();
        }
    }

    @Override
    public void apiSaveVoucher() {
        // The overlay and the disabled button stop a second tap from sending again; both save
        // callbacks re-enable the button.
        showLoading();
        btnOrder.setEnabled(false);
        // When getPromotionInitial is true, the baseline total is sent with no promo code;
        // otherwise the last news total is sent with the last applied code. parseDouble throws if
        // the total is not numeric.
        if (viewModel.getPromotionInitial()){
            viewModel.apiSaveVoucher(Double.parseDouble(viewModel.getNews().getTotal()),"1.0.50","");
        }else {
            viewModel.apiSaveVoucher(Double.parseDouble(viewModel.getLastNews().getTotal()),"1.0.50",viewModel.getLastApplyPromoCode());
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
    public void apiGetPromotion() {
        viewModel.apiGetPromotion();
    }

    @Override
    public void apiGetPromotionSuccess(ArrayList<News> data) {
        // With at least one promotion, the first entry fills the price labels and the voucher
        // number. A copy holding only its price, VAT and total becomes the baseline that
        // apiCheckPromoCodeFail restores.
        if (data.size() > 0){
            tvPriceNotVat.setText("฿"+String.valueOf(ManageFormatNumberKt.setStringCommasAndDigit(Double.parseDouble(data.get(0).getPrice()))));
            tvPrice.setText("฿"+String.valueOf(ManageFormatNumberKt.setStringCommasAndDigit(Double.parseDouble(data.get(0).getPrice()))));
            tvVat.setText("฿"+String.valueOf(ManageFormatNumberKt.setStringCommasAndDigit(Double.parseDouble(data.get(0).getVat()))));
            tvNet.setText("฿"+String.valueOf(ManageFormatNumberKt.setStringCommasAndDigit(Double.parseDouble(data.get(0).getTotal()))));
            viewModel.setVoucherNo(data.get(0).getVoucherNo());

            News date = new News();
            date.setPrice(data.get(0).getPrice());
            date.setVat(data.get(0).getVat());
            date.setTotal(data.get(0).getTotal());
            viewModel.setNews(date);
        }else {
            // An empty list falls back to the voucher passed in the VOUCHER_DATA extra; with no
            // extras, the labels and voucher number stay unset.
            Bundle bundle = this.getIntent().getExtras();

            if (bundle != null) {
                newsFrom = (News) Parcels.unwrap(bundle.getParcelable("VOUCHER_DATA"));
                viewModel.setNews(newsFrom);
                tvPriceNotVat.setText("฿"+String.valueOf(ManageFormatNumberKt.setStringCommasAndDigit(Double.parseDouble(newsFrom.getPrice()))));
                tvPrice.setText("฿"+String.valueOf(ManageFormatNumberKt.setStringCommasAndDigit(Double.parseDouble(newsFrom.getPrice()))));
                tvVat.setText("฿"+String.valueOf(ManageFormatNumberKt.setStringCommasAndDigit(Double.parseDouble(newsFrom.getVat()))));
                tvNet.setText("฿"+String.valueOf(ManageFormatNumberKt.setStringCommasAndDigit(Double.parseDouble(newsFrom.getTotal()))));
                viewModel.setVoucherNo(newsFrom.getVoucherNo());
            }
        }
    }

    @Override
    public void apiGetPromotionFail(String code, String message) {

    }

    @Override
    public void apiGetPolicySuccess() {

    }

    @Override
    public void apiGetPolicyFail() {

    }

    @Override
    public void apiCheckPromoCode() {
        showLoading();
        // Sends the app language, the typed code and the voucher number set by
        // apiGetPromotionSuccess.
        viewModel.apiCheckPromoCode(Asap.getInstance().getlanguageApp(), edPromoCode.getText().toString(),viewModel.getVoucherNo());
    }

    @Override
    public void apiCheckPromoCodeSuccess(ResCheckPromoCodeModel data) {
        hideLoading();
        // Only the labels change, taken from the first entry of the response; the promo field
        // keeps the code.
        tvPriceNotVat.setText("฿"+String.valueOf(ManageFormatNumberKt.setStringCommasAndDigit(Double.parseDouble(data.getData().get(0).getPrice()))));
        tvPrice.setText("฿"+String.valueOf(ManageFormatNumberKt.setStringCommasAndDigit(Double.parseDouble(data.getData().get(0).getPrice()))));
        tvVat.setText("฿"+String.valueOf(ManageFormatNumberKt.setStringCommasAndDigit(Double.parseDouble(data.getData().get(0).getVat()))));
        tvNet.setText("฿"+String.valueOf(ManageFormatNumberKt.setStringCommasAndDigit(Double.parseDouble(data.getData().get(0).getTotal()))));
    }

    @Override
    public void apiCheckPromoCodeFail(String code, String message) {
        // Restores the baseline prices kept by apiGetPromotionSuccess, clears the rejected code
        // and shows the server message.
        tvPriceNotVat.setText("฿"+String.valueOf(ManageFormatNumberKt.setStringCommasAndDigit(Double.parseDouble(viewModel.getNews().getPrice()))));
        tvPrice.setText("฿"+String.valueOf(ManageFormatNumberKt.setStringCommasAndDigit(Double.parseDouble(viewModel.getNews().getPrice()))));
        tvVat.setText("฿"+String.valueOf(ManageFormatNumberKt.setStringCommasAndDigit(Double.parseDouble(viewModel.getNews().getVat()))));
        tvNet.setText("฿"+String.valueOf(ManageFormatNumberKt.setStringCommasAndDigit(Double.parseDouble(viewModel.getNews().getTotal()))));
        edPromoCode.setText("", TextView.BufferType.EDITABLE);
        hideLoading();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void goToSelectCreditCard() {

    }

    @Override
    public void apiSaveVoucherSuccess(String message) {
        enableButtonOrder();
        hideLoading();
        showDialogSaveVoucher(true,message);
    }

    @Override
    public void apiSaveVoucherFail(String code, String message) {
        hideLoading();
        enableButtonOrder();
        showDialogSaveVoucher(false, message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 5555: the card chosen from the list arrives as a PaymentItem under extra_Obj and
        // becomes the current card; a cancel or a missing item leaves the card unchanged.
        if (requestCode == 5555 && resultCode == RESULT_OK && data != null) {
            PaymentItem paymentItem = (PaymentItem) data.getSerializableExtra("extra_Obj");
            if (paymentItem != null) {
                int creditIdPos = paymentItem.getId();
                String creditCardNoPos = paymentItem.getNumber();
                viewModel.setCurrentCardID(creditIdPos);
                viewModel.setCurrentCardNumber(creditCardNoPos);
                tvCreditCard.setText(creditCardNoPos);
            }
        }

        // Request 1002: after a login the token and login flag are set, then the pending action
        // resumes. ONCLICK_ADD_CREDIT reloads the card list; any other recorded click, such as
        // ONCLICK_ORDER, saves the voucher.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            viewModel.setToken(Asap.getInstance().getCurrentUser().getToken());
            viewModel.setLogin(true);
            if (viewModel.getCurrentClick().equals("ONCLICK_ADD_CREDIT")){
                apiGetPaymentList();
            }else {
                apiSaveVoucher();
            }
        }
        // Request 113: after a card is added, the list is fetched again so the default card is
        // shown.
        if (requestCode == 113) {
            if (resultCode == RESULT_OK){
                callApiGetPaymentList();
            }
        }
    }

    private void showDialogSaveVoucher(boolean isConfirm, String description){
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_save_voucher,true)
                .build();

        //set View
        View view = dialog.getCustomView();

        //set dialog Transparency
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Not cancelable, so only tvConfirm can close it.
        dialog.setCancelable(false);

        //set padding
        view.setPadding(0, 0, 0, 0);

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);

        // On success the dialog shows a fixed string, and confirm also finishes the screen. On
        // failure it shows the server message, and confirm only dismisses the dialog, leaving the
        // screen open for another try.
        if (isConfirm){
            tvTitle.setText(getResources().getString(R.string.payment_member_payment_success));
        }
        else{
            tvTitle.setText(description);
        }

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isConfirm){
                    dialog.dismiss();
                    finish();
                }else {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }


    private void callApiGetPaymentList() {
        // Builds the group id as a string by concatenation and sends an empty packageType; this
        // goes straight to CallApiService rather than through the view model.
        String memberGroupId = ""+Asap.getInstance().getCurrentMemberGroup().getId();
        ApiControlBaseService.call().retrofit().create(CallApiService.class)
                .getPaymentList(
                        Asap.getInstance().getCurrentUser().getToken(),
                        memberGroupId,
                        "")
                .enqueue(new Callback<ResponsePayment>() {
                    @Override
                    public void onResponse(Call<ResponsePayment> call, Response<ResponsePayment> response) {
                        // Only a non-null body with isResult true is used. The first card marked Y
                        // becomes current, and if none is marked the label stays as it was; other
                        // bodies are logged.
                        if (response.body() != null && response.body().isResult()) {
                            if (response.body().getData() != null && response.body().getData().size() != 0) {
                                String credit;

                                for (PaymentItem paymentItem : response.body().getData()) {
                                    if (paymentItem.getIsDefault().equals("Y")) {
                                        credit = paymentItem.getNumber();
                                        viewModel.setCurrentCardID(paymentItem.getId());
                                        viewModel.setCurrentCardNumber(credit);
                                        tvCreditCard.setText(credit);
                                        break;
                                    }
                                }
                            }

                        } else {
                            Log.e("Error", "GetPaymentList body :: " + response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponsePayment> call, Throwable t) {

                    }
                });
    }
}
