/*
 * Callbacks a trip list screen implements for setup, the status bar and loading display.
 */
package com.valrovan.asapcar.menuride.listtripride.interfaces;

public interface IShowListRideTrip {
    void initRecyclerView();

    void initView();

    void initObserve();

    void setStatusBar();

    void showLoading();

    void hideLoading();
}
