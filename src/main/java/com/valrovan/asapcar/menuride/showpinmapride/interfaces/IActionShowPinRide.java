/*
 * Declares what a ride pin-map screen must offer: view setup, map and location steps, address
 * text, API entry points, and the callbacks that carry results back. LimousineRideViewModel holds
 * one implementation and reports to it through toastMessage, saveToShared, saveToSharedOld,
 * apiGetFirstTokenSuccess, and the public transaction success and failure calls.
 */
package com.valrovan.asapcar.menuride.showpinmapride.interfaces;

import com.valrovan.asapcar.limousine.showpinmap.model.LoginModel;
import com.valrovan.asapcar.model.ResponseLogin;

public interface IActionShowPinRide {

    void enableButtonNext();
    void disableButtonNext();
    boolean isOpenGPS();
    void buildAlertMessageNoGps();
    void getCurrentLatLng();
    void onCheckPermission();
    void removePin();
    void pinMap();
    boolean isPermissionGrant();
    void checkButtonNext();
    void setTextPickup(String textSearch);
    void setTextDestination(String textSearch);
    void setTextReturn(String textSearch);
    void apiGetFirstToken();
    /**
     * Called by the view model with the token it has just stored as its own first token.
     */
    void apiGetFirstTokenSuccess(String firstToken);
    void apiGetFirstTokenFail(String code,String message);
    void apiGetListTrip(String token);
    void apiGetPlace(String token);
    boolean checkLogin();
    void checkData();
    void apiPublicTransaction();
    void resetValLocation();
    void apiPublicTransactionSuccess();
    void apiPublicTransactionFail(String code,String message);
    void toastMessage(String message);
    void showLoading();
    void hideLoading();
    void saveToShared(LoginModel data);
    void saveToSharedOld(ResponseLogin data);
    void saveSingletonToShared();

    void registerBroadcast();
    void unRegisterBroadcast();
    void initView();
    void initMap();
    void initObserve();
    void initRecyclerView();

}
