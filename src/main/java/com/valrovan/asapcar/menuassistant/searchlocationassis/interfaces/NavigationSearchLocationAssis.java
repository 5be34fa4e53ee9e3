/*
 * Lets a place search screen open the map based location picker.
 */
package com.valrovan.asapcar.menuassistant.searchlocationassis.interfaces;

public interface NavigationSearchLocationAssis {
    void gotoSearchLocationByMapActivity();
}
