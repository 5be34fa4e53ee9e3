/*
 * Drives the assistant flow through several activities under Robolectric. Each activity is built
 * by hand from the intent the previous one started, and results are fed back with receiveResult.
 * The helpers chain together: chooseService picks a service from SelectAssistantActivity,
 * mapWithPoints opens ShowPinAssisActivity with it and fills pick-up and destination, and book
 * goes through BookCarAssis to the summary intent. Tests then assert on the recorded server calls
 * and forms, extras, toasts and dialogs. Before each test the server's limo trips are cleared, the
 * Asap singleton is reset to an English guest and a last location fix is set. After each test the
 * server is set back to unpaid.
 */
package com.valrovan.asapcar.menuassistant.servicesassistant.view;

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
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.OmiseAddCreditCardActivity;
import com.valrovan.asapcar.PublicFixtures.OneAddressGeocoder;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.Tappable;
import com.valrovan.asapcar.StandIn;
import com.valrovan.asapcar.limousine.SearchByMap.view.SearchByMapActivity;
import com.valrovan.asapcar.menuride.searchlocationride.view.SearchByMapRideActivity;
import com.valrovan.asapcar.limousine.management.Shared;
import com.valrovan.asapcar.menuassistant.assissummary.view.AssaistantSummaryActivity;
import com.valrovan.asapcar.menuassistant.bookcarassis.view.BookCarAssis;
import com.valrovan.asapcar.menuassistant.searchlocationassis.view.SearchLocationAssisActivity;
import com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel;
import com.valrovan.asapcar.menuassistant.showpinassis.view.ShowPinAssisActivity;
import com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel;
import com.valrovan.asapcar.menuride.listtripride.view.ShowListTripRideActivity;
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

/** The assistant service, reached from the member main menu. */
@RunWith(RobolectricTestRunner.class)
public class SelectAssistantActivityTest {
    /**
     * The server is shared across tests, so trips and the paid flag are reset around each one.
     */
    private final StandInServer server = StandIn.server();

    @After
    public void unpaid() {
        // aMemberPaysForAHospitalVisit sets paid to true; resetting it keeps the unpaid booking
        // test failing its payment as expected.
        server.paid = false;
    }

    @Before
    public void guest() {
        // Emptying the trips keeps the trip ids from earlier tests out, which the isEmpty check in
        // the unpaid test relies on.
        server.limoTrips.clear();
        Asap.getInstance().setCurrentUser(null);
        Asap.getInstance().setCurrentMemberGroup(null);
        Asap.getInstance().setlanguageApp("EN");
        // This fix is what the map centres on, as aGuestBooksAnAirportTransfer checks with
        // "13.7563,100.5018".
        lastFix(13.7563, 100.5018);
    }

    /** The service list as MainMenuUser opens it; gives the intent that tapping the service opens. */
    private Intent chooseService(String name) {
        // The list is built with an empty intent.
        SelectAssistantActivity select = Robolectric.buildActivity(SelectAssistantActivity.class, new Intent()).setup().get();
        RecyclerView services = select.findViewById(R.id.rvListService);
        // The loop starts at index 1, so child 0 is never compared. The row whose title equals
        // name is tapped. If no row matches, the returned intent is whatever else was started,
        // possibly null.
        StandIn.until(() -> services.getChildCount() == 3);
        for (int i = 1; i < services.getChildCount(); i++) {
            if (((TextView) services.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString().equals(name)) tap(services.getChildAt(i));
        }
        return shadowOf(select).getNextStartedActivity();
    }

    /** The assistant map with the pick-up and destination chosen through the place search. */
    private ShowPinAssisActivity mapWithPoints(String service) {
        // The call count is taken first so the wait below counts only this map's requests for
        // saved places.
        int from = server.calls.size();
        ShowPinAssisActivity pin = Robolectric.buildActivity(ShowPinAssisActivity.class, chooseService(service)).setup().get();
        // The answer of the station list clears the points: it comes first (it asks the saved places again).
        StandIn.until(() -> calls(from, "limo/get-save-location") == 2);
        Tappable.press(pin.findViewById(R.id.tvPickup));
        // receiveResult hands the place to the map as if the search screen had returned it;
        // getNextStartedActivity consumes the search intent the press started.
        shadowOf(pin).receiveResult(shadowOf(pin).getNextStartedActivity(), Activity.RESULT_OK, place("Siam Square", "13.7456", "100.5341"));
        Tappable.press(pin.findViewById(R.id.tvDestination));
        shadowOf(pin).receiveResult(shadowOf(pin).getNextStartedActivity(), Activity.RESULT_OK, place("Suvarnabhumi Airport", "13.69", "100.7501"));
        return pin;
    }

    /** Books from the map: Next, then the pick-up time (and the return time of a return leg) on BookCarAssis; gives the intent of the summary. */
    private Intent book(ShowPinAssisActivity pin) {
        // Next starts BookCarAssis only after the map's server work, hence the wait for a started
        // activity.
        tap(pin.findViewById(R.id.btnNext));
        StandIn.until(() -> shadowOf(pin).peekNextStartedActivity() != null);
        Intent next = shadowOf(pin).getNextStartedActivity();
        assertEquals(BookCarAssis.class.getName(), next.getComponent().getClassName());
        BookCarAssis booking = Robolectric.buildActivity(BookCarAssis.class, next).setup().get();
        // The car name showing means the booking screen has loaded its data before times are
        // picked.
        StandIn.until(() -> text(booking, R.id.tvNameCar).equals("Toyota Camry"));
        pickTime(booking, R.id.tvPickupTimes);
        // A return time is picked only when the return row is visible, which happens after a
        // return point is added on the map.
        if (booking.findViewById(R.id.tvReturnTimes).isShown()) pickTime(booking, R.id.tvReturnTimes);
        tap(booking.findViewById(R.id.btnBook));
        StandIn.until(() -> shadowOf(booking).peekNextStartedActivity() != null);
        // The intent returned here is the one book() gives back, pointing at the summary.
        return shadowOf(booking).getNextStartedActivity();
    }

    @Test
    public void aTappedServiceOpensTheAssistantMapWithIt() {
        Intent map = chooseService("Hospital visit");

        // The service list is fetched in the language set by guest().
        assertEquals("EN", server.last("limo/public-get-type").form.get("language"));
        assertEquals(ShowPinAssisActivity.class.getName(), map.getComponent().getClassName());
        ResListServiceAssistantModel.Data service = Parcels.unwrap(map.getParcelableExtra("bundle_service_assis"));
        // Hospital visit carries id 8; Airport transfer carries id 7, as the booking test's
        // limoPublicTypeId shows.
        assertEquals(8, service.getId());
        assertEquals("Hospital visit", service.getName());
    }

    @Test
    public void aGuestBooksAnAirportTransferAndSeesItsSummary() {
        ShowPinAssisActivity pin = mapWithPoints("Airport transfer");
        assertEquals("13.7563,100.5018", camera(pin));
        // Waits for the guest token, which step 1 must send as firstToken.
        StandIn.until(() -> !Shared.getFirstToken(pin).isEmpty());

        Intent summary = book(pin);

        StandInServer.Call step1 = server.last("limo/public-transaction-step1");
        assertEquals(Shared.getFirstToken(pin), step1.form.get("firstToken"));
        assertEquals("7", step1.form.get("limoPublicTypeId"));
        // With no return point, step 1 sends returnLat "0.0", and step 2 sends empty returnName
        // and returnDatetime.
        assertEquals("0.0", step1.form.get("returnLat"));
        StandInServer.Call step2 = server.last("limo/public-transaction-step2");
        assertEquals("7", step2.form.get("limoPublicTypeId"));
        assertEquals("Suvarnabhumi Airport", step2.form.get("destinationName"));
        // Pick-up and destination match the places fed in by mapWithPoints.
        assertEquals("13.7456,100.5341", step2.form.get("pickupLat") + "," + step2.form.get("pickupLng"));
        assertEquals("13.69,100.7501", step2.form.get("destinationLat") + "," + step2.form.get("destinationLng"));
        assertEquals("Y", step2.form.get("isHaveDriver"));
        assertEquals("", step2.form.get("returnName"));
        assertEquals("", step2.form.get("returnDatetime"));
        assertEquals(AssaistantSummaryActivity.class.getName(), summary.getComponent().getClassName());
        assertEquals(7, ((ResListServiceAssistantModel.Data) Parcels.unwrap(summary.getParcelableExtra("bundle_service_assis"))).getId());
        ResBookRideModel.Data fare = Parcels.unwrap(summary.getParcelableExtra("key_ride_summary"));
        // The fare reaches the summary as a Parceler-wrapped ResBookRideModel.Data under
        // "key_ride_summary".
        assertEquals("1200.0", fare.getTotal());
    }

    @Test
    public void aMemberPaysForAHospitalVisitWithAPromoCodeAndFindsItInTheTripList() throws IOException {
        User user = StandIn.logIn(StandIn.member(10));
        // Sets the member's first group before the map opens, so the map can offer that group's
        // station.
        Asap.getInstance().setCurrentMemberGroup(user.getMemberGroups().get(0));
        ShowPinAssisActivity pin = mapWithPoints("Hospital visit");
        // A member picks the group's station (the pick-up and the return) and a saved place on the map.
        station(pin);
        savedPlace(pin);
        // The return row shows once a return point is added.
        assertFalse(pin.findViewById(R.id.tvReturn).isShown());
        // assertTappable checks these map controls, which the guest flow does not use.
        Tappable.assertTappable(pin, R.id.frameAddReturn, R.id.frame_member_group_login, R.id.frame_go_to_home, R.id.menu);
        // Adding a return shows the return row, so book() also picks a return time.
        tap(pin.findViewById(R.id.frameAddReturn));
        assertTrue(pin.findViewById(R.id.tvReturn).isShown());
        AssaistantSummaryActivity summary = Robolectric.buildActivity(AssaistantSummaryActivity.class, book(pin)).setup().get();
        StandInServer.Call step2 = server.last("limo/public-transaction-step2");
        // The station replaced Siam Square as the pick-up, while the destination kept the airport.
        // The return is Head Office at the same latitude as the pick-up, and it has a time.
        assertEquals("13.728,100.534", step2.form.get("pickupLat") + "," + step2.form.get("pickupLng"));
        assertEquals("13.69,100.7501", step2.form.get("destinationLat") + "," + step2.form.get("destinationLng"));
        assertEquals("Head Office", step2.form.get("returnName"));
        assertEquals("13.728", step2.form.get("returnLat"));
        assertFalse(step2.form.get("returnDatetime").isEmpty());
        // The card digits appear once the member's payment list has loaded.
        StandIn.until(() -> text(summary, R.id.tvAddCreditCard).equals("**** 4242"));
        assertEquals("Service fee", text(summary, R.id.textView9));
        assertEquals(View.GONE, summary.findViewById(R.id.tvFreeDistance).getVisibility());

        ((EditText) summary.findViewById(R.id.edPromoCode)).setText("ride200");
        // Applying the promo code recalculates the total shown, awaited below.
        tap(summary.findViewById(R.id.btnPromoCode));
        StandIn.until(() -> text(summary, R.id.tvTotal).equals("1,000.00"));
        Tappable.press(summary.findViewById(R.id.chkPolicy));
        // Turning payment on just before Book lets this booking succeed, where the unpaid test
        // gets an error.
        server.paid = true;
        tap(summary.findViewById(R.id.btnBook));
        StandIn.until(summary::isFinishing);
        assertEquals("N", server.last("limo/public-transaction-step2").form.get("isHaveDriver"));
        // The finished summary returns the new trip id under "tripTransactionIdInsert", used to
        // look the trip up on the server.
        int tripId = shadowOf(summary).getResultIntent().getIntExtra("tripTransactionIdInsert", 0);
        assertEquals("ASSIS", server.limoTrips.get(tripId).get("kind").getAsString());

        Tappable.press(pin.findViewById(R.id.frame_list_trip));
        Intent listIntent = shadowOf(pin).getNextStartedActivity();
        // Opening the trip list from the map passes the current service id 8 as ASSIS_TYPE_ID.
        assertEquals(8, listIntent.getIntExtra("ASSIS_TYPE_ID", 0));
        ShowListTripRideActivity list = Robolectric.buildActivity(ShowListTripRideActivity.class, listIntent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Two rows are awaited; the row at index 1 names the booked trip as pick-up and
        // destination joined by " - ".
        StandIn.until(() -> rows.getChildCount() == 2);
        assertEquals("Head Office - Suvarnabhumi Airport", ((TextView) rows.getChildAt(1).findViewById(R.id.tvNamePlace)).getText().toString());
    }

    @Test
    @Config(shadows = OneAddressGeocoder.class)
    public void aStationIsListedAndTheCurrentLocationBecomesTheDestination() {
        ShowPinAssisActivity pin = Robolectric.buildActivity(ShowPinAssisActivity.class, chooseService("Airport transfer")).setup().get();
        StandIn.until(() -> !Shared.getFirstToken(pin).isEmpty());
        Tappable.press(pin.findViewById(R.id.tvDestination));
        Intent searchIntent = shadowOf(pin).getNextStartedActivity();
        assertEquals(SearchLocationAssisActivity.class.getName(), searchIntent.getComponent().getClassName());
        SearchLocationAssisActivity search = Robolectric.buildActivity(SearchLocationAssisActivity.class, searchIntent).setup().get();

        // The station list is requested with the guest token from the map and shows Asok at index
        // 2.
        tap(search.findViewById(R.id.frameStation));
        RecyclerView places = search.findViewById(R.id.rv_list_places);
        StandIn.until(() -> places.getChildCount() == 3);
        assertEquals("Asok", ((TextView) places.getChildAt(2).findViewById(R.id.tvNamePlace)).getText().toString());
        assertEquals(Shared.getFirstToken(pin), server.last("get-location-car-rental").form.get("token"));
        tap(places.getChildAt(2).findViewById(R.id.frameItem));
        SearchByMapRideActivity station = Robolectric.buildActivity(SearchByMapRideActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        StandIn.until(() -> !text(station, R.id.tvPlaces).isEmpty());
        // Confirming the station returns its coordinates as string extras.
        station.findViewById(R.id.btnConfirm).performClick();
        Intent asok = shadowOf(station).getResultIntent();
        assertEquals("13.737,100.5603", asok.getStringExtra("bundle_loc_lat") + "," + asok.getStringExtra("bundle_loc_lng"));
        // The current-location option opens SearchByMapActivity, which picks up the simulated GPS
        // fix below.
        tap(search.findViewById(R.id.frameCurrent));
        Intent mapIntent = shadowOf(search).getNextStartedActivity();
        SearchByMapActivity map = Robolectric.buildActivity(SearchByMapActivity.class, mapIntent).setup().get();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // The fix is put at the airport coordinates, so the chosen destination latitude is
        // "13.69".
        here.setLatitude(13.69);
        here.setLongitude(100.7501);
        shadowOf((LocationManager) map.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        StandIn.until(() -> !text(map, R.id.tvPlaces).isEmpty());
        Tappable.press(map.findViewById(R.id.btnConfirm));

        // Results are passed by hand down the chain, map to search and then search to pin, because
        // each activity was built on its own.
        shadowOf(search).receiveResult(mapIntent, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        Intent chosen = shadowOf(search).getResultIntent();
        assertEquals("13.69", chosen.getStringExtra("bundle_loc_lat"));
        shadowOf(pin).receiveResult(searchIntent, Activity.RESULT_OK, chosen);
        assertEquals(OneAddressGeocoder.LINE, text(pin, R.id.tvDestination));
    }

    @Test
    public void theOpenAssistantTripIsResumedFromTheMapAndCancelled() throws IOException {
        // paidTrip creates a paid trip of type 7 for member 10. Opening the map then starts
        // BookCarAssis with CURRENT_TRIP_ID instead of waiting for points.
        int tripId = paidTrip(StandIn.logIn(StandIn.member(10)), 7);
        ShowPinAssisActivity pin = Robolectric.buildActivity(ShowPinAssisActivity.class, chooseService("Airport transfer")).setup().get();
        StandIn.until(() -> shadowOf(pin).peekNextStartedActivity() != null);
        Intent resume = shadowOf(pin).getNextStartedActivity();
        assertEquals(BookCarAssis.class.getName(), resume.getComponent().getClassName());
        assertEquals(tripId, resume.getIntExtra("CURRENT_TRIP_ID", 0));
        BookCarAssis trip = Robolectric.buildActivity(BookCarAssis.class, resume).setup().get();
        StandIn.until(() -> text(trip, R.id.btnWait).equals("Waiting for a driver"));
        assertEquals("Toyota Camry", text(trip, R.id.tvNameCar));

        // Cancel reveals the note field; sending it stores the remark on the trip and finishes
        // with RESULT_OK.
        trip.findViewById(R.id.btnCancelTrip).performClick();
        ((EditText) trip.findViewById(R.id.note)).setText("No longer needed");
        tap(trip.findViewById(R.id.note_send));
        StandIn.until(trip::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(trip).getResultCode());
        assertEquals("No longer needed", server.limoTrips.get(tripId).get("cancelRemark").getAsString());
    }

    @Test
    public void aGuestWithATokenTheServerDoesNotKnowIsStoppedAndKeptFromTheTripList() {
        // A first token the server does not know blocks the guest: Next raises a login dialog, and
        // the trip list only shows a toast and starts nothing.
        Shared.setFirstToken(RuntimeEnvironment.getApplication(), "F-old");
        ShowPinAssisActivity pin = mapWithPoints("Airport transfer");

        tap(pin.findViewById(R.id.btnNext));
        StandIn.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Please log in", ((TextView) ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView().findViewById(R.id.tvTitle)).getText().toString());
        Tappable.press(pin.findViewById(R.id.frame_list_trip));
        assertEquals("Please login", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pin).getNextStartedActivity());
    }

    @Test
    public void withoutACardTheBookingAsksForOneAndUnpaidItStaysOnTheSummary() throws IOException {
        String username = StandIn.member(10);
        // The member's first card is taken out of the server data before login, so the summary
        // loads no card.
        JsonArray cards = server.members.get(username).getAsJsonArray("cards");
        JsonElement card = cards.remove(0);
        User user = StandIn.logIn(username);
        Asap.getInstance().setCurrentMemberGroup(user.getMemberGroups().get(0));
        AssaistantSummaryActivity summary = Robolectric.buildActivity(AssaistantSummaryActivity.class, book(mapWithPoints("Airport transfer"))).setup().get();
        StandIn.until(() -> server.last("get-payment-list") != null);
        summary.findViewById(R.id.chkPolicy).performClick();

        tap(summary.findViewById(R.id.btnBook));
        // Booking without a card shows this toast and starts nothing.
        assertEquals("กรุณาเลือกบัตรเครดิต", ShadowToast.getTextOfLatestToast());
        tap(summary.findViewById(R.id.tvAddCreditCard));
        Intent add = shadowOf(summary).getNextStartedActivity();
        assertEquals(OmiseAddCreditCardActivity.class.getName(), add.getComponent().getClassName());
        // The card is put back before the add-card screen returns, so the reload after the result
        // finds it.
        cards.add(card);
        // An OK result with an empty intent is enough to make the summary reload the payment list.
        shadowOf(summary).receiveResult(add, Activity.RESULT_OK, new Intent());
        StandIn.until(() -> text(summary, R.id.tvAddCreditCard).equals("**** 4242"));
        tap(summary.findViewById(R.id.btnBook));
        // With paid left false, the booking fails with this toast, the summary stays open and no
        // trip is stored.
        StandIn.until(() -> "Error Code :  The payment was not made".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(summary.isFinishing());
        assertTrue(server.limoTrips.isEmpty());
    }

    /**
     * Casts the view to TextView, so the id must belong to a TextView or a subclass such as a
     * Button.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
