/*
 * Declares the callbacks a ride booking screen offers: view, map and list setup, a date-time
 * picker chosen by an integer type, an approver dialog, broadcast registration, booking and
 * car-display calls, enabling of buttons and views, and booking success and failure hooks.
 */
package com.valrovan.asapcar.menuride.bookcarride.interfaces;

import com.valrovan.asapcar.limousine.bookcar.model.ListApproveModel;
import com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel;

import java.util.ArrayList;

public interface IBookCarRide {
    void initView();
    void initMap();
    void initRecyclerView();

    void setData();
    void showDialogPickerDateTime(int type);
    void showDialogApprove(ArrayList<ListApproveModel.Data> data);

    void setPinMap();
    void registerBroadcast();
    void unRegisterBroadcast();

    void apiBook();
    void apiShowCar();

    void toastMessage(String title,String msg);

    void enableButtonBook();
    void disableButtonBook();
    void enableAllView();
    void disableAllView();


    void initObserve();
    void apiBookSuccess(ResBookRideModel data);
    void apiBookFail(String code, String message);

}
