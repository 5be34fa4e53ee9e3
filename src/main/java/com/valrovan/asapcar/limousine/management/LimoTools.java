package com.valrovan.asapcar.limousine.management;

import android.content.Context;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.util.DisplayMetrics;

/**
 * Screen helpers: fixed font scale and a debounce for taps.
 */
public class LimoTools {

    private static final long CLICK_INTERVAL_MS = 1000;
    private static long lastClickTime = 0;

    /**
     * Keeps text at its designed size whatever the system font size; call before setContentView.
     */
    public static void adjustFontScale(Context context, Configuration configuration) {
        if (configuration.fontScale == 1.0f) {
            return;
        }
        configuration.fontScale = 1.0f;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        context.getResources().updateConfiguration(configuration, metrics);
    }

    /**
     * True when at least a second has passed since the last accepted tap; false means ignore it.
     */
    public static boolean checkClickLastTime() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < CLICK_INTERVAL_MS) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
