/*
 * Declares the contract for a screen that pins locations on a map and checks promotions,
 * pre-car-list conditions and trip status before moving on. The contract covers map, GPS,
 * permission and broadcast setup, location text updates, toggling the next button and the loading
 * state. It also has callbacks that receive PromoCodeResponse.Data, CheckBeforeResponse.Data and
 * STTripStatus.Data results.
 */
package com.valrovan.asapcar.shortterm;

import com.valrovan.asapcar.shortterm.model.CheckBeforeResponse;
import com.valrovan.asapcar.shortterm.model.PromoCodeResponse;
import com.valrovan.asapcar.shortterm.model.STTripDetail;
import com.valrovan.asapcar.shortterm.model.STTripStatus;

public interface IActionShortTermShowPin {
    boolean checkLogin();
    void initView();
    void checkData();
    void checkButtonNext();
    void setTextDestination(String text);
    void setTextPickup(String text);
    void toastMessage(String warning);
    void initObserve();
    void setTextReturn(String text);
    void saveSingletonToShared();
    void initMap();
    void initRecyclerView();
    void disableButtonNext();
    void enableButtonNext();
    /**
     * Returns a boolean state; buildAlertMessageNoGps is the matching void prompt.
     */
    boolean isOpenGPS();
    void buildAlertMessageNoGps();
    void getCurrentLatLng();
    void pinMap();
    void afterCheckPromotion(PromoCodeResponse.Data data);
    /**
     * Receives a warning string alongside the check data, so a single call can carry both the
     * result and a message.
     */
    void afterCheckBeforeCarlist(CheckBeforeResponse.Data data, String warning);
    void afterCheckStatus(STTripStatus.Data status);
    /**
     * Takes both the status and the trip detail, while afterCheckStatus gets the status alone.
     */
    void nextStepFromStatus(STTripStatus.Data status, STTripDetail.Data tripDetail);
    void removePin();
    void resetValLocation();
    void buildAlertMessageBeforeCarList(String data);
    void promotionError(String message);
    void hideLoading();
    void showLoading();
    void onCheckPermission();
    boolean isPermissionGrant();
    void registerBroadcast();
    void unRegisterBroadcast();
}
