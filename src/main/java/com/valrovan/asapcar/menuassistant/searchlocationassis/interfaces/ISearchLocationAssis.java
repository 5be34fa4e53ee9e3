/*
 * Callbacks a place search screen implements so setup steps and its view model can drive it.
 */
package com.valrovan.asapcar.menuassistant.searchlocationassis.interfaces;

public interface ISearchLocationAssis {
    void setData();
    void initRecyclerView();
    void initObserve();
    void initView();
    void toastMessage(String code, String message);
    void disableAllView();
    void enableAllView();
}
