package com.valrovan.asapcar.menuride.management;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Number formatting for prices: thousands separators and two decimals, e.g. 1234.5 gives "1,234.50".
 */
public final class ManageFormatNumberKt {

    private ManageFormatNumberKt() {
    }

    public static String setStringCommasAndDigit(double number) {
        return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(number);
    }
}
