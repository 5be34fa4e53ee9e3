// Stand-in for the fused location provider: a plain stand-in that only lets the app run, handing on Android's LocationManager.
package com.google.android.gms.location;

/** How often and after what distance location updates are wanted. */
public class LocationRequest {

    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private long interval = 3600000;
    private float smallestDisplacement;

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    /** Updates never come faster than the interval here, so this changes nothing. */
    public LocationRequest setFastestInterval(long millis) {
        return this;
    }

    /** The providers used are the enabled ones of LocationManager, whatever the priority. */
    public LocationRequest setPriority(int priority) {
        return this;
    }

    public LocationRequest setSmallestDisplacement(float meters) {
        smallestDisplacement = meters;
        return this;
    }

    long getInterval() {
        return interval;
    }

    float getSmallestDisplacement() {
        return smallestDisplacement;
    }
}
