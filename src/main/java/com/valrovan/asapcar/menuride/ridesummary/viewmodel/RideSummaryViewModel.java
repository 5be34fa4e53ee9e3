/*
 * Holds the ride summary screen's state (selected cards, login token and flags, price figures and
 * a SummaryTransactionModel of booking details) and runs four Retrofit calls whose results go back
 * to the screen through the IRideSummary held in act. Each call builds its service with
 * ApiServicejava.call().retrofit().create(...) and enqueues an ApiCallBackJava. Every success
 * handler that gets an unusable response calls the same callback's fail, so the screen sees one
 * failure path per call. apiGetPaymentList reads the stored token, and apiTransaction2 reads every
 * booking field from obj, so both need that state set first.
 */
package com.valrovan.asapcar.menuride.ridesummary.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.coreapi.ApiCallBackJava;
import com.valrovan.asapcar.coreapi.ApiServicejava;
import com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel;
import com.valrovan.asapcar.menuride.bookcarride.services.ApiBookCarRide;
import com.valrovan.asapcar.menuride.ridesummary.interfaces.IRideSummary;
import com.valrovan.asapcar.menuride.ridesummary.model.ResPromoCodeModel;
import com.valrovan.asapcar.menuride.ridesummary.model.ResSaveTransactionModel;
import com.valrovan.asapcar.menuride.ridesummary.model.SummaryTransactionModel;
import com.valrovan.asapcar.menuride.ridesummary.services.RideSummaryApi;
import com.valrovan.asapcar.model.PaymentItem;
import com.valrovan.asapcar.model.ResponsePayment;

import java.util.ArrayList;

public class RideSummaryViewModel extends ViewModel {

    /**
     * Read when a response arrives, not when the call is made, so a screen swapped in through
     * setAct receives answers to calls made before the swap.
     */
    private IRideSummary act;

    /**
     * Kept apart from currentCardID; nothing here links the two, and each is set only through its
     * own setter.
     */
    private int CreditCardId = 0;

    /**
     * Written only by apiGetPaymentList, and only with a non-empty list; a null or empty result
     * leaves the previous value for observers.
     */
    private MutableLiveData<ArrayList<PaymentItem>> mListPayment = new MutableLiveData<>();

    private String token = "";
    private Boolean isFirstLogin = false;
    private Boolean isLogin = false;

    private int currentCardID = 0;
    private String currentCardNumber = "";

    private boolean accPolicy = false;

    private int transactionID = 0;

    private Double rental = 0.0;
    private Double discount = 0.0;
    private Double total = 0.0;

    /**
     * Starts as an empty model rather than null, so getObj never returns null unless setObj is
     * given null.
     */
    private SummaryTransactionModel obj = new SummaryTransactionModel();

    public RideSummaryViewModel(IRideSummary act) {
        this.act = act;
    }

    /** A screen made again after a rotation gets this kept view model, and sets itself here. */
    public void setAct(IRideSummary act) {
        this.act = act;
    }

    /**
     * Sends a fixed empty string in the third argument and a constant 1 in the sixth, between the
     * card id and the promo code. Success needs a true result and at least one data row. Only the
     * first row's trip transaction id reaches the screen.
     */
    public void apiSaveTransaction(String access_token, int transaction_id, int credit_card_id, String promo_code, String api_version) {
        ApiServicejava.call().retrofit().create(RideSummaryApi.class)
                .saveTransaction(access_token,
                        transaction_id,
                        "",
                        credit_card_id,
                        promo_code,
                        1,
                        api_version)
                .enqueue(new ApiCallBackJava<ResSaveTransactionModel>() {
                    @Override
                    public void success(ResSaveTransactionModel data) {

                        // A false result, a null data list and an empty one all go to fail with an
                        // empty code, so the screen then gets apiBookFail("", server message).
                        if (data.isResult() && data.getData() != null && data.getData().size() > 0) {

                            act.apiBookSuccess(data.getMessage(), data.getData().get(0).getTripTransactionIdInsert());

                        } else {
                            fail("", data.getMessage());
                        }

                    }

                    @Override
                    public void fail(String code, String message) {
                        act.apiBookFail(code, message);
                    }
                });

    }

    /**
     * Only a true result counts; the data is passed to the screen as it comes, without a null
     * check.
     */
    public void apiPromoCode(String access_token, String code) {

        ApiServicejava.call().retrofit().create(RideSummaryApi.class)
                .checkPromoCode(access_token, code)
                .enqueue(new ApiCallBackJava<ResPromoCodeModel>() {
                    @Override
                    public void success(ResPromoCodeModel data) {

                        if (data.isResult()) {
                            act.apiCheckPromoCOdeSuccess(data.getData());
                        } else {
                            fail("", data.getMessage());
                        }
                    }

                    @Override
                    public void fail(String code, String message) {
                        // On any failure the screen first gets a null promo through the success
                        // callback and only then the failure, so this order is what the screen
                        // sees on every failed check.
                        act.apiCheckPromoCOdeSuccess(null);
                        act.apiCheckPromoCOdeFail(code, message);
                    }
                });
    }

    /**
     * Uses the token stored by setToken, not a parameter, so setToken must run before this. The
     * "0" and "E" arguments are sent unchanged on every call.
     */
    public void apiGetPaymentList() {
        ApiServicejava.call().retrofit().create(CallApiService.class)
                .getPaymentList(getToken(), "0", "E")
                .enqueue(new ApiCallBackJava<ResponsePayment>() {
                    @Override
                    public void success(ResponsePayment data) {
                        if (data.isResult()) {
                            // The success callback fires before the list is posted and whether or
                            // not the list has entries. Because postValue hands the value to the
                            // main thread later, observers get the list after this callback has
                            // returned.
                            act.apiGetPaymentListSuccess();
                            if (data.getData() != null && data.getData().size() > 0) {
                                mListPayment.postValue(data.getData());
                            }
                        } else {
                            // The server's message is dropped here, and apiGetPaymentListFail
                            // takes no arguments, so the screen never sees why the call failed.
                            fail("", "fail");
                        }
                    }

                    @Override
                    public void fail(String code, String message) {
                        act.apiGetPaymentListFail();
                    }
                });
    }

    /**
     * Hands out the mutable field as read-only LiveData, so only this class can post to it.
     */
    public LiveData<ArrayList<PaymentItem>> getListPayment() {
        return mListPayment;
    }

    /**
     * Unlike apiGetPaymentList, the token comes in as a parameter. fromPromoCode is not sent; it
     * is only passed back to apiTransaction2Success so the screen can tell which flow started the
     * call.
     */
    public void apiTransaction2(boolean fromPromoCode, String token, String promo_code) {
        ApiServicejava.call().retrofit().create(ApiBookCarRide.class)
                .getSaveTransaction(
                        token,
                        getObj().getFirstToken(),
                        getObj().getPickupName(),
                        getObj().getPickupLat(),
                        getObj().getPickupLng(),
                        getObj().getDestinationName(),
                        getObj().getDestinationLat(),
                        getObj().getDestinationLng(),
                        getObj().getReturnName(),
                        getObj().getReturnLat(),
                        getObj().getReturnLng(),
                        getObj().getPublicCarId(),
                        getObj().isHaveDriver(),
                        getObj().getPickupDatetime(),
                        getObj().getReturnDatetime(),
                        getObj().getAssistantID(),
                        promo_code)
                .enqueue(new ApiCallBackJava<ResBookRideModel>() {
                    @Override
                    public void success(ResBookRideModel data) {
                        if (data.isResult()) {

                            if (data.getData() != null && data.getData().size() > 0) {
                                // Only the first returned row is used; any others are ignored.
                                act.apiTransaction2Success(data.getData().get(0), fromPromoCode);
                            } else {
                                fail("", data.getMessage());
                            }

                        } else {
                            fail("", data.getMessage());
                        }
                    }

                    @Override
                    public void fail(String code, String message) {
                        act.apiTransaction2Fail(code, message);
                    }
                });
    }

    public int getCreditCardId() {
        return CreditCardId;
    }

    public void setCreditCardId(int creditCardId) {
        CreditCardId = creditCardId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public Boolean getFirstLogin() {
        return isFirstLogin;
    }

    public void setFirstLogin(Boolean firstLogin) {
        isFirstLogin = firstLogin;
    }

    public Boolean getLogin() {
        return isLogin;
    }

    public void setLogin(Boolean login) {
        isLogin = login;
    }

    public int getCurrentCardID() {
        return currentCardID;
    }

    public void setCurrentCardID(int currentCardID) {
        this.currentCardID = currentCardID;
    }

    public String getCurrentCardNumber() {
        return currentCardNumber;
    }

    public void setCurrentCardNumber(String currentCardNumber) {
        this.currentCardNumber = currentCardNumber;
    }

    public boolean isAccPolicy() {
        return accPolicy;
    }

    public void setAccPolicy(boolean accPolicy) {
        this.accPolicy = accPolicy;
    }

    public Double getRental() {
        return rental;
    }

    public void setRental(Double rental) {
        this.rental = rental;
    }

    public Double getDiscount() {
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public int getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(int transactionID) {
        this.transactionID = transactionID;
    }

    /**
     * Returns the live instance, so changes made through it are sent by the next apiTransaction2.
     */
    public SummaryTransactionModel getObj() {
        return obj;
    }

    public void setObj(SummaryTransactionModel obj) {
        this.obj = obj;
    }
}
