/*
 * Drives StartTripActivity for a trip that the @Before step reserves and starts through
 * CallApiService, so each test begins with a running trip on the server for a fresh group-10
 * member. openTrip() builds the screen from the server's current trip and trip info. finish()
 * presses finish, confirms it and returns the intent for RatingCarDialogActivity. Robolectric does
 * not run started activities, so the tests build each next screen from its intent and hand its
 * result back with receiveResult. The server's paid flag decides whether finishing is paid, and
 * @After resets it. server.trips exposes the car's lock and engine state and whether a trip still
 * exists.
 */
package com.valrovan.asapcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.model.TripMember;
import com.valrovan.asapcar.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.gun0912.tedpermission.provider.TedPermissionProvider;
import com.willy.ratingbar.BaseRatingBar;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

import standin.StandInServer;

/** Controlling the car during the trip, then finishing, rating and the slip. */
@RunWith(RobolectricTestRunner.class)
public class StartTripActivityTest {
    private final StandInServer server = StandIn.server();
    private final CallApiService api = ApiControlBaseService.call().retrofit().create(CallApiService.class);
    private String username;
    private User user;

    /** A member of group 10 whose trip at the head office has started, through the app's own calls. */
    @Before
    public void startedTrip() throws IOException {
        // Trips stay on the shared server, so clearing them keeps an earlier test's trip out of
        // this one.
        server.trips.clear();
        Asap.getInstance().setisConnectInternet(true);
        Asap.getInstance().setlanguageApp("EN");
        username = StandIn.member(10);
        user = StandIn.logIn(username);
        Asap.getInstance().setCurrentMemberGroup(user.getMemberGroups().get(0));
        // paid is on only while saveReserve runs, so the reservation goes through. Later finishes
        // are unpaid unless a test turns it back on.
        server.paid = true;
        api.saveReserve(user.getToken(), 3, 103, 1, "", 1, 7, "", "", "ANDROID", "1.0.50", "").execute();
        server.paid = false;
        TripMember member = api.getTripMember(user.getToken()).execute().body().getData();
        // Starts the trip the member has just reserved, using its id from getTripMember.
        api.startTrip(user.getToken(), 103, member.getTripId(), "N", "N", "N", "N", "").execute();
    }

    @After
    public void unpaid() {
        server.paid = false;
    }

    /** The trip screen as MapsActivity opens it for a started trip. */
    private StartTripActivity openTrip() throws IOException {
        TripMember member = api.getTripMember(user.getToken()).execute().body().getData();
        StartTripActivity trip = Robolectric.buildActivity(StartTripActivity.class, StartTripActivity.createIntent(RuntimeEnvironment.getApplication(),
                member, api.getTripInfo(user.getToken(), member.getTripId()).execute().body().getData(), "N")).setup().get();
        // One second of main-looper time lets the screen's first calls and timers run before the
        // test reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return trip;
    }

    /** Finish pressed and confirmed, as a user does; gives the rating screen's intent. */
    private static Intent finish(StartTripActivity trip) {
        // Clears intents started earlier, so the one returned is the rating screen's.
        shadowOf(trip).clearNextStartedActivities();
        trip.findViewById(R.id.finish_your_trip).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(trip).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theTripShowsItsCarAndPackageAndTheCarIsControlledOverTheNetworkThenOverBluetooth() throws IOException {
        StartTripActivity trip = openTrip();
        assertEquals("Nissan Almera", text(trip, R.id.title));
        assertEquals("3EF 9012", text(trip, R.id.plate));
        assertEquals("3 hours", text(trip, R.id.title_package));
        assertEquals("60", text(trip, R.id.km_package));
        // The package figures come from the trip info: 3 hours is 3 × 60 = 180 minutes.
        assertEquals("180", text(trip, R.id.min_package));
        assertEquals("600", text(trip, R.id.trip_amount));
        // A freshly started trip shows the car locked.
        assertEquals("Lock", text(trip, R.id.title_car_value));
        Tappable.assertTappable(trip, R.id.call, R.id.menu, R.id.cut_engine, R.id.uncut_engine);

        Tappable.press(trip.findViewById(R.id.unlock));
        StandIn.until(() -> text(trip, R.id.title_car_value).equals("Unlock"));
        // Unlock is sent as the uncut-engine command, which leaves the server's trip with lock N
        // and the engine on.
        assertEquals(user.getToken(), server.last("set-cmd-uncut-engine").form.get("token"));
        assertEquals("N", server.trips.get(username).get("lock").getAsString());
        assertEquals("on", server.trips.get(username).get("engine").getAsString());

        Tappable.press(trip.findViewById(R.id.lock));
        StandIn.until(() -> text(trip, R.id.title_car_value).equals("Lock"));
        // Lock reverses this: lock Y and the engine cut.
        assertEquals("Y", server.trips.get(username).get("lock").getAsString());
        assertEquals("cut", server.trips.get(username).get("engine").getAsString());

        // Every 30 seconds the trip's figures are fetched again.
        int calls = server.calls.size();
        // 31 seconds of looper time passes one 30-second period, and the last call being
        // get-trip-info shows that the timer fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        StandIn.until(() -> server.calls.size() > calls && "get-trip-info".equals(server.calls.get(server.calls.size() - 1).path));

        // Bluetooth turned on, with the menu's config to cut the engine over Bluetooth: cutting and restoring the engine
        // go to the car's key box (never in reach) with its keys from the trip, not over the network.
        Asap.getInstance().setCurrentMenuConfig(api.getMenuConfig().execute().body().getData());
        // The screen's request to turn Bluetooth on.
        Intent enable = shadowOf(trip).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.getAction());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The adapter is enabled first, so the RESULT_OK handed back matches the device's state.
        shadowOf(trip).receiveResult(enable, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        trip.findViewById(R.id.cut_engine).performClick();
        trip.findViewById(R.id.uncut_engine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Counted from the mark taken before the refresh: neither engine command reached the
        // server once Bluetooth was on.
        assertEquals(0, StandIn.calls(calls, "set-cmd-cut-engine") + StandIn.calls(calls, "set-cmd-uncut-engine"));
        assertFalse(trip.isFinishing());
    }

    @Test
    public void finishingRatesTheCarGivesTheTaxInvoiceAndTheSlipThenTheCarIsFreeOnTheMap() throws IOException {
        JsonObject tax = new JsonObject();
        tax.addProperty("companyName", "Valrovan Co., Ltd.");
        tax.addProperty("address1", "1 Silom Rd");
        tax.addProperty("isDefault", "Y");
        JsonArray taxes = new JsonArray();
        taxes.add(tax);
        // Gives the member a default tax invoice on the server, so finishing offers it.
        server.members.get(username).add("taxInvoices", taxes);
        // Granted up front so the permission screen later finds it granted and the slip can save
        // its image.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric creates no content providers, so TedPermission's provider is set up by hand.
        Robolectric.setupContentProvider(TedPermissionProvider.class);
        StartTripActivity trip = openTrip();
        Intent rating = finish(trip);
        RatingCarDialogActivity rate = Robolectric.buildActivity(RatingCarDialogActivity.class, rating).setup().get();
        BaseRatingBar stars = rate.findViewById(R.id.simpleRatingBar);
        while (stars.getRating() < 4) stars.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        ((EditText) rate.findViewById(R.id.feedback)).setText("Clean car");
        rate.findViewById(R.id.finish_your_trip).performClick();
        // Turned on after rating, so the finish call the trip screen makes next is paid.
        server.paid = true;
        // The rating's result goes back to the trip screen, which sends finish-trip with the stars
        // and the remark.
        shadowOf(trip).receiveResult(rating, shadowOf(rate).getResultCode(), shadowOf(rate).getResultIntent());

        StandIn.until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog wantTax = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The dialog offers the default tax invoice by its company name.
        assertEquals("Valrovan Co., Ltd.", wantTax.getContentView().getText().toString());
        assertEquals("4", server.last("finish-trip").form.get("ratingPoint"));
        assertEquals("Clean car", server.last("finish-trip").form.get("ratingRemark"));
        wantTax.getActionButton(DialogAction.POSITIVE).performClick();
        StandIn.until(() -> shadowOf(trip).peekNextStartedActivity() != null);
        Intent slipIntent = shadowOf(trip).getNextStartedActivity();
        // The tax invoice is saved for the same trip that was finished.
        assertEquals(server.last("finish-trip").form.get("tripId"), server.last("save-trip-tax-invoice").form.get("tripId"));

        ShowSlipActivity slip = Robolectric.buildActivity(ShowSlipActivity.class, slipIntent).setup().get();
        assertEquals("3EF 9012", text(slip, R.id.car_reg_no));
        assertEquals("3 hours", text(slip, R.id.package_title));
        // The slip's amount matches the 600 the trip screen showed.
        assertEquals("600 \u0e3f", text(slip, R.id.all_trip_payment));
        assertEquals("Valrovan Co., Ltd.", text(slip, R.id.invoice_name));
        // The permission screen finds the permission granted and the slip saves itself.
        Robolectric.buildActivity(TedPermissionActivity.class, shadowOf(slip).getNextStartedActivity()).setup();
        StandIn.until(() -> "Save Image to Gallery".equals(ShadowToast.getTextOfLatestToast()));
        slip.findViewById(R.id.save).performClick();
        // The slip's result returns to the trip screen, which then finishes with RESULT_OK.
        shadowOf(trip).receiveResult(slipIntent, shadowOf(slip).getResultCode(), null);
        assertTrue(trip.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(trip).getResultCode());

        // The finished trip is gone from the server.
        assertFalse(server.trips.containsKey(username));
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class, new Intent()).setup().get();
        // The markers are children of the map fragment's view, and the first one is clicked to
        // show its car.
        ViewGroup markers = (ViewGroup) maps.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        StandIn.until(() -> markers.getChildCount() > 0);
        markers.getChildAt(0).performClick();
        StandIn.until(() -> maps.findViewById(R.id.layout_car).getVisibility() == View.VISIBLE);
        // The car can be reserved again, and no started-trip view is shown.
        assertTrue(maps.findViewById(R.id.bt_reserve).isEnabled());
        assertEquals(View.GONE, maps.findViewById(R.id.view_start_trip).getVisibility());
    }

    @Test
    public void withNoTripRunningTheCommandsAreRefusedAndTheRefreshClosesTheScreen() throws IOException {
        StartTripActivity trip = openTrip();
        server.paid = true;
        // The trip is finished with a paid call outside the screen, so the screen still shows a
        // trip the server no longer has.
        api.finishTrip(user.getToken(), server.trips.get(username).get("tripId").getAsInt(), 0, "", "", 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 5, "").execute();

        Tappable.press(trip.findViewById(R.id.unlock));
        StandIn.until(() -> "No trip is running".equals(ShadowToast.getTextOfLatestToast()));
        // The refused command leaves the car shown as locked.
        assertEquals("Lock", text(trip, R.id.title_car_value));
        // The next 30-second refresh finds no trip, and the screen closes with RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        StandIn.until(trip::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(trip).getResultCode());
    }

    @Test
    public void noStarsGiveNoRatingAndAnUnpaidFinishKeepsTheTrip() throws IOException {
        StartTripActivity trip = openTrip();
        Intent rating = finish(trip);
        RatingCarDialogActivity rate = Robolectric.buildActivity(RatingCarDialogActivity.class, rating).setup().get();
        // With no stars set, the rating screen refuses to finish and stays open.
        rate.findViewById(R.id.finish_your_trip).performClick();
        assertFalse(rate.isFinishing());

        // A 3-star result is handed back by hand while paid is false, so the server refuses the
        // finish.
        shadowOf(trip).receiveResult(rating, Activity.RESULT_OK, new Intent().putExtra("ratingPoint", 3).putExtra("ratingRemark", ""));
        StandIn.until(() -> "The payment was not made".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.trips.containsKey(username));
        assertFalse(trip.isFinishing());
        // No slip or other screen is started.
        assertNull(shadowOf(trip).peekNextStartedActivity());
    }
}
