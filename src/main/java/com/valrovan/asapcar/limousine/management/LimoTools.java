package com.valrovan.asapcar.limousine.management;

import android.content.Context;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.model.LocationCarModel;

/**
 * Screen helpers: fixed font scale, a debounce for taps, and the location markers of the map screens.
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

    /**
     * Pins each location with both coordinates, tagged with its id; nothing before the map is
     * ready. Gives the last marker added, or mMarker when none is.
     */
    public static Marker addLocationMarkers(GoogleMap mMap, LocationCarModel locationCarModel, Marker mMarker) {
        if(mMap != null && locationCarModel.getData() != null && locationCarModel.getData().size() > 0){
            // Get Data and pinMap
            for (int index = 0; index < locationCarModel.getData().size(); index++) {
                if (locationCarModel.getData().get(index).getLocation_Latitude() != null && locationCarModel.getData().get(index).getLocation_Longitude() != null) {

                    double latitudePickup = Double.valueOf(locationCarModel.getData().get(index).getLocation_Latitude());
                    double longitudePickup = Double.valueOf(locationCarModel.getData().get(index).getLocation_Longitude());

                    // Each entry with a null latitude or longitude string is skipped,
                    // so it gets no marker. Double.valueOf throws
                    // NumberFormatException on a non-numeric string, which would stop
                    // this callback.
                    final LatLng latLngPickup = new LatLng(latitudePickup, longitudePickup);

                    mMarker = mMap.addMarker(new MarkerOptions().position(latLngPickup).icon(BitmapDescriptorFactory.fromResource(R.drawable.ico_marker)));
                    // The tag holds the location id. onMarkerClick parses it back with
                    // Integer.parseInt on toString(), so the tag must stay an integer
                    // id.
                    mMarker.setTag(locationCarModel.getData().get(index).getLocation_id());
                }
            }
        }
        return mMarker;
    }
}
