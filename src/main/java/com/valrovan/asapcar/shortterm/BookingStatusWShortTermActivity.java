/*
 * Shows a short-term rental booking that is waiting for payment, keeps it refreshed through a view
 * model, and charges the chosen card. Loading runs as a chain of callbacks: setData asks for the
 * trip info, afterCheckTripInfo asks for the options, and afterCheckTripOption asks for the user's
 * cards only while no card is chosen. After that, updateValue fills the screen and a ten-second
 * timer starts the chain again. The booking button stops the timer and commits payment;
 * afterPayment leads through an optional tax-invoice question to a final option fetch, which opens
 * the tax invoice or slip screen and closes this one.
 */
package com.valrovan.asapcar.shortterm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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

import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.limousine.management.GlideLibJava;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.model.PaymentItem;
import com.valrovan.asapcar.model.User;
import com.valrovan.asapcar.shortterm.model.STSaveOption;
import com.valrovan.asapcar.shortterm.model.STTripDetail;
import com.valrovan.asapcar.shortterm.model.STTripStatus;
import com.valrovan.asapcar.shortterm.viewmodel.StatusWShortTermViewModel;
import com.valrovan.asapcar.shortterm.viewmodel.StatusWShortTermViewModelFactory;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class BookingStatusWShortTermActivity extends AppCompatActivity implements IBookingStatusW {
    private ImageView img;
    private View loading;
    private TextView textTitle;
    private TextView person;
    private TextView bag;
    private TextView gear;
    private TextView cc;
    private TextView pickupTime;
    private TextView pickupLocation;
    private TextView returnTime;
    private TextView returnLocation;
    private EditText note;
    private View creditLayout;
    private TextView creditCard;
    private TextView costSubTotalValue;
    private TextView costVat;
    private TextView costTotalValue;
    private Button booking;
    private LinearLayout optionDynamicLayout;

    /**
     * String copies of the pickup and return location id, name and coordinates, rewritten from
     * dataTripInfo on every updateValue call.
     */
    private String mCurrentIDPickup;
    private String mCurrentNamePickup;
    private String mCurrentIDReturn;
    private String mCurrentNameReturn;
    private String mCurrentLatPickup;
    private String mCurrentLngPickup;
    private String mCurrentLatReturn;
    private String mCurrentLngReturn;

    private StatusWShortTermViewModel viewModel ;

    private User currentUser ;
    private STTripStatus.Data dataTripStatus ;
    private STTripDetail.Data dataTripInfo ;
    /**
     * Extra options of the trip as last fetched; an empty fetch leaves the earlier entries in
     * place, and updateValue sums their prices into the subtotal.
     */
    private ArrayList<STSaveOption.Data> optionListModel = new ArrayList<>();

    /**
     * Card id 0 means no card is chosen: the booking button then only shows a prompt, and each
     * options callback fetches the card list again.
     */
    private int currentCardID = 0 ;
    private String currentCardNo = "" ;
    /**
     * Set when the booking button is pressed: true for a zero total, so after payment the
     * tax-invoice question is skipped and the slip opens directly.
     */
    private boolean commitSkipInvoice = false ;
    /**
     * Total including VAT, written by updateValue and read by the booking button to decide
     * commitSkipInvoice.
     */
    private double totalPrice = 0 ;


    // CountDown
    private boolean countDownTimerUpdateIsRunning ;
    /**
     * Ten-second timer with one-second ticks that drives the periodic refresh; onTick marks it as
     * running, and the start and cancel helpers check that flag before cancelling.
     */
    private CountDownTimer timerUpdate = new CountDownTimer(10000, 1000) {
        public void onTick(long millisUntilFinished) {
            Log.i("TAG","Second = " + millisUntilFinished);
            countDownTimerUpdateIsRunning = true;
        }

        public void onFinish() {
            // time out -> refresh trip info
            countDownTimerUpdateIsRunning = false;
            // Skipped while the activity is finishing, so a timer that ends during the hand-off to
            // the next screen or on exit starts no new fetch.
            if(!isFinishing()){
                showLoading();
                viewModel.apiGetTripInfo(currentUser.getToken(),dataTripStatus.getTransactionId());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());

        setContentView(R.layout.activity_short_term_booking_status_w);
        currentUser = Asap.getInstance().getCurrentUser();
        // initView must come first, because it creates viewModel and setData uses it straight
        // away.
        initView();
        setData();
    }

    @Override
    public void setData() {
        // Both trip objects come from the launching screen as serializable extras; with no extras
        // there is nothing to show, so the screen closes.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
           dataTripStatus = (STTripStatus.Data) bundle.getSerializable("STATUS_KEY_TRIP");
           dataTripInfo = (STTripDetail.Data) bundle.getSerializable("STATUS_KEY_TRIP_INFO");
            showLoading();
            // The trip detail passed in is only a starting value; this fetch brings fresh data
            // back through afterCheckTripInfo and starts the rest of the load chain.
            viewModel.apiGetTripInfo(currentUser.getToken(),dataTripStatus.getTransactionId());
        } else {
            finish();
        }
    }

    /**
     * Copies the current trip detail into the views and recomputes the cost block from
     * optionListModel; the subtotal is only the sum of the option prices.
     */
    private void updateValue(){

        mCurrentIDPickup = dataTripInfo.getStartLocationId()+"";
        mCurrentNamePickup = dataTripInfo.getStartLocationName();
        mCurrentLatPickup = dataTripInfo.getStartLat()+"";
        mCurrentLngPickup = dataTripInfo.getStartLng()+"";
        mCurrentIDReturn = dataTripInfo.getReturnLocationId()+"";
        mCurrentNameReturn = dataTripInfo.getReturnLocationName();
        mCurrentLatReturn = dataTripInfo.getReturnLat()+"";
        mCurrentLngReturn = dataTripInfo.getReturnLng()+"";

        GlideLibJava.setGlideImageNoType(this, dataTripInfo.getCarImage(), img);
        textTitle.setText(dataTripInfo.getCarName());
        person.setText(dataTripInfo.getNumberPeople()+"");
        bag.setText(dataTripInfo.getNumberBag());
        gear.setText(dataTripInfo.getGear());
        cc.setText(dataTripInfo.getNumberCC()+"");

        pickupTime.setText(dataTripInfo.getPickupDatetime());
        pickupLocation.setText(mCurrentNamePickup);
        returnTime.setText(dataTripInfo.getReturnDatetime());
        returnLocation.setText(mCurrentNameReturn);

        DecimalFormat decimalFormat = new DecimalFormat("#,###,##0.00");

        note.setText(dataTripInfo.getNote());

        double price = 0 ;
        if(!optionListModel.isEmpty()) {
            // Old rows are removed before new ones are inflated, so repeated refreshes do not
            // stack duplicates; with an empty list the old rows stay as they are and the price
            // stays 0.
            optionDynamicLayout.removeAllViewsInLayout();
            for (int i = 0; i < optionListModel.size(); i++) {
                View optionItem = ((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.view_option_item_st, null);
                TextView option_title = optionItem.findViewById(R.id.option_title);
                TextView option_value = optionItem.findViewById(R.id.cost_option_value);
                option_title.setText(optionListModel.get(i).getDescript1());
                option_value.setText( decimalFormat.format(Float.parseFloat(optionListModel.get(i).getTotalPrice() + "")) + "฿");

                price = price + optionListModel.get(i).getTotalPrice()  ;

                optionDynamicLayout.addView(optionItem);
            }
        }

        // VAT 7%
        float subTotal = Float.parseFloat(price + "");
        // VAT is 7% of the option subtotal, computed in float: options priced 100 and 200 give a
        // subtotal of 300, VAT of 21 and a total of 321, shown as 300.00฿, 21.00฿ and 321.00฿ by
        // the #,###,##0.00 pattern.
        float vat = (Float.parseFloat("0.07") * subTotal);
        float totalCost = subTotal + vat  ;
        // The total is kept as a double so the booking button can tell a zero total from a
        // positive one.
        totalPrice = Double.parseDouble(totalCost + "") ;
        costSubTotalValue.setText(decimalFormat.format(Float.parseFloat(price +"")) + "฿");

        costVat.setText(decimalFormat.format( vat) + "฿");
        costTotalValue.setText(decimalFormat.format(totalCost)  + "฿");

        booking.setText(R.string.short_term_confirm_payment);

    }


    @Override
    public void initView() {
        loading = findViewById(R.id.loading);
        img = findViewById(R.id.img);
        textTitle = findViewById(R.id.text_title);
        person = findViewById(R.id.person);
        bag = findViewById(R.id.bag);
        gear = findViewById(R.id.gear);
        cc = findViewById(R.id.cc);
        optionDynamicLayout = findViewById(R.id.option_dynamic_layout);
        creditLayout = findViewById(R.id.credit_layout);

        pickupTime = findViewById(R.id.pickup_time);
        pickupLocation = findViewById(R.id.pickup_location);
        returnTime = findViewById(R.id.return_time);
        returnLocation = findViewById(R.id.return_location);
        note = findViewById(R.id.note);
        booking = findViewById(R.id.booking);
        creditCard = findViewById(R.id.credit_card);
        costSubTotalValue = findViewById(R.id.cost_sub_total_value);
        costVat = findViewById(R.id.vat_value);
        costTotalValue = findViewById(R.id.cost_total_value);

        // ViewModelProviders keeps the same view model for this activity across configuration
        // changes; setAct hands it the current activity instance.
        viewModel = ViewModelProviders.of(this, new StatusWShortTermViewModelFactory(this)).get(StatusWShortTermViewModel.class);
        viewModel.setAct(this);
        booking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a chosen card no payment is attempted; the dialog only asks the user to
                // pick one.
                if(currentCardID==0){
                    new DialogCloseButton(BookingStatusWShortTermActivity.this,getString(R.string.short_term_please_sl_credit_card),getResources().getString(R.string.cancel2), () -> {
                    });
                }else {
                    // The commit is sent only when the total label holds text.
                    if(costTotalValue.getText().toString().isEmpty()) {
                    }else {
                        // A negative total leaves commitSkipInvoice as it was.
                        if(totalPrice >0) {
                            commitSkipInvoice = false ;
                        }else if(totalPrice ==0) {
                            commitSkipInvoice = true ;
                        }

                        // The refresh timer is stopped first, so no reload starts while the
                        // payment request is pending.
                        cancelCountDownUpdate();
                        showLoading();
                        viewModel.apiCallCommitPayment(currentUser.getToken(), dataTripStatus.getTransactionId(), currentCardID);
                    }
                }
            }
        });
        creditLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onActivityResult matches request code 5555 to take the card picked on the list
                // screen.
                startActivityForResult(new Intent(BookingStatusWShortTermActivity.this,CreditListShortTermActivity.class),5555);
            }
        });
    }

    @Override
    public void afterCheckTripInfo(STTripDetail.Data data){
        this.dataTripInfo = data ;
        viewModel.apiGetTripOption(currentUser.getToken(), dataTripStatus.getTransactionId());
    }

    public void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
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
    public void afterGetCreditCard(ArrayList<PaymentItem> data) {
        // Picks the card flagged isDefault "Y" and falls back to the first card: for cards A (N)
        // and B (Y), B is chosen; for A (N) and C (null), A is chosen.
        if(!data.isEmpty()) {
            PaymentItem defaultCard = data.get(0);
            for(PaymentItem clsCard : data) {
                if(clsCard.getIsDefault()!=null && clsCard.getIsDefault().equals("Y")) {
                    defaultCard = clsCard ;
                    break;
                }
            }
            currentCardID = defaultCard.getId() ;
            currentCardNo = defaultCard.getNumber() ;
            creditCard.setText(currentCardNo) ;
        }else {
            // With no cards, the label asks the user to select one, and currentCardID 0 blocks
            // payment.
            currentCardID = 0 ;
            currentCardNo = "" ;
            creditCard.setText(R.string.short_term_status_w_sl_card) ;
        }

        // End of the load chain when a card list was requested: the screen is filled and the next
        // refresh is scheduled.
        updateValue() ;
        startUpdateCountDown();
    }

    @Override
    public void apiGetCreditCardError(String msgError) {
        // A failed card fetch is handled like an empty list, so the screen still shows the trip
        // and keeps refreshing.
        currentCardID = 0 ;
        currentCardNo = "" ;
        creditCard.setText(R.string.short_term_status_w_sl_card) ;

        updateValue() ;
        startUpdateCountDown();

    }

    @Override
    public void apiError(String msgError) {
        new DialogCloseButton(this, msgError, getResources().getString(R.string.cancel2), () -> {
        });
    }

    @Override
    public void afterCheckTripOption(ArrayList<STSaveOption.Data> data) {
        // An empty option list does not clear the earlier one.
        if(!data.isEmpty()){
            optionListModel.clear();
            optionListModel.addAll(data);
        }
        // Cards are fetched only while none is chosen, so a card picked on the list screen is kept
        // across refreshes.
        if(currentCardID==0) {
            viewModel.apiGetCreditCard(currentUser.getToken());
        }else {
            // Ends the chain without a card fetch, so loading is hidden here.
            hideLoading();
            updateValue();
            startUpdateCountDown();
        }
    }

    @Override
    public void afterCheckTripOptionFinal(ArrayList<STSaveOption.Data> data, boolean openTax) {
        // openTax carries the answer given in showDialogTaxInvoice through the final option fetch.
        if(openTax) {
            showActivityTaxInvoice(data);
        }else {
            showActivitySlip(data);
        }
    }

    @Override
    public void afterPayment(){
        // The tax-invoice step starts only once the button of the success dialog is pressed.
        new DialogCloseButton(this, getResources().getString(R.string.short_term_payment_success), getResources().getString(R.string.button_ok_short_term), () -> {
            showDialogTaxInvoice();
        });
    }

    private void showDialogTaxInvoice(){
        // A zero total skips the question and goes straight to the slip; otherwise each dialog
        // button dismisses the dialog and fetches the final options with its own choice.
        if(commitSkipInvoice) {
            prepareOptionForSlipAndTax(false);

        }else {
            new DialogConfirmCloseHandleDismiss(this, getResources().getString(R.string.short_term_want_tax_invoice), getResources().getString(R.string.short_term_want_tax_invoice_yes),getResources().getString(R.string.short_term_want_tax_invoice_no), dialog -> {
                dialog.dismiss();
                prepareOptionForSlipAndTax(true);

            },dialog -> {
                dialog.dismiss();
                prepareOptionForSlipAndTax(false);
            });
        }
    }
    private void prepareOptionForSlipAndTax(boolean isOpenTax) {
        showLoading();
        // The answer, tax invoice or not, is handed to the view model along with the transaction
        // id.
        viewModel.apiGetTripOptionFinal(currentUser.getToken(), dataTripStatus.getTransactionId(),isOpenTax);
    }
    @Override
    public void showActivityTaxInvoice(ArrayList<STSaveOption.Data> dataOption) {
        // Both trip objects are passed under the same keys this screen reads in setData.
        Intent k = new Intent(this, TaxInvoiceEndTripActivity.class);
        k.putExtra("STATUS_KEY_TRIP",dataTripStatus);
        k.putExtra("STATUS_KEY_TRIP_INFO", dataTripInfo);
        // Options are wrapped in an STSaveOption marked as successful, and attached only when
        // there are any.
        if(!dataOption.isEmpty()) {
            STSaveOption clsSaveOption = new STSaveOption();
            clsSaveOption.setData(dataOption);
            clsSaveOption.setResult(true);
            clsSaveOption.setMessage("Option list is Selected");
            k.putExtra("STATUS_KEY_TRIP_OPTION", clsSaveOption);
        }
        startActivity(k);
        // RESULT_OK tells the launching screen that the booking has moved on, before this screen
        // closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showActivitySlip(ArrayList<STSaveOption.Data> dataOption){
        // Same hand-off as showActivityTaxInvoice, but to the slip screen.
        Intent k = new Intent(this, SlipActivity.class);
        k.putExtra("STATUS_KEY_TRIP",dataTripStatus);
        k.putExtra("STATUS_KEY_TRIP_INFO",dataTripInfo);
        if(!dataOption.isEmpty()) {
            STSaveOption clsSaveOption = new STSaveOption();
            clsSaveOption.setData(dataOption);
            clsSaveOption.setResult(true);
            clsSaveOption.setMessage("Option list is Selected");
            k.putExtra("STATUS_KEY_TRIP_OPTION",clsSaveOption);
        }
        startActivity(k);
        setResult(RESULT_OK);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries a PaymentItem changes the card; cancelling the list
        // screen keeps the previous one.
        if (requestCode == 5555) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    PaymentItem paymentItem = (PaymentItem) data.getSerializableExtra(CreditListShortTermActivity.EXTRA_OBJ);
                    if (paymentItem != null) {
                        currentCardID = paymentItem.getId() ;
                        currentCardNo = paymentItem.getNumber() ;
                        creditCard.setText(currentCardNo) ;

                    }
                }
            }
        }
    }

    private void startUpdateCountDown() {
        // A running countdown is cancelled first, so the next refresh comes a full ten seconds
        // after this call.
        if(countDownTimerUpdateIsRunning){
            timerUpdate.cancel();
        }
        timerUpdate.start();
    }
    private void cancelCountDownUpdate() {
        // Cancels only when a tick has marked the timer as running.
        if(countDownTimerUpdateIsRunning  && timerUpdate!=null){
            timerUpdate.cancel();
            countDownTimerUpdateIsRunning = false;
        }

    }
    @Override
    protected void onDestroy() {
        // Stops the timer so that no refresh fires after the screen is gone.
        cancelCountDownUpdate();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Leaving needs confirmation; the local FINISH_ACTIVITY broadcast goes to any receivers
        // registered for that action, and then this screen finishes.
        new DialogConfirmPickup(this, getResources().getString(R.string.dialog_go_to_home), () -> {
            Intent k = new Intent("FINISH_ACTIVITY");
            LocalBroadcastManager.getInstance(BookingStatusWShortTermActivity.this).sendBroadcast(k);
            finish();
        });
    }

}
