/*
 * Declares the search-location screen's setup and view-toggle steps, implemented by
 * SearchLocationActivity.
 */
package com.valrovan.asapcar.limousine.searchlocation.interfaces;

public interface ISearchLocation {
    void setData();
    void initRecyclerView();

    void initObserve();

    void initView();

    void disableAllView();

    void enableAllView();
}
