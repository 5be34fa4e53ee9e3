/*
 * Navigation hooks for location search or car booking, each taking an integer type.
 */
package com.valrovan.asapcar.menuassistant.showpinassis.interfaces;

public interface NavigationShowPinAssis {
    void gotoSearchLocationActivity(int searchTyp);
    void gotoBookCarActivity(int bookType);
}
