/*
 * Lists the actions a pin map screen offers to its logic. They cover setting up views and the map,
 * setting pickup, destination and return text, and enabling the next button. They also cover
 * placing and removing pins, broadcasts, saving login data, loading and toast messages, and GPS
 * and permission checks.
 */
package com.valrovan.asapcar.limousine.showpinmap.interfaces;

import com.valrovan.asapcar.limousine.showpinmap.model.LoginModel;
import com.valrovan.asapcar.model.ResponseLogin;

public interface IActionShowPin {


    void initView();

    void initMap();

    void setTextPickup(String pickupStation);

    void setTextDestination(String destination);

    void setTextReturn(String returnStation);

    void initObserve();

    void initRecyclerView();

    void checkButtonNext();

    void enableButtonNext();

    void disableButtonNext();

    void registerBroadcast();

    void pinMap();

    void removePin();

    void unRegisterBroadcast();

    void saveToShared(LoginModel loginModel);

    void checkData();

    boolean checkLogin();

    void saveToSharedOld(ResponseLogin response);

    void saveSingletonToShared();

    void toastMessage(String str);

    void resetValLocation();

    void hideLoading();

    void showLoading();

    void buildAlertMessageNoGps();

    boolean isOpenGPS();

    void onCheckPermission();

    boolean isPermissionGrant();

    void getCurrentLatLng();
}
