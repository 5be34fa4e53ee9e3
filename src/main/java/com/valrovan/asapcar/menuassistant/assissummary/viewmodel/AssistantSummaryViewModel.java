/*
 * Keeps the state of an assistant booking summary screen and runs its four server calls: saving
 * the transaction, checking a promo code, loading saved payment cards and creating the trip
 * transaction. Each call builds its service from the Retrofit instance given by ApiServicejava and
 * enqueues it. Each reply is routed to the IAssisSummary screen held in act. A reply whose result
 * flag is false, or that lacks required data, is passed to the callback's own fail method, so the
 * screen gets one failure path per call. Callers must fill token before apiGetPaymentList and fill
 * obj before apiTransaction2, because both read these fields at call time.
 */
package com.valrovan.asapcar.menuassistant.assissummary.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.coreapi.ApiCallBackJava;
import com.valrovan.asapcar.coreapi.ApiServicejava;
import com.valrovan.asapcar.menuassistant.assissummary.interfaces.IAssisSummary;
import com.valrovan.asapcar.menuassistant.assissummary.services.AssisSummaryApi;
import com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel;
import com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel;
import com.valrovan.asapcar.menuride.bookcarride.services.ApiBookCarRide;
import com.valrovan.asapcar.menuride.ridesummary.model.ResPromoCodeModel;
import com.valrovan.asapcar.menuride.ridesummary.model.ResSaveTransactionModel;
import com.valrovan.asapcar.menuride.ridesummary.model.SummaryTransactionModel;
import com.valrovan.asapcar.menuride.ridesummary.services.RideSummaryApi;
import com.valrovan.asapcar.model.PaymentItem;
import com.valrovan.asapcar.model.ResponsePayment;

import java.util.ArrayList;

public class AssistantSummaryViewModel extends ViewModel {
    /**
     * Receives every API callback; replies go to whichever screen is set when the response
     * arrives, not when the call was made.
     */
    private IAssisSummary act;
    /**
     * Written with postValue, so it can be updated from any thread; it changes only on a
     * successful, non-empty payment list.
     */
    private final MutableLiveData<ArrayList<PaymentItem>> mListPayment = new MutableLiveData<ArrayList<PaymentItem>>();
    private int CreditCardId = 0;
    /**
     * Only apiGetPaymentList reads this stored token; the other API methods take their token as a
     * parameter.
     */
    private String token = "";
    private Boolean isFirstLogin = false;
    private Boolean isLogin = false;
    private int currentCardID = 0;
    private String currentCardNumber = "";
    private boolean accPolicy = false;
    /**
     * Stored for the screen only; no method here computes rental, discount or total from each
     * other.
     */
    private Double rental = 0.0, discount = 0.0, total = 0.0;
    private int transactionID = 0;
    private ResListServiceAssistantModel.Data dataAssistant = null;
    /**
     * Trip details that apiTransaction2 sends; it starts as an empty model until the screen fills
     * it or replaces it with setObj.
     */
    private SummaryTransactionModel obj = new SummaryTransactionModel();

    public AssistantSummaryViewModel(IAssisSummary act){
        this.act = act;
    }

    /** A screen made again after a rotation gets this kept view model, and sets itself here. */
    public void setAct(IAssisSummary act) {
        this.act = act;
    }

    /**
     * Sends an empty string as the third argument and 1 as the sixth, around the caller's values.
     */
    public void apiSaveTransaction(String token, int PublicTripTransactionId, int MemberCreditCardId, String PromoCode,
                                   String mobileVersion){
        ApiServicejava.call().retrofit().create(AssisSummaryApi.class).saveTransaction(
                token, PublicTripTransactionId, "", MemberCreditCardId, PromoCode, 1, mobileVersion)
                .enqueue(new ApiCallBackJava<ResSaveTransactionModel>() {
                    @Override
                    public void success(ResSaveTransactionModel data) {
                        // Success needs result true and at least one data row, and only the first
                        // row's inserted trip transaction id is passed on; result true with an
                        // empty list becomes fail("", message) and reaches apiBookFail.
                        if(data.isResult() && data.getData() != null && data.getData().size() > 0){
                            act.apiBookSuccess(data.getMessage(), data.getData().get(0).getTripTransactionIdInsert());
                        }else {
                            fail("", data.getMessage());
                        }
                    }

                    @Override
                    public void fail(String code, String message) {
                        act.apiBookFail(code, message);
                    }
                });
    }

    public void apiPromoCode(String memberToken, String promoCode) {
        ApiServicejava.call().retrofit().create(RideSummaryApi.class).checkPromoCode(memberToken, promoCode)
                .enqueue(new ApiCallBackJava<ResPromoCodeModel>() {
                    @Override
                    public void success(ResPromoCodeModel data) {
                        if(data.isResult()){
                            act.apiCheckPromoCOdeSuccess(data.getData());
                        }else {
                            fail("", data.getMessage());
                        }
                    }

                    @Override
                    public void fail(String code, String message) {
                        // On any failure the screen first gets apiCheckPromoCOdeSuccess with null,
                        // then apiCheckPromoCOdeFail with the code and message.
                        act.apiCheckPromoCOdeSuccess(null);
                        act.apiCheckPromoCOdeFail(code, message);
                    }
                });
    }

    /**
     * Uses the stored token with the fixed arguments "0" and "E".
     */
    public void apiGetPaymentList() {
        ApiServicejava.call().retrofit().create(CallApiService.class).getPaymentList(
                getToken(), "0", "E")
                .enqueue(new ApiCallBackJava<ResponsePayment>() {
                    @Override
                    public void success(ResponsePayment data) {
                        if(data.isResult()){
                            // Success is reported before the list is posted; an empty or null list
                            // still counts as success but leaves the previous LiveData value in
                            // place.
                            act.apiGetPaymentListSuccess();
                            if(data.getData()!= null && data.getData().size()>0) {
                                mListPayment.postValue(data.getData());
                            }
                        }else {
                            // A false result reports the fixed message "fail" instead of the
                            // server's message.
                            fail("", "fail");
                        }
                    }

                    @Override
                    public void fail(String code, String message) {
                        act.apiGetPaymentListFail();
                    }
                });
    }

    public LiveData<ArrayList<PaymentItem>> getListPayment() {
        return mListPayment;
    }

    /**
     * Every trip field is read from getObj() when the request is built, so later changes to obj do
     * not affect a request already sent.
     */
    public void apiTransaction2(boolean FromPromoCode, String token, String PromoCode) {
        ApiServicejava.call().retrofit().create(ApiBookCarRide.class).getSaveTransaction(
                token, getObj().getFirstToken(), getObj().getPickupName(),
                getObj().getPickupLat(), getObj().getPickupLng(),getObj().getDestinationName(),
                getObj().getDestinationLat(), getObj().getDestinationLng(),
                getObj().getReturnName(), getObj().getReturnLat(), getObj().getReturnLng(),
                getObj().getPublicCarId(), getObj().isHaveDriver(), getObj().getPickupDatetime(),
                getObj().getReturnDatetime(), getObj().getAssistantID(), PromoCode)
                .enqueue(new ApiCallBackJava<ResBookRideModel>() {
                    @Override
                    public void success(ResBookRideModel data) {
                        if(data.isResult() && data.getData() != null && data.getData().size() > 0){
                            // FromPromoCode is handed back unchanged, so the screen can tell which
                            // flow started this request; only the first data row is used.
                            act.apiTransaction2Success(data.getData().get(0), FromPromoCode);
                        }else {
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

    public void setToken(String token){
        this.token = token;
    }

    public String getToken() {
        return this.token;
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

    public ResListServiceAssistantModel.Data getDataAssistant() {
        return dataAssistant;
    }

    public void setDataServiceAssistand(ResListServiceAssistantModel.Data dataAssistant) {
        this.dataAssistant = dataAssistant;
    }

    public SummaryTransactionModel getObj() {
        return obj;
    }

    /**
     * Replaces the model that later apiTransaction2 calls read.
     */
    public void setObj(SummaryTransactionModel obj) {
        this.obj = obj;
    }

}
