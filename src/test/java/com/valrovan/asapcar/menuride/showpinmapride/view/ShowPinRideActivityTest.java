/*
 * Drives ShowPinRideActivity and the screens it opens under Robolectric, against the server from
 * StandIn.server(), which records each call's form fields and holds the trip state the tests
 * inspect. mapWithPoints builds the map, waits for the saved-place answers, then hands back
 * pick-up and destination results as the place search would. book carries that map through
 * BookCarRide and returns the RideSummaryActivity intent. Each test starts as an English-speaking
 * guest with no trips, because @Before resets these; member tests log in through StandIn before
 * building any activity. @After clears server.paid, which only the member payment test sets.
 */
package com.valrovan.asapcar.menuride.showpinmapride.view;

import static com.valrovan.asapcar.StandIn.calls;
import static com.valrovan.asapcar.PublicFixtures.camera;
import static com.valrovan.asapcar.PublicFixtures.lastFix;
import static com.valrovan.asapcar.PublicFixtures.paidTrip;
import static com.valrovan.asapcar.PublicFixtures.pickTime;
import static com.valrovan.asapcar.PublicFixtures.place;
import static com.valrovan.asapcar.PublicFixtures.savedPlace;
import static com.valrovan.asapcar.PublicFixtures.station;
import static com.valrovan.asapcar.PublicFixtures.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.PublicFixtures.OneAddressGeocoder;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.Tappable;
import com.valrovan.asapcar.StandIn;
import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.limousine.management.Shared;
import com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel;
import com.valrovan.asapcar.menuride.bookcarride.view.BookCarRide;
import com.valrovan.asapcar.menuride.listtripride.view.ShowListTripRideActivity;
import com.valrovan.asapcar.menuride.ridesummary.view.RideSummaryActivity;
import com.valrovan.asapcar.menuride.searchlocationride.view.SearchByMapRideActivity;
import com.valrovan.asapcar.menuride.searchlocationride.view.SearchLocationRideActivity;
import com.valrovan.asapcar.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import standin.StandInServer;

/** The public ride, reached from the member main menu. */
@RunWith(RobolectricTestRunner.class)
public class ShowPinRideActivityTest {
    /**
     * The call log keeps growing from one step to the next, so mapWithPoints first notes its size
     * and then counts only the calls made after that point.
     */
    private final StandInServer server = StandIn.server();

    @After
    public void unpaid() {
        // aMemberPaysForARide sets this flag just before it books, so clearing it here leaves
        // later bookings unpaid, which is what anUnknownPromoCode expects.
        server.paid = false;
    }

    @Before
    public void guest() {
        // anUnknownPromoCode asserts that limoTrips is empty after a failed payment, so trips
        // saved by earlier tests must not remain.
        server.limoTrips.clear();
        // With no current user the map runs as a guest; member tests call StandIn.logIn after this
        // has run.
        Asap.getInstance().setCurrentUser(null);
        Asap.getInstance().setCurrentMemberGroup(null);
        // The tests compare exact English texts, such as toasts and dialog titles.
        Asap.getInstance().setlanguageApp("EN");
        // The first test expects the map camera at exactly these coordinates, read back as
        // "13.7563,100.5018".
        lastFix(13.7563, 100.5018);
    }

    /** The ride map as MainMenuUser opens it, with the pick-up and destination chosen through the place search. */
    private ShowPinRideActivity mapWithPoints() {
        int from = server.calls.size();
        ShowPinRideActivity pin = Robolectric.buildActivity(ShowPinRideActivity.class, new Intent()).setup().get();
        // The answer of the station list clears the points: it comes first (it asks the saved places again).
        StandIn.until(() -> calls(from, "limo/get-save-location") == 2);
        // Pressing the pick-up row starts the place search with type_location 111; the return row
        // uses 333 instead.
        Tappable.press(pin.findViewById(R.id.tvPickup));
        Intent search = shadowOf(pin).getNextStartedActivity();
        assertEquals(SearchLocationRideActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(111, search.getIntExtra("type_location", 0));
        // The result goes straight to the map without running the search screen; place gives the
        // name and coordinates as strings.
        shadowOf(pin).receiveResult(search, Activity.RESULT_OK, place("Siam Square", "13.7456", "100.5341"));
        Tappable.press(pin.findViewById(R.id.tvDestination));
        // The destination is answered the same way, and its type is not checked.
        shadowOf(pin).receiveResult(shadowOf(pin).getNextStartedActivity(), Activity.RESULT_OK, place("Central World", "13.7466", "100.5393"));
        return pin;
    }

    /** Books from the map: Next, then a car and both times on BookCarRide; gives the intent of the summary. */
    private Intent book(ShowPinRideActivity pin) {
        // BookCarRide starts asynchronously after Next, so the test waits for a started activity
        // before reading it.
        tap(pin.findViewById(R.id.btnNext));
        StandIn.until(() -> shadowOf(pin).peekNextStartedActivity() != null);
        Intent next = shadowOf(pin).getNextStartedActivity();
        assertEquals(BookCarRide.class.getName(), next.getComponent().getClassName());
        // Built from the map's own intent, as the app would start it.
        BookCarRide booking = Robolectric.buildActivity(BookCarRide.class, next).setup().get();
        // Waits for the car to load before picking both times and tapping book.
        StandIn.until(() -> ((TextView) booking.findViewById(R.id.tvNameCar)).getText().toString().equals("Toyota Camry"));
        pickTime(booking, R.id.tvPickupTimes);
        pickTime(booking, R.id.tvReturnTimes);
        tap(booking.findViewById(R.id.btnBook));
        StandIn.until(() -> shadowOf(booking).peekNextStartedActivity() != null);
        // Returns the RideSummaryActivity intent; the callers check it.
        return shadowOf(booking).getNextStartedActivity();
    }

    @Test
    public void aGuestBooksARideWithTheFirstTokenAndSeesItsSummary() {
        ShowPinRideActivity pin = mapWithPoints();
        assertEquals("13.7563,100.5018", camera(pin));
        // The first token arrives asynchronously, and both step calls below must carry this same
        // value.
        StandIn.until(() -> !Shared.getFirstToken(pin).isEmpty());
        // The return row waits for "add a return point".
        Tappable.assertTappable(pin, R.id.frameAddReturn, R.id.frame_member_group_not_login, R.id.frame_go_to_home, R.id.menu);
        // It stays hidden until frameAddReturn is tapped, as the member test shows.
        assertFalse(pin.findViewById(R.id.tvReturn).isShown());

        Intent summary = book(pin);

        // step1 carries the destination; with no return point, returnLat is sent as "0.0".
        StandInServer.Call step1 = server.last("limo/public-transaction-step1");
        assertEquals(Shared.getFirstToken(pin), step1.form.get("firstToken"));
        assertEquals("Central World", step1.form.get("destinationName"));
        assertEquals("0.0", step1.form.get("returnLat"));
        StandInServer.Call step2 = server.last("limo/public-transaction-step2");
        assertEquals(Shared.getFirstToken(pin), step2.form.get("firstToken"));
        assertEquals("Siam Square", step2.form.get("pickupName"));
        assertEquals("13.7456", step2.form.get("pickupLat"));
        // An unset return point is sent as an empty name and "0.0" coordinates rather than left
        // out.
        assertEquals("", step2.form.get("returnName"));
        assertEquals("0.0", step2.form.get("returnLat"));
        assertEquals("31", step2.form.get("publicCarId"));
        // The pattern accepts a date such as "20 Dec 26 09:00": day, three-letter month, two-digit
        // year, then time.
        assertTrue(step2.form.get("pickupDatetime").matches("\\d{1,2} [A-Z][a-z]{2} \\d{2} \\d{2}:\\d{2}"));
        assertEquals("0", step2.form.get("limoPublicTypeId"));
        assertEquals(RideSummaryActivity.class.getName(), summary.getComponent().getClassName());
        // The summary receives the fare, wrapped with Parceler, under key_ride_summary; "1200.0"
        // is the total before any promo and is later shown as "1,200.00".
        ResBookRideModel.Data fare = Parcels.unwrap(summary.getParcelableExtra("key_ride_summary"));
        assertEquals("Toyota Camry", fare.getCarName());
        assertEquals("1200.0", fare.getTotal());
    }

    @Test
    @Config(shadows = OneAddressGeocoder.class)
    public void aPlaceFoundByNameAndSetOnTheMapBecomesThePickup() {
        // Built directly, without waiting for the saved places, because only the pick-up row is
        // used.
        ShowPinRideActivity pin = Robolectric.buildActivity(ShowPinRideActivity.class, new Intent()).setup().get();
        Tappable.press(pin.findViewById(R.id.tvPickup));
        Intent searchIntent = shadowOf(pin).getNextStartedActivity();
        SearchLocationRideActivity search = Robolectric.buildActivity(SearchLocationRideActivity.class, searchIntent).setup().get();
        // Waiting for Asok ensures the first list has arrived before the typed query replaces it.
        StandIn.until(() -> row(search, "Asok") != null);

        ((EditText) search.findViewById(R.id.ed_search)).setText("central");
        StandIn.until(() -> row(search, "Central World") != null);
        // Picking a row opens the map picker at that place instead of returning at once.
        tap(row(search, "Central World"));
        Intent mapIntent = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchByMapRideActivity.class.getName(), mapIntent.getComponent().getClassName());
        SearchByMapRideActivity map = Robolectric.buildActivity(SearchByMapRideActivity.class, mapIntent).setup().get();
        // tvPlaces fills once an address is found for the point; the OneAddressGeocoder shadow set
        // above supplies it.
        StandIn.until(() -> !((TextView) map.findViewById(R.id.tvPlaces)).getText().toString().isEmpty());
        Tappable.press(map.findViewById(R.id.btnConfirm));

        // Robolectric does not pass results between activities built on their own, so each result
        // is relayed by hand: from the map to the search, then from the search to the pick-up row.
        shadowOf(search).receiveResult(mapIntent, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        Intent chosen = shadowOf(search).getResultIntent();
        // The coordinates travel as strings under bundle_loc_lat and bundle_loc_lng.
        assertEquals("13.7466", chosen.getStringExtra("bundle_loc_lat"));
        assertEquals("100.5393", chosen.getStringExtra("bundle_loc_lng"));
        shadowOf(pin).receiveResult(searchIntent, Activity.RESULT_OK, chosen);
        // The pick-up row shows the geocoder's address line, not the place name Central World.
        assertEquals(OneAddressGeocoder.LINE, ((TextView) pin.findViewById(R.id.tvPickup)).getText().toString());
    }

    /** The tappable row of the place list showing the name, or null. */
    private static View row(Activity search, String name) {
        // Only the children attached to the RecyclerView are scanned, so a row outside them gives
        // null; the callers poll until it appears.
        RecyclerView list = search.findViewById(R.id.rv_list_places);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(R.id.tvNamePlace);
            // Returns the row's frameItem, the view that takes the tap, not the row itself.
            if (shown != null && shown.getText().toString().equals(name)) return list.getChildAt(i).findViewById(R.id.frameItem);
        }
        return null;
    }

    @Test
    public void aMemberPaysForARideWithAPromoCodeAndGetsTheTrip() throws IOException {
        // Logs in member 10 and makes its first group current, which gives the map the group's
        // station and saved places.
        User user = StandIn.logIn(StandIn.member(10));
        Asap.getInstance().setCurrentMemberGroup(user.getMemberGroups().get(0));
        ShowPinRideActivity pin = mapWithPoints();
        // A member picks the group's station and a saved place on the map.
        station(pin);
        savedPlace(pin);
        // Adding a return point shows the return row, whose place is then chosen like the others.
        tap(pin.findViewById(R.id.frameAddReturn));
        assertTrue(pin.findViewById(R.id.tvReturn).isShown());
        // The add icon hides once a return point has been added.
        assertFalse(pin.findViewById(R.id.ivReturnAdd).isShown());
        Tappable.press(pin.findViewById(R.id.tvReturn));
        Intent search = shadowOf(pin).getNextStartedActivity();
        assertEquals(333, search.getIntExtra("type_location", 0));
        shadowOf(pin).receiveResult(search, Activity.RESULT_OK, place("Asok", "13.737", "100.5603"));
        // Booking with a member, a station, a saved place and a return point goes through the same
        // book helper a guest uses.
        RideSummaryActivity summary = Robolectric.buildActivity(RideSummaryActivity.class, book(pin)).setup().get();
        StandInServer.Call step2 = server.last("limo/public-transaction-step2");
        // The station and the saved place replace the searched points: Head Office at
        // 13.728,100.534 becomes the pick-up, and the saved place at 13.69,100.7501 the
        // destination.
        assertEquals("Head Office", step2.form.get("pickupName"));
        assertEquals("13.728,100.534", step2.form.get("pickupLat") + "," + step2.form.get("pickupLng"));
        assertEquals("13.69,100.7501", step2.form.get("destinationLat") + "," + step2.form.get("destinationLng"));
        // Waits for the member's saved card, shown masked, before the promo and the booking.
        StandIn.until(() -> text(summary, R.id.tvAddCreditCard).equals("**** 4242"));
        Tappable.assertTappable(summary, R.id.btnBack, R.id.textView37);
        assertEquals("Asok", step2.form.get("returnName"));
        assertEquals("13.737", step2.form.get("returnLat"));

        ((EditText) summary.findViewById(R.id.edPromoCode)).setText("ride200");
        tap(summary.findViewById(R.id.btnPromoCode));
        // ride200 takes 200 off 1,200.00, which gives 1,000.00; amounts show with a thousands
        // separator and two decimals.
        StandIn.until(() -> text(summary, R.id.tvTotal).equals("1,000.00"));
        assertEquals("200.00", text(summary, R.id.tvDiscount));
        // The book button stays disabled until chkPolicy is ticked below.
        assertFalse(summary.findViewById(R.id.btnBook).isEnabled());
        Tappable.press(summary.findViewById(R.id.chkPolicy));
        // Set just before booking so that this payment succeeds; @After clears it again.
        server.paid = true;
        tap(summary.findViewById(R.id.btnBook));
        StandIn.until(summary::isFinishing);

        assertEquals("7", server.last("limo/public-save-transaction").form.get("memberCreditCardId"));
        assertEquals(Activity.RESULT_OK, shadowOf(summary).getResultCode());
        // The result intent's tripTransactionIdInsert is the key of the new trip in limoTrips.
        JsonObject trip = server.limoTrips.get(shadowOf(summary).getResultIntent().getIntExtra("tripTransactionIdInsert", 0));
        assertEquals(user.getUsername(), trip.get("username").getAsString());
        assertEquals("RIDE", trip.get("kind").getAsString());
        // A new trip is stored with statusTrip "N"; a cancelled one has "C", as the cancel test
        // shows.
        assertEquals("N", trip.get("statusTrip").getAsString());
    }

    /**
     * Reads a TextView's text by id from an activity; the View overload further down does the same
     * for a list row.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theMemberListsRideTripsAndReopensOne() throws IOException {
        // Creates a paid ride trip for member 10; because that trip is open, the map starts
        // BookCarRide on its own when it opens.
        int tripId = paidTrip(StandIn.logIn(StandIn.member(10)), 0);
        ShowPinRideActivity pin = Robolectric.buildActivity(ShowPinRideActivity.class, new Intent()).setup().get();
        // The open trip is shown on its own first.
        StandIn.until(() -> shadowOf(pin).peekNextStartedActivity() != null);
        // Removes that automatic start so that the next started activity is the trip list.
        shadowOf(pin).getNextStartedActivity();

        Tappable.press(pin.findViewById(R.id.frame_list_trip));
        Intent listIntent = shadowOf(pin).getNextStartedActivity();
        // A default of -1 makes the check fail if the extra is missing.
        assertEquals(0, listIntent.getIntExtra("ASSIS_TYPE_ID", -1));
        ShowListTripRideActivity list = Robolectric.buildActivity(ShowListTripRideActivity.class, listIntent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The list is expected to hold two rows, and the trip is read from the second one, at
        // index 1.
        StandIn.until(() -> rows.getChildCount() == 2);
        Tappable.assertTappable(list, R.id.ivFinishActivity, R.id.iv_goto_pin_map);
        assertEquals("Toyota Camry", text(rows.getChildAt(1), R.id.tvCarName));
        assertEquals("Siam Square - Central World", text(rows.getChildAt(1), R.id.tvNamePlace));
        // The list shows the short date form, "20 Dec 26 09:00".
        assertEquals("20 Dec 26 09:00", text(rows.getChildAt(1), R.id.tvStartTime));
        // Clicking the row's frameItem sets the list's result, which is relayed to the map below.
        rows.getChildAt(1).findViewById(R.id.frameItem).performClick();

        shadowOf(pin).receiveResult(listIntent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        Intent trip = shadowOf(pin).getNextStartedActivity();
        assertEquals(BookCarRide.class.getName(), trip.getComponent().getClassName());
        // The map reopens BookCarRide on that trip and sets the IS_SELECT_TRIP flag.
        assertEquals(tripId, trip.getIntExtra("CURRENT_TRIP_ID", 0));
        assertTrue(trip.getBooleanExtra("IS_SELECT_TRIP", false));
    }

    @Test
    public void theOpenRideIsResumedFromTheMapAndCancelledWithAReason() throws IOException {
        int tripId = paidTrip(StandIn.logIn(StandIn.member(10)), 0);
        ShowPinRideActivity pin = Robolectric.buildActivity(ShowPinRideActivity.class, new Intent()).setup().get();
        StandIn.until(() -> shadowOf(pin).peekNextStartedActivity() != null);
        // The start that happens on opening carries the open trip's id.
        Intent resume = shadowOf(pin).getNextStartedActivity();
        assertEquals(tripId, resume.getIntExtra("CURRENT_TRIP_ID", 0));
        BookCarRide trip = Robolectric.buildActivity(BookCarRide.class, resume).setup().get();
        // The button reads "Waiting for a driver" once the trip has loaded.
        StandIn.until(() -> text(trip, R.id.btnWait).equals("Waiting for a driver"));
        assertEquals("Toyota Camry", text(trip, R.id.tvNameCar));
        // This screen shows the full date with seconds, unlike the list's short form.
        assertEquals("20/12/2026 09:00:00", text(trip, R.id.tvPickupTimes));

        // Cancelling asks for a reason, which note_send then sends.
        trip.findViewById(R.id.btnCancelTrip).performClick();
        ((EditText) trip.findViewById(R.id.note)).setText("Plans changed");
        trip.findViewById(R.id.note_send).performClick();
        StandIn.until(trip::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(trip).getResultCode());
        // The cancel sets statusTrip to "C" and stores the typed note as cancelRemark.
        assertEquals("C", server.limoTrips.get(tripId).get("statusTrip").getAsString());
        assertEquals("Plans changed", server.limoTrips.get(tripId).get("cancelRemark").getAsString());
    }

    @Test
    public void aRideNoLongerOpenIsNotCancelled() throws IOException {
        User user = StandIn.logIn(StandIn.member(10));
        int tripId = paidTrip(user, 0);
        // Cancels the trip through the API before the screen opens, so the screen loads a trip
        // that is already cancelled.
        ApiControlBaseService.call().retrofit().create(CallApiService.class).LimoPublicGetTripCancel(user.getToken(), tripId, "Y", "").execute();
        BookCarRide trip = Robolectric.buildActivity(BookCarRide.class,
                new Intent().putExtra("CURRENT_TRIP_ID", tripId).putExtra("IS_SELECT_TRIP", true)).setup().get();
        StandIn.until(() -> text(trip, R.id.tvNameCar).equals("Toyota Camry"));
        assertEquals("Cancelled", text(trip, R.id.btnWait));

        // The cancel button is GONE, not just disabled, for a cancelled trip.
        assertEquals(View.GONE, trip.findViewById(R.id.btnCancelTrip).getVisibility());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aGuestWithATokenTheServerDoesNotKnowIsStoppedAndKeptFromTheTripList() {
        // A first token is stored before the map starts; the server rejects it, which the log-in
        // dialog after Next shows.
        Shared.setFirstToken(RuntimeEnvironment.getApplication(), "F-old");
        ShowPinRideActivity pin = mapWithPoints();

        tap(pin.findViewById(R.id.btnNext));
        // The dialog follows a server answer, so the test polls until it is showing.
        StandIn.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Please log in", text(((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView(), R.id.tvTitle));
        // A guest gets only a toast here, and no trip list is started.
        Tappable.press(pin.findViewById(R.id.frame_list_trip));
        assertEquals("Please login", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pin).getNextStartedActivity());
    }

    @Test
    public void anUnknownPromoCodeAndAnUnpaidBookingLeaveTheSummaryOpen() throws IOException {
        User user = StandIn.logIn(StandIn.member(10));
        Asap.getInstance().setCurrentMemberGroup(user.getMemberGroups().get(0));
        // Books without a station or a return point, so the total stays 1,200.00.
        RideSummaryActivity summary = Robolectric.buildActivity(RideSummaryActivity.class, book(mapWithPoints())).setup().get();
        StandIn.until(() -> text(summary, R.id.tvAddCreditCard).equals("**** 4242"));

        ((EditText) summary.findViewById(R.id.edPromoCode)).setText("NOPE");
        tap(summary.findViewById(R.id.btnPromoCode));
        StandIn.until(() -> "Error Code :  This promo code can't be used".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves the discount row hidden and the total unchanged.
        assertEquals(View.GONE, summary.findViewById(R.id.tvDiscount).getVisibility());
        assertEquals("1,200.00", text(summary, R.id.tvTotal));

        summary.findViewById(R.id.chkPolicy).performClick();
        // server.paid is false here because @After reset it, so the payment fails.
        tap(summary.findViewById(R.id.btnBook));
        StandIn.until(() -> "Error Code :  The payment was not made".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(summary.isFinishing());
        // A failed payment saves no trip.
        assertTrue(server.limoTrips.isEmpty());
    }

    @Test
    public void theMapPickerConfirmsNothingWhileNoAddressIsFound() {
        // Starts the map picker at a point given as strings under latkeyname and lngkeyname, with
        // no geocoder shadow configured.
        Intent at = new Intent().putExtra("latkeyname", "13.7466").putExtra("lngkeyname", "100.5393");
        SearchByMapRideActivity map = Robolectric.buildActivity(SearchByMapRideActivity.class, at).setup().get();
        // Runs the pending main-thread tasks so the address lookup has had its turn before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        Tappable.assertTappable(map, R.id.frame_back);

        // With no address found, Confirm does nothing and the screen stays open.
        Tappable.press(map.findViewById(R.id.btnConfirm));
        assertFalse(map.isFinishing());
    }
}
