// Stand-in for the Google Maps SDK: a plain stand-in that only lets the app run (no map is drawn).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
