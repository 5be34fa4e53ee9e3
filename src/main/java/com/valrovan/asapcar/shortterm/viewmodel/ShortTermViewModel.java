/*
 * Runs the requests of a short-term booking screen and delivers their results in two ways. Saved
 * locations and trips go into LiveData that the screen observes. The car-list check, promotion
 * check, trip status and trip detail results are handed straight to IActionShortTermShowPin
 * callbacks. Each request is enqueued through Retrofit and answered in an ApiCallBackJava whose
 * success routes a false result into its own fail, so each method handles errors in one place.
 * Only apiCheckPromotionCode shows the loading indicator itself; the other methods at most hide
 * it.
 */
package com.valrovan.asapcar.shortterm.viewmodel;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.coreapi.ApiCallBackJava;
import com.valrovan.asapcar.coreapi.ApiServicejava;
import com.valrovan.asapcar.limousine.showpinmap.model.ListTripModel;
import com.valrovan.asapcar.limousine.showpinmap.services.ApiServices;
import com.valrovan.asapcar.shortterm.IActionShortTermShowPin;
import com.valrovan.asapcar.shortterm.model.CheckBeforeResponse;
import com.valrovan.asapcar.shortterm.model.ListSTSaveLocationModel;
import com.valrovan.asapcar.shortterm.model.PromoCodeResponse;
import com.valrovan.asapcar.shortterm.model.STTripDetail;
import com.valrovan.asapcar.shortterm.model.STTripStatus;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ShortTermViewModel extends ViewModel {


    private IActionShortTermShowPin act;
    /**
     * Set only on a true result with at least one saved location; otherwise observers keep the
     * last list.
     */
    private MutableLiveData<ArrayList<ListSTSaveLocationModel.Data>> mListSaveLocation = new MutableLiveData<>();
    /**
     * Unlike the saved locations, this is set on every true result, even when the data is null or
     * empty.
     */
    private MutableLiveData<ArrayList<ListTripModel.Data>> mListTrip = new MutableLiveData<>();

    public ShortTermViewModel(IActionShortTermShowPin act) {

        this.act = act;
    }

    /** A screen made again after a rotation gets this kept view model, and sets itself here. */
    public void setAct(IActionShortTermShowPin act) {
        this.act = act;
    }

    public LiveData<ArrayList<ListSTSaveLocationModel.Data>> getSavePlacesList() {
        return mListSaveLocation;
    }

    public LiveData<ArrayList<ListTripModel.Data>> getListTrip() {
        return mListTrip;
    }

    /**
     * Service Call Api
     */
    public void apiGetSavePlace(final String token, final String firstToken) {
        ApiServicejava.call().retrofit().create(CallApiService.class).STSaveLocationList(token, firstToken).enqueue(new ApiCallBackJava<ListSTSaveLocationModel>() {
            @Override
            public void success(ListSTSaveLocationModel data) {
                Log.e("apiGetSavePlace", new Gson().toJson(data));
                // No loading indicator is touched here; a refusal is toasted with an empty code,
                // so a server message M shows as "Error Code :  M".
                if (data.isResult()) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        mListSaveLocation.setValue(data.getData());
                    }
                } else {

                    fail("", data.getMessage());
                }
            }

            @Override
            public void fail(String code, String message) {
                act.toastMessage("Error Code : " + code + " " + message);

            }
        });
    }

    public void apiListTrip(final String token) {
        // Uses the limousine ApiServices interface instead of CallApiService, passes 0 as the
        // second argument, and checks that model's getResult accessor.
        ApiServicejava.call().retrofit().create(ApiServices.class).getListTrip(token, 0).enqueue(new ApiCallBackJava<ListTripModel>() {
            @Override
            public void success(ListTripModel data) {
                if (data.getResult()) {
                    Log.e("listTrip", new Gson().toJson(data));
                    mListTrip.setValue(data.getData());
                } else {

                    // The fixed text "fail" makes the toast read "Error Code :  fail".
                    fail("", "fail");
                }
            }

            @Override
            public void fail(String code, String message) {
                act.toastMessage("Error Code : " + code + " " + message);

            }
        });
    }

    public void apiGetCheckBeforeCarList(final String strToken, final int memberGroupId, final String pickupDateTime, final double pickupLat, final double pickupLng, final String returnDateTime, final double returnLat, final double returnLng, final String promotionCode, final int shortCarProCDPId, String firstToken) {
        // Loading is not shown here, yet both outcomes hide it, so any indicator comes from the
        // caller.
        ApiServicejava.call().retrofit().create(CallApiService.class).STGetCheckBeforeCarList(strToken, memberGroupId, pickupDateTime, pickupLat, pickupLng, returnDateTime, returnLat, returnLng, promotionCode, shortCarProCDPId, firstToken).enqueue(new ApiCallBackJava<CheckBeforeResponse>() {
            @Override
            public void success(CheckBeforeResponse data) {
                act.hideLoading();
                if (data.isResult()) {
                    // Only the first entry of the response data, or null when there is none, is
                    // passed on, together with the server message.
                    act.afterCheckBeforeCarlist(data.getData() != null && data.getData().size() > 0 ? data.getData().get(0) : null, data.getMessage());
                } else {

                    // A false result and a failed call both end in buildAlertMessageBeforeCarList;
                    // for a false result the text is the server's own message.
                    fail("", data.getMessage());
                }
            }

            @Override
            public void fail(String code, String message) {
                act.hideLoading();
                act.buildAlertMessageBeforeCarList(message);
            }
        });
    }

    public void apiCheckPromotionCode(String token, String startDate, String returnDate, String promotionCode, String firstToken) {
        // Shown before enqueueing so the indicator covers the whole request; both callbacks hide
        // it.
        act.showLoading();
        ApiServicejava.call().retrofit().create(CallApiService.class).checkPromoCodeShortTerm(token, startDate, returnDate, promotionCode, firstToken).enqueue(new ApiCallBackJava<PromoCodeResponse>() {
            @Override
            public void success(PromoCodeResponse data) {
                Log.e("apiGetSavePlace", new Gson().toJson(data));
                // Loading is hidden before the result check, and a true result with no data invokes
                // no callback at all.
                act.hideLoading();
                if (data.isResult()) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        act.afterCheckPromotion(data.getData().get(0));
                    }
                } else {

                    fail("", data.getMessage());
                }
            }

            @Override
            public void fail(String code, String message) {
                act.hideLoading();
                // A refused code and a failed call both reach promotionError with the message.
                act.promotionError(message);
            }
        });
    }

    public void apiGetStatus(final String strToken) {
        // Loading is hidden only on failure; a true result passes the first status entry to
        // afterCheckStatus without touching the indicator.
        ApiServicejava.call().retrofit().create(CallApiService.class).STGetTripStatus(strToken).enqueue(new ApiCallBackJava<STTripStatus>() {
            @Override
            public void success(STTripStatus data) {
                Log.e("apiGetStatus", new Gson().toJson(data));
                if (data.isResult()) {
                    act.afterCheckStatus(data.getData().get(0));
                } else {

                    fail("", "get status fail");
                }
            }

            @Override
            public void fail(String code, String message) {
                act.hideLoading();
            }
        });
    }

    public void apiGetTripInfo(final String strToken, final STTripStatus.Data dataTripStatus, int transactionId) {
        // dataTripStatus is not read here but handed back with the first trip detail, so
        // nextStepFromStatus gets both together; the third argument is 1 where
        // StatusWShortTermViewModel passes 2.
        ApiServicejava.call().retrofit().create(CallApiService.class).STGetTripInfo(strToken, transactionId, 1).enqueue(new ApiCallBackJava<STTripDetail>() {
            @Override
            public void success(STTripDetail data) {
                Log.e("apiGetTripInfo", new Gson().toJson(data));
                act.hideLoading();
                if (data.isResult()) {
                    act.nextStepFromStatus(dataTripStatus, data.getData().get(0));
                } else {

                    fail("", "get trip info fail");
                }
            }

            @Override
            public void fail(String code, String message) {
                act.hideLoading();
            }
        });
    }
}
