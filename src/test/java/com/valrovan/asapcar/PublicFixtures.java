package com.valrovan.asapcar;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.valrovan.asapcar.coreapi.ApiServicejava;
import com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel;
import com.valrovan.asapcar.menuride.bookcarride.services.ApiBookCarRide;
import com.valrovan.asapcar.menuride.ridesummary.services.RideSummaryApi;
import com.valrovan.asapcar.model.User;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import standin.StandInServer;

/** Helpers of the public ride and assistant tests. */
public final class PublicFixtures {

    private PublicFixtures() {
    }

    /** A tap a second after the last: the limousine, ride and assistant screens ignore taps closer than that. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    /** Grants the location permission and gives the device a last fix there. */
    public static void lastFix(double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    /** Where the screen's map looks, as latitude,longitude. */
    public static String camera(FragmentActivity screen) {
        CameraPosition[] camera = new CameraPosition[1];
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(map -> camera[0] = map.getCameraPosition());
        shadowOf(Looper.getMainLooper()).idle();
        return camera[0].target.latitude + "," + camera[0].target.longitude;
    }

    /** The markers of the screen's map, each shown as a view. */
    public static ViewGroup markers(FragmentActivity map) {
        return (ViewGroup) map.getSupportFragmentManager().findFragmentById(R.id.map).getView();
    }

    /** Taps the map's first marker once it shows: on the limousine, ride or assistant map, the station as pick-up and return. */
    public static void station(FragmentActivity map) {
        StandIn.until(() -> markers(map).getChildCount() > 0);
        markers(map).getChildAt(0).performClick();
    }

    /** Taps the saved place on the limousine, ride or assistant map, once it shows: the destination. */
    public static void savedPlace(FragmentActivity map) {
        RecyclerView places = map.findViewById(R.id.rvPlace);
        StandIn.until(() -> places.getChildCount() > 1);
        places.getChildAt(1).findViewById(R.id.name_place).performClick();
    }

    /** What the place search returns to the map screen. */
    public static Intent place(String name, String lat, String lng) {
        return new Intent().putExtra("bundle_loc_name", name).putExtra("bundle_loc_lat", lat).putExtra("bundle_loc_lng", lng);
    }

    /** Opens the time picker of the booking screen and takes the time it offers first. */
    public static void pickTime(Activity booking, int id) {
        tap(booking.findViewById(id));
        View dialog = ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView();
        Tappable.assertTappable(dialog.findViewById(R.id.frameClose));
        Tappable.assertTappable(dialog.findViewById(R.id.tvShowDate));
        Tappable.press(dialog.findViewById(R.id.btnBook));
    }

    /** A paid booking made through the app's own calls for the member (whose group becomes current): a ride (type 0) or an assistant service; gives the trip id. */
    public static int paidTrip(User user, int typeId) throws IOException {
        Asap.getInstance().setCurrentMemberGroup(user.getMemberGroups().get(0));
        ResBookRideModel.Data fare = ApiServicejava.call().retrofit().create(ApiBookCarRide.class).getSaveTransaction(user.getToken(), "",
                "Siam Square", 13.7456, 100.5341, "Central World", 13.7466, 100.5393, "", 0.0, 0.0, 31, "Y",
                "20 Dec 26 09:00", "20 Dec 26 18:00", typeId, "").execute().body().getData().get(0);
        StandIn.server().paid = true;
        int tripId = ApiServicejava.call().retrofit().create(RideSummaryApi.class)
                .saveTransaction(user.getToken(), fare.getTransactionId(), "", 7, "", 1, "1.0.50").execute().body().getData().get(0).getTripTransactionIdInsert();
        StandIn.server().paid = false;
        return tripId;
    }

    /** A geocoder that finds one address, the line given, wherever the map stops (the device's geocoder finds none here). */
    @Implements(Geocoder.class)
    public static class OneAddressGeocoder {
        public static final String LINE = "999 Rama I Rd, Bangkok";

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.ENGLISH);
            address.setAddressLine(0, LINE);
            return Collections.singletonList(address);
        }
    }
}
