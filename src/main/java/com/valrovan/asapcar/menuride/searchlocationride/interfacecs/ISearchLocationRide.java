/*
 * Declares the setup, view-toggling, list and toast steps that a location search screen
 * implements.
 */
package com.valrovan.asapcar.menuride.searchlocationride.interfacecs;

public interface ISearchLocationRide {
    void initView();
    void initObserve();
    void setData();

    void disableAllView();
    void enableAllView();

    void initRecyclerView();

    void toastMessage(String status, String message);
}
