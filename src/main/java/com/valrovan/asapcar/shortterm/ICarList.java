/*
 * Declares the car-list screen's contract: setup of views, list and observers, data filling, a
 * toast message, loading state and a callback after the pre-list check.
 */
package com.valrovan.asapcar.shortterm;

public interface ICarList {
    void toastMessage(String message);
    void initView();
    void initRecyclerView();
    void initObserve();
    void setData();
    void afterCheckฺBeforeCarlist();
    void showLoading();
    void hideLoading();
}
