/*
 * Screen changes from the pin map, each taking an int selection.
 */
package com.valrovan.asapcar.limousine.showpinmap.interfaces;

public interface NavigationShowPin {
    void gotoSearchLocationActivity(int selected);

    void gotoBookCarActivity(int celected);

}
