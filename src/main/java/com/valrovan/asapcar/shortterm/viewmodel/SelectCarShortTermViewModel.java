/*
 * Loads the cars available for a short-term search and publishes them through a LiveData list,
 * which observers read via getCarsList. A separate pre-check call reports only through ICarList
 * callbacks, as do the loading and error state of both calls. The two calls send the same search
 * fields. The list call takes FirstToken as an argument, while the pre-check reads it from the
 * Asap singleton.
 */
package com.valrovan.asapcar.shortterm.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.coreapi.ApiCallBackJava;
import com.valrovan.asapcar.coreapi.ApiServicejava;
import com.valrovan.asapcar.shortterm.ICarList;
import com.valrovan.asapcar.shortterm.model.CheckBeforeResponse;
import com.valrovan.asapcar.shortterm.model.ListSTCarModel;

import java.util.ArrayList;

public class SelectCarShortTermViewModel extends ViewModel {

    /**
     * Observers can tell no cars from an error: an empty reply sets an empty list, while a false
     * result or a failure leaves the value unchanged.
     */
    private MutableLiveData<ArrayList<ListSTCarModel.Data>> mCarList = new MutableLiveData<>();

    private String mToken = "";

    private ICarList act;

    public SelectCarShortTermViewModel(ICarList action) {
        act = action;
    }

    /** A screen made again after a rotation gets this kept view model, and sets itself here. */
    public void setAct(ICarList act) {
        this.act = act;
    }


    /**
     * Loading is hidden before the result is checked. mCarList is set to the returned list,
     * or to an empty list when no cars are returned.
     */
    public void apiGetCarList(String strToken, int memberGroupId, String PickupDateTime, double PickupLat, double PickupLng, String ReturnDateTime, double ReturnLat, double ReturnLng, String ProCode, int ShortCarProCDPId, String FirstToken) {
        ApiServicejava.Companion.call()
                .retrofit()
                .create(CallApiService.class)
                .STGetCarList(strToken, memberGroupId, PickupDateTime, PickupLat, PickupLng, ReturnDateTime, ReturnLat, ReturnLng, ProCode, ShortCarProCDPId, FirstToken)
                .enqueue(new ApiCallBackJava<ListSTCarModel>() {
                    @Override
                    public void success(ListSTCarModel dataOutput) {
                        act.hideLoading();
                        if (dataOutput.isResult()) {
                            if (dataOutput.getData() != null && dataOutput.getData().size() > 0) {
                                mCarList.setValue(dataOutput.getData());
                            } else {
                                mCarList.setValue(new ArrayList<>());
                            }
                        } else {
                            // fail() hides loading a second time and leaves the car list as it
                            // was.
                            fail("", "fail");
                        }
                    }

                    @Override
                    public void fail(String code, String message) {
                        act.hideLoading();
                    }
                });
    }

    /**
     * Checks the search with the server before the car list is loaded. Success calls the screen
     * without hiding loading here. A false result routes the server message into fail() with code
     * "", so a message "Busy" shows the toast "Error Code :  Busy", with two spaces after the
     * colon.
     */
    public void apiGetCheckBeforeCarList(String strToken, int memberGroupId, String PickupDateTime, double PickupLat, double PickupLng, String ReturnDateTime, double ReturnLat, double ReturnLng, String ProCode, int ShortCarProCDPId) {
        // The first token is read from Asap.getInstance() when the call is built, so it is the
        // app-wide value at that moment.
        ApiServicejava.Companion.call()
                .retrofit()
                .create(CallApiService.class)
                .STGetCheckBeforeCarList(strToken, memberGroupId, PickupDateTime, PickupLat, PickupLng, ReturnDateTime, ReturnLat, ReturnLng, ProCode, ShortCarProCDPId, Asap.getInstance().getFirstToken())
                .enqueue(new ApiCallBackJava<CheckBeforeResponse>() {
                    @Override
                    public void success(CheckBeforeResponse dataOutput) {
                        if (dataOutput.isResult()){
                            act.afterCheckฺBeforeCarlist();
                        }else{
                            fail("",dataOutput.getMessage());
                        }
                    }
                    @Override
                    public void fail(String code, String message) {
                        act.hideLoading();
                        act.toastMessage("Error Code : " + code + " " + message);
                    }
                });
    }



    public LiveData<ArrayList<ListSTCarModel.Data>> getCarsList() {
        return mCarList;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String mToken) {
        this.mToken = mToken;
    }
}
