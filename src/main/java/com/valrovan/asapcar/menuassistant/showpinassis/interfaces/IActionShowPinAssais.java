/*
 * Declares the callbacks a pin-map screen gives its view model: messages, loading state, pickup,
 * destination and return labels, map, GPS and permission setup, the next button, and the token,
 * place, trip and transaction calls with their success and failure hooks.
 */
package com.valrovan.asapcar.menuassistant.showpinassis.interfaces;

import com.valrovan.asapcar.limousine.showpinmap.model.LoginModel;
import com.valrovan.asapcar.model.ResponseLogin;

public interface IActionShowPinAssais {

    void toastMessage(String msg);

    void showLoading();
    void hideLoading();

    void setTextPickup(String msg);
    void setTextDestination(String msg);
    void setTextReturn(String msg);

    void initMap();
    void initRecyclerView();

    void pinMap();


    /** check button next*/
    void checkButtonNext();
    void disableButtonNext();
    void enableButtonNext();

    void checkData();
    /**
     * The view model calls this only after a login reply with a true result.
     */
    void saveToShared(LoginModel data);

    void saveToSharedOld(ResponseLogin data);


    void apiGetFirstToken();
    void apiGetFirstTokenFail(String code,String msg);
    /**
     * The view model stores the token as its first token before calling this.
     */
    void apiGetFirstTokenSuccess(String token);

    /** Remove all pin pick , des, return*/
    void removePin();

    /** get current location*/
    void getCurrentLatLng();
    /** checking permisstion grant */
    boolean isPermissionGrant();
    void onCheckPermission();
    /** checking open gps*/
    boolean isOpenGPS();

    /** Reset all location */
    void resetValLocation();

    void buildAlertMessageNoGps();

    void registerBroadcast();
    void unRegisterBroadcast();

    void initObserve();

    void apiGetListTrip(String token);

    void apiGetPlace(String token);

    void apiPublicTransaction();
    void apiPublicTransactionSuccess();
    /**
     * The code arrives already prefixed with "Error Code : ", and the server message comes
     * separately.
     */
    void apiPublicTransactionFail(String code,String msg);

    void saveSingletonToShared();
    boolean checkLogin();

    void initView();
}
