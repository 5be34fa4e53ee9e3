/*
 * Lets the user pick a saved card and returns it to the caller as a PaymentItem under EXTRA_OBJ.
 * The card list is loaded from the payment list API into listItem, which the adapter shows;
 * tapping a row returns that card, and a footer row opens the add-card screen. After a card is
 * added the list is reloaded, and if it then holds exactly one card, that card is returned without
 * a tap. Leaving by back, or with no card selected, finishes without setting a result.
 */
package com.valrovan.asapcar.shortterm;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.OmiseAddCreditCardActivity;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.iOnItemAdapterClick;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.model.PaymentItem;
import com.valrovan.asapcar.model.ResponsePayment;
import com.valrovan.asapcar.model.User;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreditListShortTermActivity extends AppCompatActivity {
    private ListView listView;
    private View back;
    private View progress;
    private Dialog progressDialog;
    private CreditListShortTermAdapter adapter;
    private ArrayList<PaymentItem> listItem = new ArrayList<>();
    private PaymentItem currentCredit;
    private User user;
    /**
     * Key under which the selected card is returned; the booking screen reads it in its
     * onActivityResult.
     */
    public static final String EXTRA_OBJ = "extra_Obj";
    /**
     * Set after the add-card screen returns OK; it decides whether a reload holding one card is
     * picked automatically, and it stays set for later reloads.
     */
    private Boolean isAfterAddCard = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_list_payment);
        user = Asap.getInstance().getCurrentUser();
        listView = findViewById(R.id.list_view);
        back = findViewById(R.id.back);
        progress = findViewById(R.id.progress);

        // The adapter shares listItem, so refilling that list and calling notifyDataSetChanged
        // updates the rows.
        adapter = new CreditListShortTermAdapter(this, listItem);
        adapter.setOnItemClickEvent(new OnItemClick());
        listView.setAdapter(adapter);

        // add footer
        View footer = ((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_footer_credit_item_st, null);

        // The footer row is the only way into adding a card.
        footer.findViewById(R.id.layout).setOnClickListener(new CallAddPayment());
        listView.addFooterView(footer);

        // The list starts empty; rows appear when the payment list call returns.
        adapter.clearAll();
        listItem.clear();

        progress.setVisibility(View.VISIBLE);
        handleDataCredit();

        back.setOnClickListener(new OnBackClickListener());

    }

    private void handleDataCredit(){
        progress.setVisibility(View.VISIBLE);
        callApiGetPaymentList();

    }
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * The user is read again from Asap on each call instead of reusing the one from onCreate.
     */
    private void callApiGetPaymentList(){
        user = Asap.getInstance().getCurrentUser();
        ApiControlBaseService.call().retrofit().create(CallApiService.class)
                .getPaymentList(user.getToken(),"0","E").enqueue(new Callback<ResponsePayment>() {
            @Override
            public void onResponse(Call<ResponsePayment> call, Response<ResponsePayment> response) {
                // A missing body or a false result is handled like an empty list: the spinner is
                // hidden and no card is selected.
                if (response.body() != null && response.body().isResult()) {
                    if (response.body().getData() == null || response.body().getData().size() == 0) {
                        progress.setVisibility(View.GONE);
                        currentCredit = null ;

                    } else {
                        // The list is replaced, not appended to, so repeated loads do not
                        // duplicate cards.
                        listItem.clear();
                        listItem.addAll(response.body().getData());


                        // a card was just added and it is the only one: select it right away
                        if(isAfterAddCard) {
                            // Only a single card counts; with two or more cards the user still has
                            // to tap one.
                            if(response.body().getData().size()==1) {
                                currentCredit = response.body().getData().get(0);
                                completeChooseCredit();
                            }
                        }

                        for (int i = 0; i < response.body().getData().size(); i++) {
                            Log.i("CREDIT", "card defult 2 = " + response.body().getData().get(i).getIsDefault());
                        }

                        adapter.notifyDataSetChanged();
                        progress.setVisibility(View.GONE);
                    }
                } else {
                    Log.e("Error", "GetPaymentList body :: " + response.body());
                    progress.setVisibility(View.GONE);
                    currentCredit = null ;
                }
            }

            @Override
            public void onFailure(Call<ResponsePayment> call, Throwable t) {
                // A network failure only hides the spinner and leaves the list as it was.
                Log.d("TAGG", "GetPaymentList onFailure: " + t.getMessage());
                currentCredit = null ;
                progress.setVisibility(View.GONE);

            }
        });
    }

    private class OnBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }

    private class CallAddPayment implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Request code 5555 here belongs to this screen and is matched in its own
            // onActivityResult for the add-card result.
            startActivityForResult(new Intent(CreditListShortTermActivity.this, OmiseAddCreditCardActivity.class),5555);
        }
    }

    private class OnItemClick implements iOnItemAdapterClick<PaymentItem> {
        @Override
        public void onItemEvent(View view, PaymentItem data, int listPosition) {
                currentCredit = data ;
                completeChooseCredit();
        }
    }


    /**
     * Returns RESULT_OK with the card only when one is set; with none, the screen finishes without
     * setting a result, and the booking screen treats that as no change.
     */
    private void completeChooseCredit(){
        Log.e("TAGG", "MIN completeChooseCredit: "+currentCredit  );

        Intent in = new Intent();
        if(currentCredit !=null) {
            in.putExtra(EXTRA_OBJ, currentCredit);
            setResult(RESULT_OK,in);
        }
        finish();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5555) {
            if (resultCode == RESULT_OK) {
                // Only a successful add triggers the reload and the automatic single-card
                // selection.
                isAfterAddCard = true ;
                handleDataCredit() ;
            }
        }
    }
}
