package com.valrovan.asapcar.limousine.showpinmap.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.StandIn;
import com.valrovan.asapcar.limousine.SearchByMap.view.SearchByMapActivity;
import com.valrovan.asapcar.limousine.bookcar.view.BookCar;
import com.valrovan.asapcar.limousine.searchlocation.view.SearchLocationActivity;
import com.valrovan.asapcar.model.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import standin.StandInServer;

/** Issue 11, the corporate limousine from its map: J1 book, J2 find a place, J3 track, J4 list, J5 slip, J15 promotion. */
@RunWith(RobolectricTestRunner.class)
public class ShowPinActivityTest {
    private final StandInServer server = StandIn.server();
    private User user;

    @Before
    public void member() throws IOException {
        server.limoTrips.clear();
        Asap.getInstance().setisConnectInternet(true);
        Asap.getInstance().setlanguageApp("EN");
        Asap.getInstance().setShowpromotion(false);
        user = StandIn.logIn(StandIn.member(10));
        Asap.getInstance().setCurrentMemberGroup(user.getMemberGroups().get(0));
    }

    /** Opens the map as the corporate home does (LIMO_CORP), once its stations and saved places are in. */
    private ShowPinActivity openMap() {
        ShowPinActivity map = Robolectric.buildActivity(ShowPinActivity.class, new Intent()).setup().get();
        RecyclerView places = map.findViewById(R.id.rvPlace);
        StandIn.until(() -> markers(map).getChildCount() > 0 && places.getChildCount() > 1);
        return map;
    }

    private static ViewGroup markers(Activity activity) {
        return (ViewGroup) ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.map).getView();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A tap a second after the last: the limousine screens ignore taps closer than that. */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    /** Picks a time in the date dialog: days from today and the hour, as a user turns the wheels. */
    private static void pickTime(View field, int days, int hour) {
        field.performClick();
        View dialog = ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView();
        int[] wheels = {R.id.numberPickerDate, R.id.numberPickerHH};
        int[] values = {days, hour};
        for (int i = 0; i < wheels.length; i++) {
            NumberPicker wheel = dialog.findViewById(wheels[i]);
            int old = wheel.getValue();
            wheel.setValue(values[i]);
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, values[i]);
        }
        dialog.findViewById(R.id.btnBook).performClick();
    }

    @Test
    public void aTripBookedFromAStationToASavedPlaceIsSentForApproval() {
        ShowPinActivity map = openMap();
        markers(map).getChildAt(0).performClick();
        ((RecyclerView) map.findViewById(R.id.rvPlace)).getChildAt(1).findViewById(R.id.name_place).performClick();
        assertEquals("Head Office", text(map, R.id.tvPickup));
        assertEquals("Suvarnabhumi Airport", text(map, R.id.tvDestination));
        assertEquals("Head Office", text(map, R.id.tvReturn));

        tap(map.findViewById(R.id.btnNext));
        Intent next = shadowOf(map).getNextStartedActivity();
        assertEquals(BookCar.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("PICK_UP_LOCATION_ID"));
        assertEquals("13.69", next.getStringExtra("DESTINATION_LOCATION_LAT"));

        BookCar book = Robolectric.buildActivity(BookCar.class, next).setup().get();
        RecyclerView cars = book.findViewById(R.id.rvPicCar);
        StandIn.until(() -> cars.getChildCount() > 2);
        assertEquals("Toyota Camry", text(book, R.id.tvNameCar));
        cars.getChildAt(2).performClick();
        assertEquals("Toyota Alphard", text(book, R.id.tvNameCar));
        pickTime(book.findViewById(R.id.tvPickupTimes), 1, 9);
        pickTime(book.findViewById(R.id.tvReturnTimes), 1, 18);

        tap(book.findViewById(R.id.btnBook));
        StandIn.until(() -> book.findViewById(R.id.note_dialog).getVisibility() == View.VISIBLE);
        ((EditText) book.findViewById(R.id.note)).setText("Client visit");
        tap(book.findViewById(R.id.note_send));
        StandIn.until(() -> text(book, R.id.btnWait).equals("Waiting for approval"));

        assertEquals(1, server.limoTrips.size());
        JsonObject trip = server.limoTrips.values().iterator().next();
        assertEquals("N", trip.get("statusTrip").getAsString());
        assertEquals("22", trip.get("carId").getAsString());
        assertEquals(3, trip.getAsJsonArray("points").size());
        assertEquals("Suvarnabhumi Airport", trip.getAsJsonArray("points").get(1).getAsJsonObject().get("locationName").getAsString());
        StandInServer.Call approval = server.last("save-trip-approve");
        assertEquals("501", approval.form.get("approveId"));
        assertEquals("LIMO", approval.form.get("typeSystem"));
        assertEquals(trip.get("id").getAsString(), approval.form.get("limoTripTransactionId"));
        assertEquals("Your booking has been sent for approval", ShadowToast.getTextOfLatestToast());

        book.onBackPressed();
        shadowOf(map).receiveResult(next, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        assertEquals("", text(map, R.id.tvPickup));
        assertFalse(map.findViewById(R.id.btnNext).isEnabled());
    }

    /** Opens the place search as the map's destination field does, once its station list is in. */
    private SearchLocationActivity search(ShowPinActivity map, int field) {
        map.findViewById(field).performClick();
        Intent intent = shadowOf(map).getNextStartedActivity();
        assertEquals(SearchLocationActivity.class.getName(), intent.getComponent().getClassName());
        SearchLocationActivity search = Robolectric.buildActivity(SearchLocationActivity.class, intent).setup().get();
        RecyclerView rows = search.findViewById(R.id.rv_list_places);
        StandIn.until(() -> rows.getChildCount() > 1);
        return search;
    }

    /** The screen's answer, handed back to the map as Android would. */
    private static void answer(ShowPinActivity map, Activity screen, int requestCode) {
        assertTrue(screen.isFinishing());
        shadowOf(map).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void aPlaceFoundByTextSearchBecomesTheDestination() {
        ShowPinActivity map = openMap();
        SearchLocationActivity search = search(map, R.id.tvDestination);
        assertEquals("Destination", text(search, R.id.tvTitle));
        RecyclerView rows = search.findViewById(R.id.rv_list_places);
        assertEquals("Head Office", ((TextView) rows.getChildAt(1).findViewById(R.id.tvNamePlace)).getText().toString());

        ((EditText) search.findViewById(R.id.ed_search)).setText("airport");
        search.findViewById(R.id.bt_search).performClick();
        StandIn.until(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("airport", server.last("maps/api/place/textsearch/json").form.get("query"));
        rows.getChildAt(2).findViewById(R.id.frameItem).performClick();

        assertEquals("Don Mueang Airport", shadowOf(search).getResultIntent().getStringExtra("bundle_loc_name"));
        assertEquals("13.9126", shadowOf(search).getResultIntent().getStringExtra("bundle_loc_lat"));
        answer(map, search, 222);
        assertEquals("Don Mueang Airport", text(map, R.id.tvDestination));
    }

    /** The device's geocoder, which names the point the map stops on. */
    @Implements(Geocoder.class)
    public static class StreetGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.ENGLISH);
            address.setAddressLine(0, "Sanam Chai Rd, Bangkok");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = StreetGeocoder.class)
    public void aPointOnTheMapBecomesThePickup() {
        ShowPinActivity map = openMap();
        SearchLocationActivity search = search(map, R.id.tvPickup);
        search.findViewById(R.id.iv_map).performClick();
        Intent byMap = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchByMapActivity.class.getName(), byMap.getComponent().getClassName());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SearchByMapActivity pick = Robolectric.buildActivity(SearchByMapActivity.class, byMap).setup().get();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(13.7563);
        here.setLongitude(100.5018);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) pick.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        StandIn.until(() -> !text(pick, R.id.tvPlaces).isEmpty());
        pick.findViewById(R.id.btnConfirm).performClick();
        assertEquals("13.7563", shadowOf(pick).getResultIntent().getStringExtra("bundle_loc_lat"));

        shadowOf(search).receiveResult(byMap, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        answer(map, search, 111);
        assertEquals("Sanam Chai Rd, Bangkok", text(map, R.id.tvPickup));
        assertEquals("", text(map, R.id.tvReturn));
    }
}
