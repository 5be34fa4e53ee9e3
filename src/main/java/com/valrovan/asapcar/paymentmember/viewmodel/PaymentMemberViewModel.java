/*
 * Keeps the payment screen's state across screen re-creation and runs its network calls, reporting
 * each outcome back through IPaymentMember.IView callbacks on act. The payment list is also
 * published as LiveData. Several calls read stored fields instead of taking them as parameters.
 * apiGetPaymentList needs setToken first, and apiSaveVoucher also needs setCurrentCardID and
 * setVoucherNo. Promo code checks record the accepted code and its prices for the screen to read
 * afterward. Every other field is plain screen state kept here with its getter and setter.
 */
package com.valrovan.asapcar.paymentmember.viewmodel;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.coreapi.ApiCallBackJava;
import com.valrovan.asapcar.coreapi.ApiServicejava;
import com.valrovan.asapcar.model.News;
import com.valrovan.asapcar.model.PaymentItem;
import com.valrovan.asapcar.model.ResponseNews;
import com.valrovan.asapcar.model.ResponsePayment;
import com.valrovan.asapcar.paymentmember.interfaces.IPaymentMember;
import com.valrovan.asapcar.paymentmember.model.ResCheckPromoCodeModel;
import com.valrovan.asapcar.paymentmember.model.ResSaveVoucherModel;
import com.valrovan.asapcar.paymentmember.services.ApiPaymentMember;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentMemberViewModel extends ViewModel {
    /**
     * Auth token sent by apiGetPaymentList and apiSaveVoucher; it stays empty until setToken is
     * called.
     */
    private String mToken = "";
    private Boolean isExpandDes = false;
    private Boolean isExpandSummary = false;
    private Boolean isLogin = false;
    private Boolean isFirstLogin = false;
    private String currentClick = "";
    private int currentCardID = 0;
    private String currentCardNumber = "";
    private String voucherNo = "";
    private boolean accPolicy = false;
    /**
     * True until a promo code check succeeds; any failed check sets it back to true.
     */
    private Boolean isPromotionInitial = true;
    private News news;
    /**
     * Total, VAT and price from the latest successful promo check; a failed check leaves the
     * previous value in place.
     */
    private News lastNews;
    private String lastApplyPromoCode = "";
    /**
     * Posted only for a non-empty list, so an empty or null list leaves observers with the list
     * they already had.
     */
    private final MutableLiveData<ArrayList<PaymentItem>> mListPayment = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<PaymentItem>> mListNews = new MutableLiveData<>();
    /**
     * Target of every API callback; setAct replaces it after the screen is re-created.
     */
    private IPaymentMember.IView act;

    public PaymentMemberViewModel(IPaymentMember.IView mView) {
        this.act = mView;
    }

    /** A screen made again after a rotation gets this kept view model, and sets itself here. */
    public void setAct(IPaymentMember.IView act) {
        this.act = act;
    }

    /**
     * Asks for the payment list with the stored token and the fixed arguments "0" and "E". On
     * success the screen is told first and the list is posted afterward. Because postValue is
     * used, observers receive the list later on the main thread.
     */
    public void apiGetPaymentList() {
        ApiServicejava.call().retrofit().create(CallApiService.class)
                .getPaymentList(getToken(), "0", "E")
                .enqueue(new ApiCallBackJava<ResponsePayment>() {
                    @Override
                    public void success(ResponsePayment data) {
                        if (data.isResult()) {
                            act.apiGetPaymentListSuccess();
                            if (data.getData() != null) {
                                if (data.getData().size() > 0) {
                                    mListPayment.postValue(data.getData());
                                }
                            }
                        } else {
                            // A false result flag takes the same path as a transport failure, with
                            // an empty code, so the screen handles both cases alike.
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
     * The stored card id is sent as a string with the stored voucher number. The fixed value 2 and
     * the empty last argument are passed unchanged. The server's message goes to the screen on
     * both success and failure.
     */
    public void apiSaveVoucher(Double pkgPrice, String version, String PromoCode) {
        ApiServicejava.call().retrofit().create(ApiPaymentMember.class)
                .saveVoucher(getToken(), String.valueOf(getCurrentCardID()), getVoucherNo(), pkgPrice, 2, version, PromoCode, "")
                .enqueue(new ApiCallBackJava<ResSaveVoucherModel>() {
                    @Override
                    public void success(ResSaveVoucherModel data) {
                        if (data.isResult()) {
                            act.apiSaveVoucherSuccess(data.getMessage());
                        } else {
                            // A rejected save reaches apiSaveVoucherFail with an empty code and
                            // the server's message.
                            fail("", data.getMessage());
                        }
                    }

                    @Override
                    public void fail(String code, String message) {
                        act.apiSaveVoucherFail(code, message);
                    }
                });
    }

    /**
     * This call uses a plain Retrofit Callback rather than ApiCallBackJava, so a missing body and
     * transport errors are handled here.
     */
    public void apiGetPromotion() {
        CallApiService service = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        service.getNewsFirstPage().enqueue(new Callback<ResponseNews>() {
            @Override
            public void onResponse(Call<ResponseNews> call, Response<ResponseNews> response) {
                if (response.body() != null && response.body().isResult()) {
                    if (response.body().isResult() && response.body().getData() != null) {
                        Log.e("promotion", new Gson().toJson(response.body().getData()));
                        act.apiGetPromotionSuccess(response.body().getData());
                    } else {
                        act.apiGetPromotionFail("", response.body().getMessage());
                    }
                } else {
                    // With no body, the HTTP status message from the response is shown in place of
                    // a server message.
                    act.apiGetPromotionFail("", response.body() != null ? response.body().getMessage() : response.message());
                }
            }

            @Override
            public void onFailure(final Call<ResponseNews> call, final Throwable t) {
                act.apiGetPromotionFail("", t.getMessage());
            }
        });
    }

    /**
     * Checks a promo code for a package in the given language. It succeeds only when the result
     * flag is true and at least one data item comes back.
     */
    public void apiCheckPromoCode(String language, String promoCode, String packageID) {
        ApiServicejava.call().retrofit().create(ApiPaymentMember.class)
                .checkPromoCode(language, promoCode, packageID)
                .enqueue(new ApiCallBackJava<ResCheckPromoCodeModel>() {
                    @Override
                    public void success(ResCheckPromoCodeModel data) {
                        if (data.isResult() && data.getData() != null && data.getData().size() > 0) {
                            // Only the first returned item's total, VAT and price are copied into
                            // a new News object.
                            News news = new News();
                            news.setTotal(data.getData().get(0).getTotal());
                            news.setVat(data.getData().get(0).getVat());
                            news.setPrice(data.getData().get(0).getPrice());
                            // State is updated before the screen is notified, so getLastNews and
                            // getLastApplyPromoCode already hold the new values inside
                            // apiCheckPromoCodeSuccess.
                            setLastNews(news);
                            isPromotionInitial = false;
                            lastApplyPromoCode = promoCode;
                            act.apiCheckPromoCodeSuccess(data);
                        } else {
                            fail("", data.getMessage());
                        }
                    }

                    @Override
                    public void fail(String code, String message) {
                        // A failure resets only this flag; lastNews and lastApplyPromoCode still
                        // describe the last code that was accepted.
                        isPromotionInitial = true;
                        act.apiCheckPromoCodeFail(code, message);
                    }
                });
    }

    public void setToken(String token) {
        this.mToken = token;
    }

    public String getToken() {
        return mToken;
    }

    public Boolean getExpandDes() {
        return isExpandDes;
    }

    public void setExpandDes(Boolean expandDes) {
        isExpandDes = expandDes;
    }

    public Boolean getExpandSummary() {
        return isExpandSummary;
    }

    public void setExpandSummary(Boolean expandSummary) {
        isExpandSummary = expandSummary;
    }

    public Boolean getLogin() {
        return isLogin;
    }

    public void setLogin(Boolean login) {
        isLogin = login;
    }

    public String getCurrentClick() {
        return currentClick;
    }

    public void setCurrentClick(String currentClick) {
        this.currentClick = currentClick;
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

    public String getVoucherNo() {
        return voucherNo;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public Boolean getFirstLogin() {
        return isFirstLogin;
    }

    public void setFirstLogin(Boolean firstLogin) {
        isFirstLogin = firstLogin;
    }

    public boolean isAccPolicy() {
        return accPolicy;
    }
 
    public void setAccPolicy(boolean accPolicy) {
        this.accPolicy = accPolicy;
    }

    public boolean getPromotionInitial() {
        return isPromotionInitial;
    }

    public News getNews() {
        return news;
    }

    public void setNews(News news) {
        this.news = news;
    }

    public interface OnCheckPromoCode {
        void onSuccess(ResCheckPromoCodeModel data);

        void onFail(String code, String msg);
    }

    public News getLastNews() {
        return lastNews;
    }

    public void setLastNews(News lastNews) {
        this.lastNews = lastNews;
    }

    public String getLastApplyPromoCode() {
        return lastApplyPromoCode;
    }
}
