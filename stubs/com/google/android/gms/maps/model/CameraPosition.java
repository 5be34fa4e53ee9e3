// Stand-in for the Google Maps SDK: a plain stand-in that only lets the app run (no map is drawn).
package com.google.android.gms.maps.model;

/** Where the camera looks (target) and how far it is zoomed in. */
public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
