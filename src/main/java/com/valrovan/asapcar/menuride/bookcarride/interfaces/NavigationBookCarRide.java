/*
 * Single navigation hook that moves on to a summary screen.
 */
package com.valrovan.asapcar.menuride.bookcarride.interfaces;

public interface NavigationBookCarRide {
    void goToSummaryActivity();
}
