/*
 * Navigation hook with a single action, going to the slip activity.
 */
package com.valrovan.asapcar.limousine.bookcar.interfaces;

public interface NavigationBookCar {
    void gotoSlipActivity();
}
