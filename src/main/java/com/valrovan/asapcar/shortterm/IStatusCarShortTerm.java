/*
 * Declares the car-status screen's contract: view and map setup, pin placement, data filling, a
 * titled toast and broadcast registration.
 */
package com.valrovan.asapcar.shortterm;

public interface IStatusCarShortTerm {
    void initView();
    void initMap();
    void setPinMap();
    void setData();
    /**
     * One handler for each status letter: N, S, A and V.
     */
    void handleStatusN();
    void handleStatusS();
    void handleStatusA();
    void handleStatusV();
    void toastMessage(String title, String message);
    void registerBroadcast();
    void unRegisterBroadcast();
}
