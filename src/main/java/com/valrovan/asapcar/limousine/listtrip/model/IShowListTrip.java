/*
 * Callbacks that the trip-list screen implements for setup and loading.
 */
package com.valrovan.asapcar.limousine.listtrip.model;

public interface IShowListTrip {
    void showLoading();

    void initRecyclerView();

    void initView();
    void hideLoading();
    void initObserve();
    public void setStatusBar();
}
