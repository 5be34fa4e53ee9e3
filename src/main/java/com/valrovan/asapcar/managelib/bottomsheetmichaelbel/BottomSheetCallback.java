/*
 * Declares the hooks for a bottom sheet being shown and being dismissed.
 */
package com.valrovan.asapcar.managelib.bottomsheetmichaelbel;

public interface BottomSheetCallback {
    void onShown();

    void onDismissed();
}
