/*
 * Loads trip details, trip options and stored payment cards for a booking and commits a card
 * payment. Every result is returned through IBookingStatusW callbacks rather than LiveData. Each
 * request is enqueued with Retrofit, and a false result is turned into the callback's own fail,
 * which hides loading and reports the message. Most errors therefore reach the screen through
 * apiError, while card loading uses apiGetCreditCardError. Trip info and both option queries leave
 * the loading indicator up on success, whereas payment commit and card loading hide it first.
 */
package com.valrovan.asapcar.shortterm.viewmodel;

import android.util.Log;

import androidx.lifecycle.ViewModel;

import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.coreapi.ApiCallBackJava;
import com.valrovan.asapcar.coreapi.ApiServicejava;
import com.valrovan.asapcar.model.PaymentItem;
import com.valrovan.asapcar.model.ResponsePayment;
import com.valrovan.asapcar.shortterm.IBookingStatusW;
import com.valrovan.asapcar.shortterm.model.STCommonModel;
import com.valrovan.asapcar.shortterm.model.STSaveOption;
import com.valrovan.asapcar.shortterm.model.STTripDetail;
import com.google.gson.Gson;

import java.util.ArrayList;

public class StatusWShortTermViewModel extends ViewModel
{

    private IBookingStatusW act;


    /**
     * Starts as an empty string and changes only through setToken.
     */
    private String mToken = "";

    public StatusWShortTermViewModel(IBookingStatusW act)
    {

        this.act = act;
    }

    /** A screen made again after a rotation gets this kept view model, and sets itself here. */
    public void setAct(IBookingStatusW act)
    {
        this.act = act;
    }

    public void apiGetTripInfo(final String strToken, int transactionId)
    {
        // Sends 2 as the third argument; the first reply entry goes to afterCheckTripInfo, and a
        // false result reports the fixed text "get trip info fail" rather than a server message.
        ApiServicejava.call().retrofit().create(CallApiService.class).STGetTripInfo(strToken, transactionId, 2).enqueue(new ApiCallBackJava<STTripDetail>()
        {
            @Override
            public void success(STTripDetail data)
            {
                Log.e("apiGetTripInfo", new Gson().toJson(data));
                if (data.isResult())
                {
                    act.afterCheckTripInfo(data.getData().get(0));
                }
                else
                {

                    fail("", "get trip info fail");
                }
            }

            @Override
            public void fail(String code, String message)
            {
                act.hideLoading();
                act.apiError(message);
            }
        });
    }

    public void apiCallCommitPayment(final String strToken, int transactionId, int currentCardID)
    {
        // Loading is hidden before the result is checked, and a refusal passes the server's own
        // message on to apiError.
        ApiServicejava.call().retrofit().create(CallApiService.class).STCommitPayment(strToken, transactionId, currentCardID).enqueue(new ApiCallBackJava<STCommonModel>()
        {
            @Override
            public void success(STCommonModel data)
            {
                Log.e("apiGetTripInfo", new Gson().toJson(data));
                act.hideLoading();
                if (data.isResult())
                {
                    act.afterPayment();
                }
                else
                {
                    fail("", data.getMessage());
                }
            }

            @Override
            public void fail(String code, String message)
            {
                act.hideLoading();
                act.apiError(message);
            }
        });
    }

    public void apiGetTripOption(final String strToken, int transactionId)
    {
        // The whole option list, not only its first entry, goes to afterCheckTripOption.
        ApiServicejava.call().retrofit().create(CallApiService.class).STGetTripOptionInfo(strToken, transactionId, 2).enqueue(new ApiCallBackJava<STSaveOption>()
        {
            @Override
            public void success(STSaveOption data)
            {
                Log.e("apiGetTripOption", new Gson().toJson(data));
                if (data.isResult())
                {
                    act.afterCheckTripOption(data.getData());
                }
                else
                {

                    fail("", "get trip option fail");
                }
            }

            @Override
            public void fail(String code, String message)
            {
                act.hideLoading();
                act.apiError(message);
            }
        });
    }

    public void apiGetTripOptionFinal(final String strToken, int transactionId, final boolean isOpenTax)
    {
        // Same endpoint as apiGetTripOption but with 3 instead of 2; isOpenTax is never sent, only
        // carried through to afterCheckTripOptionFinal.
        ApiServicejava.call().retrofit().create(CallApiService.class).STGetTripOptionInfo(strToken, transactionId, 3).enqueue(new ApiCallBackJava<STSaveOption>()
        {
            @Override
            public void success(STSaveOption data)
            {
                Log.e("apiGetTripOption", new Gson().toJson(data));
                if (data.isResult())
                {
                    act.afterCheckTripOptionFinal(data.getData(), isOpenTax);
                }
                else
                {

                    fail("", "get trip option fail");
                }
            }

            @Override
            public void fail(String code, String message)
            {
                act.hideLoading();
                act.apiError(message);
            }
        });
    }

    public void apiGetCreditCard(final String strToken)
    {
        ApiServicejava.call().retrofit().create(CallApiService.class).getPaymentList(strToken,"0","E").enqueue(new ApiCallBackJava<ResponsePayment>() {
            @Override
            public void success(ResponsePayment data) {
                Log.e("apiGet credit card Info", new Gson().toJson(data));
                act.hideLoading();
                // A new list is built per reply, so the screen receives a list distinct from the
                // one in the parsed response.
                ArrayList<PaymentItem> updatelist = new ArrayList<>();

                if (data.isResult()) {
                    if (data.getData() != null && !data.getData().isEmpty()) {
                        updatelist.addAll(data.getData());
                    } else {
                        // For a null or empty card list the new list stays empty, so a true result
                        // still calls afterGetCreditCard, with zero cards.
                        updatelist.clear();

                    }

                    act.afterGetCreditCard(updatelist);
                }
                else {
                    // A false result and a failed call reach apiGetCreditCardError, not apiError.
                    fail("", "get credit card  info fail");
                }
            }

            @Override
            public void fail(String code, String message) {
                act.hideLoading();
                act.apiGetCreditCardError(message);
            }
        });

    }

    public String getToken()
    {
        return mToken;
    }

    public void setToken(String mToken)
    {
        this.mToken = mToken;
    }
}
