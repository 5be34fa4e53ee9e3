/*
 * Declares the one navigation step from the location search to the map-based search.
 */
package com.valrovan.asapcar.limousine.searchlocation.interfaces;

public interface NavigationSearchLocation {
    void gotoSearchLocationByMapActivity();
}
