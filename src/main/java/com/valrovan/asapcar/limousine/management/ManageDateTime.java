/*
 * Returns the given date-time string unchanged; no conversion is done.
 */
package com.valrovan.asapcar.limousine.management;

public class ManageDateTime {

    public static String convertDateTime(String strDateTime) {
        return strDateTime;
    }
}
