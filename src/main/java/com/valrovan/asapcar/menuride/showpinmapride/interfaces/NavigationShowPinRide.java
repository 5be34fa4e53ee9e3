/*
 * Declares the two screen jumps, each given an int typedata value.
 */
package com.valrovan.asapcar.menuride.showpinmapride.interfaces;

public interface NavigationShowPinRide {
    void gotoBookCarActivity(int typedata);
    void gotoSearchLocationActivity(int typedata);


}
