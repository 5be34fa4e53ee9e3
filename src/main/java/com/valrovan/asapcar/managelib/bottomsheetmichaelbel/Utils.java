package com.valrovan.asapcar.managelib.bottomsheetmichaelbel;

import android.content.Context;

/**
 * Unit conversion for the bottom sheet views.
 */
class Utils {

    /** Converts dp to whole pixels, rounding up. */
    static int dp(Context context, float value) {
        return (int) Math.ceil(context.getResources().getDisplayMetrics().density * value);
    }
}
