/*
 * Drives the corporate limousine flow in Robolectric, from the pin map through its child screens,
 * against the StandIn server. Screens are built one at a time from the intents the previous screen
 * started, and results are handed back with receiveResult, as Android would deliver them. The
 * member()/openMap() pair must run first: it logs a member in, selects their first group and waits
 * for the stations and saved places. book() and reopen() set up a trip through the real API calls,
 * and the server's limoTrips map is then edited directly to move the trip into the state a test
 * needs.
 */
package com.valrovan.asapcar.limousine.showpinmap.view;

import static com.valrovan.asapcar.PublicFixtures.camera;
import static com.valrovan.asapcar.PublicFixtures.lastFix;
import static com.valrovan.asapcar.PublicFixtures.markers;
import static com.valrovan.asapcar.PublicFixtures.savedPlace;
import static com.valrovan.asapcar.PublicFixtures.station;
import static com.valrovan.asapcar.PublicFixtures.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.LoginDialogActivity;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.Tappable;
import com.valrovan.asapcar.StandIn;
import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.limousine.SearchByMap.view.SearchByMapActivity;
import com.valrovan.asapcar.limousine.bookcar.view.BookCar;
import com.valrovan.asapcar.limousine.listtrip.view.ShowListTripActivity;
import com.valrovan.asapcar.limousine.searchlocation.view.SearchLocationActivity;
import com.valrovan.asapcar.limousine.slipsummary.view.SlipActivity;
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

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import standin.StandInServer;

/** The corporate limousine from its map: booking, finding a place, tracking, the trip list, the slip and the promotion. */
@RunWith(RobolectricTestRunner.class)
public class ShowPinActivityTest {
    /**
     * The test reads trips from this server's limoTrips and sent forms through last(). limoTrips
     * is cleared in member(), so a test only sees its own trips.
     */
    private final StandInServer server = StandIn.server();
    /**
     * Set in member() and used for its token by book() and the promotion test.
     */
    private User user;

    @Before
    public void member() throws IOException {
        server.limoTrips.clear();
        Asap.getInstance().setisConnectInternet(true);
        Asap.getInstance().setlanguageApp("EN");
        // The texts asserted throughout are English, which is why the language is set to EN. The
        // member's first group is the one whose stations, cars and approver the screens load.
        Asap.getInstance().setShowpromotion(false);
        user = StandIn.logIn(StandIn.member(10));
        Asap.getInstance().setCurrentMemberGroup(user.getMemberGroups().get(0));
    }

    /** Opens the map as the corporate home does (LIMO_CORP), once its stations and saved places are in. */
    private ShowPinActivity openMap() {
        ShowPinActivity map = Robolectric.buildActivity(ShowPinActivity.class, new Intent()).setup().get();
        RecyclerView places = map.findViewById(R.id.rvPlace);
        // Both lists fill asynchronously from the server. More than one place row, and at least
        // one marker, shows that the map's data has arrived.
        StandIn.until(() -> markers(map).getChildCount() > 0 && places.getChildCount() > 1);
        Tappable.assertTappable(map, R.id.menu, R.id.frame_go_to_home, R.id.frame_member_group_login, R.id.tvReturn);
        return map;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks a time in the date dialog: days from today and the hour, as a user turns the wheels. */
    private static void pickTime(View field, int days, int hour) {
        // Tapping the field opens a MaterialDialog. Its custom view holds a day wheel and an hour
        // wheel, and its btnBook confirms the pick.
        field.performClick();
        View dialog = ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView();
        int[] wheels = {R.id.numberPickerDate, R.id.numberPickerHH};
        int[] values = {days, hour};
        for (int i = 0; i < wheels.length; i++) {
            NumberPicker wheel = dialog.findViewById(wheels[i]);
            int old = wheel.getValue();
            // NumberPicker.setValue does not call the value-change listener, so the listener is
            // invoked by hand with the old and new values, as a user's turn of the wheel would.
            wheel.setValue(values[i]);
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, values[i]);
        }
        Tappable.press(dialog.findViewById(R.id.btnBook));
    }

    /** Picks the group's station (pickup and return) and the saved place (destination), then taps Next. */
    private static Intent next(ShowPinActivity map) {
        // station() fills pickup and return with the group's station, and savedPlace() fills the
        // destination. Only then is Next enabled, and tapping it starts the next screen.
        station(map);
        savedPlace(map);
        tap(map.findViewById(R.id.btnNext));
        return shadowOf(map).getNextStartedActivity();
    }

    /** BookCar as Next opens it, once the group's cars are in. */
    private static BookCar bookCar(Intent next) {
        BookCar book = Robolectric.buildActivity(BookCar.class, next).setup().get();
        RecyclerView cars = book.findViewById(R.id.rvPicCar);
        // BookCar's car strip fills from the server. More than two children means the row at index
        // 2, which the first test taps, is there to be tapped.
        StandIn.until(() -> cars.getChildCount() > 2);
        return book;
    }

    @Test
    public void aTripBookedFromAStationToASavedPlaceIsSentForApproval() {
        // Sets the device's last known position; the map's camera must open centred on it.
        lastFix(13.7563, 100.5018);
        ShowPinActivity map = openMap();
        assertEquals("13.7563,100.5018", camera(map));
        Intent next = next(map);
        assertEquals(BookCar.class.getName(), next.getComponent().getClassName());
        // The station chosen by station() is sent by id ("3") for pickup and by name for return.
        // The saved place goes as the destination name.
        assertEquals("3", next.getStringExtra("PICK_UP_LOCATION_ID"));
        assertEquals("Head Office", next.getStringExtra("RETURN_LOCATION_NAME"));
        assertEquals("Suvarnabhumi Airport", next.getStringExtra("DESTINATION_LOCATION_NAME"));

        // The booking goes on in the screen that a rotation makes again.
        BookCar book = Robolectric.buildActivity(BookCar.class, next).setup().recreate().get();
        RecyclerView cars = book.findViewById(R.id.rvPicCar);
        StandIn.until(() -> cars.getChildCount() > 2);
        assertEquals("Toyota Camry", text(book, R.id.tvNameCar));
        // Tapping a car in the strip changes the car shown in the header, here from the first car
        // to the Alphard.
        cars.getChildAt(2).performClick();
        assertEquals("Toyota Alphard", text(book, R.id.tvNameCar));
        // Both times fall on tomorrow, at 9 and at 18, so the return comes after the pickup and
        // the form accepts them.
        pickTime(book.findViewById(R.id.tvPickupTimes), 1, 9);
        pickTime(book.findViewById(R.id.tvReturnTimes), 1, 18);

        tap(book.findViewById(R.id.btnBook));
        // Booking does not save straight away; it first shows a note panel, and Send on that panel
        // sends the booking.
        StandIn.until(() -> book.findViewById(R.id.note_dialog).getVisibility() == View.VISIBLE);
        ((EditText) book.findViewById(R.id.note)).setText("Client visit");
        tap(book.findViewById(R.id.note_send));
        StandIn.until(() -> text(book, R.id.btnWait).equals("Waiting for approval"));

        assertEquals(1, server.limoTrips.size());
        JsonObject trip = server.limoTrips.values().iterator().next();
        // The saved trip has status "N", the chosen car, and three points ordered as pickup,
        // destination and return; latLng() reads them back as the server stored them.
        assertEquals("N", trip.get("statusTrip").getAsString());
        assertEquals("22", trip.get("carId").getAsString());
        assertEquals(3, trip.getAsJsonArray("points").size());
        assertEquals("Suvarnabhumi Airport", trip.getAsJsonArray("points").get(1).getAsJsonObject().get("locationName").getAsString());
        assertEquals("13.728,100.534", latLng(trip, 0));
        assertEquals("13.69,100.7501", latLng(trip, 1));
        // Sending the trip also files an approval request for the LIMO system. The request names
        // the saved trip and approver 501.
        StandInServer.Call approval = server.last("save-trip-approve");
        assertEquals("501", approval.form.get("approveId"));
        assertEquals("LIMO", approval.form.get("typeSystem"));
        assertEquals(trip.get("id").getAsString(), approval.form.get("limoTripTransactionId"));
        assertEquals("Your booking has been sent for approval", ShadowToast.getTextOfLatestToast());

        book.onBackPressed();
        // Going back from BookCar hands its result to the map, which clears the pickup and
        // disables Next, ready for a new booking.
        shadowOf(map).receiveResult(next, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        assertEquals("", text(map, R.id.tvPickup));
        assertFalse(map.findViewById(R.id.btnNext).isEnabled());
    }

    /** The trip's point as the server received it. */
    private static String latLng(JsonObject trip, int point) {
        JsonObject at = trip.getAsJsonArray("points").get(point).getAsJsonObject();
        return at.get("lat").getAsString() + "," + at.get("lng").getAsString();
    }

    /** Opens the place search as the map's destination field does, once its station list is in. */
    private SearchLocationActivity search(ShowPinActivity map, int field) {
        Tappable.press(map.findViewById(field));
        Intent intent = shadowOf(map).getNextStartedActivity();
        assertEquals(SearchLocationActivity.class.getName(), intent.getComponent().getClassName());
        SearchLocationActivity search = Robolectric.buildActivity(SearchLocationActivity.class, intent).setup().get();
        RecyclerView rows = search.findViewById(R.id.rv_list_places);
        StandIn.until(() -> rows.getChildCount() > 1);
        Tappable.assertTappable(search, R.id.iv_back, R.id.frameStation);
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
        SearchLocationActivity pickup = search(map, R.id.tvPickup);
        ((RecyclerView) pickup.findViewById(R.id.rv_list_places)).getChildAt(1).findViewById(R.id.frameItem).performClick();
        Intent station = shadowOf(pickup).getResultIntent();
        assertEquals("Head Office", station.getStringExtra("bundle_loc_name"));
        assertEquals("13.7280,100.5340", station.getStringExtra("bundle_loc_lat") + "," + station.getStringExtra("bundle_loc_lng"));
        SearchLocationActivity search = search(map, R.id.tvDestination);
        assertEquals("Destination", text(search, R.id.tvTitle));
        RecyclerView rows = search.findViewById(R.id.rv_list_places);
        // Before any search, the destination list shows the group's station in row 1.
        assertEquals("Head Office", ((TextView) rows.getChildAt(1).findViewById(R.id.tvNamePlace)).getText().toString());

        ((EditText) search.findViewById(R.id.ed_search)).setText("airport");
        search.findViewById(R.id.bt_search).performClick();
        // The search goes to the places text-search endpoint with the typed query. Its answer
        // replaces the list with three rows, and row 2 is Don Mueang.
        StandIn.until(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("airport", server.last("maps/api/place/textsearch/json").form.get("query"));
        rows.getChildAt(2).findViewById(R.id.frameItem).performClick();

        assertEquals("Don Mueang Airport", shadowOf(search).getResultIntent().getStringExtra("bundle_loc_name"));
        assertEquals("13.9126", shadowOf(search).getResultIntent().getStringExtra("bundle_loc_lat"));
        // The map shows the chosen place's name in the destination field once it receives the
        // search screen's result.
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
        Tappable.press(search.findViewById(R.id.iv_map));
        Intent byMap = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchByMapActivity.class.getName(), byMap.getComponent().getClassName());

        // The location permission is granted before the screen is built, because the screen only
        // follows the device position when it may read it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SearchByMapActivity pick = Robolectric.buildActivity(SearchByMapActivity.class, byMap).setup().get();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(13.7563);
        here.setLongitude(100.5018);
        here.setTime(System.currentTimeMillis());
        // A GPS fix is simulated at a known point. The place label fills once the geocoder has
        // named it, and Confirm returns that point's latitude.
        shadowOf((LocationManager) pick.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        StandIn.until(() -> !text(pick, R.id.tvPlaces).isEmpty());
        Tappable.press(pick.findViewById(R.id.btnConfirm));
        assertEquals("13.7563", shadowOf(pick).getResultIntent().getStringExtra("bundle_loc_lat"));

        // The map picker answers the search screen, which in turn finishes and answers the map.
        // Both hand-offs are needed before the pickup shows.
        shadowOf(search).receiveResult(byMap, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        answer(map, search, 111);
        assertEquals("Sanam Chai Rd, Bangkok", text(map, R.id.tvPickup));
        // A point taken from the map becomes the pickup only; the return field stays empty.
        assertEquals("", text(map, R.id.tvReturn));
    }

    /** A trip booked through the app's own calls (car 21, from Head Office to the airport and back), open and waiting for approval. */
    private int book() throws IOException {
        // Creates the trip through the app's own API client, so the server holds it as the app
        // would have sent it, and takes the new trip's id from the first entry of the response.
        CallApiService api = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        int id = api.LimoSaveTripTransaction(user.getToken(), 21, "N", 0, 10, "", "01/06/2030 09:00", "01/06/2030 18:00",
                0, 0, "Client visit", 501, 1, "1.0.50", 3).execute().body().getData().get(0).getLimoTripId();
        String[] names = {"Head Office", "Suvarnabhumi Airport", "Head Office"};
        double[][] at = {{13.728, 100.534}, {13.69, 100.7501}, {13.728, 100.534}};
        for (int i = 0; i < 3; i++) {
            // The first and last points carry 3, the same id the station had as
            // PICK_UP_LOCATION_ID in the first test; the airport carries 0. Each point gets its
            // order number i+1 (1, 2, 3). The trip is only confirmed after all three points are
            // saved.
            api.LimoSaveTripTransactionPoint(user.getToken(), id, i == 1 ? 0 : 3, names[i], at[i][0], at[i][1], i + 1).execute();
        }
        api.LimoConfirmTripTransaction(user.getToken(), id).execute();
        return id;
    }

    /** The open trip that the map reopens on its own, in BookCar, once its detail is shown. */
    private BookCar reopen(int id) {
        ShowPinActivity map = openMap();
        // The location permission request, which names no screen, may come before or after it.
        Intent[] started = new Intent[1];
        StandIn.until(() -> {
            for (Intent next; (next = shadowOf(map).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null) started[0] = next;
            }
            return started[0] != null;
        });
        Intent trip = started[0];
        assertEquals(BookCar.class.getName(), trip.getComponent().getClassName());
        assertEquals(id, trip.getIntExtra("CURRENT_TRIP_ID", 0));
        assertTrue(trip.getBooleanExtra("IS_SELECT_TRIP", false));
        // Clearing the queue keeps the map's earlier starts from being read by a later
        // getNextStartedActivity.
        shadowOf(map).clearNextStartedActivities();
        BookCar book = Robolectric.buildActivity(BookCar.class, trip).setup().get();
        // BookCar fills its status button only after loading the trip's detail, so a non-empty
        // label means the detail has arrived.
        StandIn.until(() -> !text(book, R.id.btnWait).isEmpty());
        return book;
    }

    @Test
    public void theDriversTripIsTrackedAndThePickupConfirmed() throws IOException {
        int id = book();
        // Approved, and a driver on the way.
        server.limoTrips.get(id).addProperty("status", "WAIT_PICKUP");
        BookCar book = reopen(id);

        assertEquals("Waiting for pickup", text(book, R.id.btnWait));
        assertEquals("Toyota Camry", text(book, R.id.tvNameCar));
        assertEquals("5GH 3456", text(book, R.id.tvPlateCar));
        assertEquals(4.5f, ((RatingBar) book.findViewById(R.id.ratingBar)).getRating(), 0);
        assertEquals(View.VISIBLE, book.findViewById(R.id.btnCancelTrip).getVisibility());

        // Tapping the status button confirms the pickup. The screen sends a trip update of type 1,
        // then shows "On the way" and hides cancel.
        tap(book.findViewById(R.id.btnWait));
        StandIn.until(() -> text(book, R.id.btnWait).equals("On the way"));
        assertEquals("1", server.last("limo/limo-trip-update").form.get("type"));
        assertEquals(View.GONE, book.findViewById(R.id.btnCancelTrip).getVisibility());
    }

    @Test
    public void aTripWaitingForApprovalIsCancelled() throws IOException {
        int id = book();
        BookCar book = reopen(id);
        assertEquals("Waiting for approval", text(book, R.id.btnWait));

        // Cancelling needs the confirmation dialog's positive button. The server then marks the
        // trip "C", and BookCar finishes with RESULT_OK.
        book.findViewById(R.id.btnCancelTrip).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.until(book::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(book).getResultCode());
        assertEquals("C", server.limoTrips.get(id).get("statusTrip").getAsString());
        assertEquals("The trip is cancelled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTripChosenFromMyTripsIsReopened() throws IOException {
        int id = book();
        // Finishing the trip on the server makes it a past trip, so the map does not reopen it on
        // its own and the list is reached through My Trips.
        server.limoTrips.get(id).addProperty("statusTrip", "F");
        server.limoTrips.get(id).addProperty("status", "FINISH");
        ShowPinActivity map = openMap();

        Tappable.press(map.findViewById(R.id.frame_list_trip));
        Intent list = shadowOf(map).getNextStartedActivity();
        // The list is opened with ASSIS_TYPE_ID 0.
        assertEquals(0, list.getIntExtra("ASSIS_TYPE_ID", -1));
        ShowListTripActivity trips = Robolectric.buildActivity(ShowListTripActivity.class, list).setup().get();
        RecyclerView rows = trips.findViewById(R.id.recyclerView);
        StandIn.until(() -> rows.getChildCount() > 1);
        Tappable.assertTappable(trips, R.id.ivFinishActivity, R.id.iv_goto_pin_map);
        View row = rows.getChildAt(1);
        // The stored "01/06/2030 09:00" is shown as "1 Jun 30 09:00". The place column shows the
        // trip's note, not a location.
        assertEquals("1 Jun 30 09:00", ((TextView) row.findViewById(R.id.tvStartTime)).getText().toString());
        assertEquals("Finished", ((TextView) row.findViewById(R.id.tvStatusName)).getText().toString());
        assertEquals("Toyota Camry", ((TextView) row.findViewById(R.id.tvCarName)).getText().toString());
        assertEquals("Client visit", ((TextView) row.findViewById(R.id.tvNamePlace)).getText().toString());

        row.findViewById(R.id.frameItem).performClick();
        // Choosing a row finishes the list with that trip. The map receives that result and opens
        // BookCar on the chosen trip id.
        shadowOf(map).receiveResult(list, shadowOf(trips).getResultCode(), shadowOf(trips).getResultIntent());
        Intent trip = shadowOf(map).getNextStartedActivity();
        assertEquals(BookCar.class.getName(), trip.getComponent().getClassName());
        assertEquals(id, trip.getIntExtra("CURRENT_TRIP_ID", 0));
    }

    @Test
    public void theSlipOfTheFinishedTripIsShownAndSaved() throws IOException {
        int id = book();
        // WAIT_FINISH together with a pickup time makes the status button lead to the slip. The
        // slip's pickup time field shows the server's pickupDatetime exactly as stored.
        server.limoTrips.get(id).addProperty("status", "WAIT_FINISH");
        server.limoTrips.get(id).addProperty("pickupDatetime", "01/06/2030 09:05");
        BookCar book = reopen(id);

        tap(book.findViewById(R.id.btnWait));
        StandIn.until(() -> shadowOf(book).peekNextStartedActivity() != null);
        Intent slipIntent = shadowOf(book).getNextStartedActivity();
        assertEquals(SlipActivity.class.getName(), slipIntent.getComponent().getClassName());
        assertEquals(id, slipIntent.getIntExtra("limo_trip_id", 0));

        SlipActivity slip = Robolectric.buildActivity(SlipActivity.class, slipIntent).setup().get();
        StandIn.until(() -> !text(slip, R.id.tv_ref_detail).isEmpty());
        // The reference is "LM" followed by the trip id. The drop-off shows the second point's
        // name, then its coordinates.
        assertEquals("LM" + id, text(slip, R.id.tv_ref_detail));
        assertEquals("Somsak Driver", text(slip, R.id.tv_driver_name_detail));
        assertEquals("Malee", text(slip, R.id.tv_customer_name_detail));
        assertEquals("01/06/2030 09:05", text(slip, R.id.tv_at_pick_up_point_detail));
        assertEquals("Head Office", text(slip, R.id.tv_pick_up_point_detail));
        assertEquals("Suvarnabhumi Airport", text(slip, R.id.tv_drop_off_point_detail));
        assertEquals("13.69,100.7501", text(slip, R.id.tv_drop_off_point_detail2));

        // Both storage permissions are granted first; Save writes one non-empty image under
        // Pictures/ASAP and then closes the slip.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        slip.findViewById(R.id.save).performClick();
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ASAP").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        assertTrue(slip.isFinishing());
        // Every limousine screen under the slip closes on its broadcast.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(book.isFinishing());
    }

    @Test
    public void todaysPromotionShowsWhenThereIsNoTripAndOpensItsLink() {
        ShowPinActivity map = openMap();
        // The promotion popup only shows after the day's promotion arrives from the server, which
        // is asked with the member's token.
        StandIn.until(() -> map.findViewById(R.id.dialog_popup).getVisibility() == View.VISIBLE);
        assertEquals(user.getToken(), server.last("limo/get-promotion-today-limo").form.get("token"));

        // Tapping the promotion image opens its link in a browser through ACTION_VIEW. The link is
        // a path on the StandIn server.
        map.findViewById(R.id.image_popup_temp).performClick();
        Intent link = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(server.url() + "limo-promotion", link.getDataString());
    }

    @Test
    public void aGuestIsAskedToLogInBeforeChoosingOrListing() {
        Asap.getInstance().setCurrentUser(null);
        // Without a current user the map loads no places or markers and hides the place list
        // (INVISIBLE), which is the signal that it has settled.
        ShowPinActivity map = Robolectric.buildActivity(ShowPinActivity.class, new Intent()).setup().get();
        StandIn.until(() -> map.findViewById(R.id.rvPlace).getVisibility() == View.INVISIBLE);
        assertEquals(0, markers(map).getChildCount());
        shadowOf(map).clearNextStartedActivities();

        // Each of the four fields answers a guest with the same "Please login" toast and starts
        // nothing. Only the not-logged-in group frame opens the login screen.
        for (int field : new int[]{R.id.tvPickup, R.id.tvDestination, R.id.tvReturn, R.id.frame_list_trip}) {
            map.findViewById(field).performClick();
        }
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals("Please login", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(map).getNextStartedActivity());
        map.findViewById(R.id.frame_member_group_not_login).performClick();
        assertEquals(LoginDialogActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theBookingFormChecksItsTimesNoteAndPassenger() {
        BookCar book = bookCar(next(openMap()));
        // A return at 9 on the same day as an 18:00 pickup comes before the pickup, so Book is
        // disabled. Moving the return to the next day enables it.
        pickTime(book.findViewById(R.id.tvPickupTimes), 1, 18);
        pickTime(book.findViewById(R.id.tvReturnTimes), 1, 9);
        assertFalse(book.findViewById(R.id.btnBook).isEnabled());

        pickTime(book.findViewById(R.id.tvReturnTimes), 2, 9);
        tap(book.findViewById(R.id.btnBook));
        StandIn.until(() -> book.findViewById(R.id.note_dialog).getVisibility() == View.VISIBLE);
        // Send is checked in two steps: first a note is required. Then, with "someone else" chosen
        // as the passenger, their name and phone are required. Each failure keeps the note panel
        // open and saves no trip.
        tap(book.findViewById(R.id.note_send));
        assertEquals("Please enter a note", ShadowToast.getTextOfLatestToast());
        ((EditText) book.findViewById(R.id.note)).setText("Airport run");
        book.findViewById(R.id.top_someone).performClick();
        tap(book.findViewById(R.id.note_send));
        assertEquals("Please enter the passenger name and phone number", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, book.findViewById(R.id.note_dialog).getVisibility());
        assertTrue(server.limoTrips.isEmpty());
    }

    @Test
    public void whatTheServerNoLongerAllowsOnATripIsRefusedAndTheTripStays() throws IOException {
        int id = book();
        server.limoTrips.get(id).addProperty("status", "WAIT_PICKUP");
        BookCar book = reopen(id);
        // Meanwhile the driver has ended the trip.
        server.limoTrips.get(id).addProperty("statusTrip", "F");
        server.limoTrips.get(id).addProperty("status", "FINISH");

        tap(book.findViewById(R.id.btnWait));
        // The server refuses both the pickup update and the cancel. Each refusal only shows a
        // toast; the screen neither finishes nor changes its status label.
        StandIn.until(() -> "The trip can't be updated".equals(ShadowToast.getTextOfLatestToast()));
        book.findViewById(R.id.btnCancelTrip).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.until(() -> "The trip can't be cancelled".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(book.isFinishing());
        assertEquals("Waiting for pickup", text(book, R.id.btnWait));
    }
}
