// Stand-in for the Google Maps SDK: a plain stand-in that only lets the app run (no map is drawn).
package com.google.android.gms.maps.model;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** A marker on a map, carrying a tag the app sets; remove() takes it off the map. */
public final class Marker {

    private final MarkerOptions options;
    private final List<Marker> onMap;
    private Object tag;
    /** Its image on the map's view, if the map has one. */
    public View view;

    /** Made by GoogleMap.addMarker; onMap is the map's list of markers. */
    public Marker(MarkerOptions options, List<Marker> onMap) {
        this.options = options;
        this.onMap = onMap;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public void remove() {
        onMap.remove(this);
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
