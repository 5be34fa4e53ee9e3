/*
 * Declares the tax-list screen's contract: setup of views, list and observers, data filling and
 * loading state.
 */
package com.valrovan.asapcar.shortterm;

public interface ITaxList {
    void initView();
    void initRecyclerView();
    void setData();
    void showLoading();
    void hideLoading();
    void initObserve();
}
