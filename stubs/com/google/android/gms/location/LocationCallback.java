// Stand-in for the fused location provider: a plain stand-in that only lets the app run, handing on Android's LocationManager.
package com.google.android.gms.location;

/** Receives the location updates asked for with requestLocationUpdates. */
public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
