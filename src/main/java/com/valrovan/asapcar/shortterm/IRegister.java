/*
 * Declares a register screen's contract: open a policy screen by type, and show or hide loading.
 */
package com.valrovan.asapcar.shortterm;

public interface IRegister {
    void callActivityPolicy(String type);
    void showLoading();
    void hideLoading();
}
