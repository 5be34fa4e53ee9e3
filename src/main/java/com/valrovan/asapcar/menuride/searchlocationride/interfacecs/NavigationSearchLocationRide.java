/*
 * Declares one navigation hook that an implementer uses to open the map-based location search.
 */
package com.valrovan.asapcar.menuride.searchlocationride.interfacecs;

public interface NavigationSearchLocationRide {
    void gotoSearchLocationByMapActivity();
}
