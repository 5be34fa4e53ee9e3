/*
 * Contract for the car booking screen: view and map setup, data observing, broadcast register and
 * unregister, the approval list and its dialog, date and time picking, and turning the book button
 * on or off.
 */
package com.valrovan.asapcar.limousine.bookcar.interfaces;

import com.valrovan.asapcar.limousine.bookcar.model.ListApproveModel;

import java.util.ArrayList;

/**
 * Interface สำหรับ limousine app
 */
public interface IBookCar {

    void initView();

    void disableAllView();

    void enableAllView();

    void setData();

    void registerBroadcast();

    void unRegisterBroadcast();

    void toastMessage(String title, String message);

    void initObserve();

    void setPinMap();

    void initMap();

    void apiShowCar();

    void apiGetListApprove();

    void initRecyclerView();

    void showDialogApprove(ArrayList<ListApproveModel.Data> dataArrayList);

    void showDialogPickerDateTime(int pickerType);

    void enableButtonBook();

    void disableButtonBook();


}
