/*
 * Declares two navigation callbacks: one updates the booking status and the other goes to the slip
 * screen.
 */
package com.valrovan.asapcar.shortterm;

public interface NavigationBookCarShortTerm {
    void updateStatusBooking();
    void gotoSlipActivity();
}
