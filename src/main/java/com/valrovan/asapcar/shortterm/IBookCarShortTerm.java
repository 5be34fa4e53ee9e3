/*
 * Declares the booking screen's contract: view and map setup, pin placement, data filling,
 * broadcast registration, and enabling or disabling the whole view or just the book button.
 */
package com.valrovan.asapcar.shortterm;

public interface IBookCarShortTerm {
    void toastMessage(String title, String message);
    void initView();
    void initMap();
    void setPinMap();
    void callActivityBookingDetail();
    void disableAllView();
    void enableAllView();
    void setData();
    void registerBroadcast();
    void unRegisterBroadcast();
    void enableButtonBook();
    void disableButtonBook();
}
