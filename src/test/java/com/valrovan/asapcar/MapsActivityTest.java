/*
 * Covers the car-sharing map: the locations it loads for a guest or a member, the path from a
 * tapped marker through the package list to the reservation screen, starting a reserved trip after
 * the damage check, cancelling with a reason, the top buttons, the promotion popup, the corporate
 * home's broadcasts, and offline behaviour. Setup starts every test online as a logged-out,
 * English-speaking guest with no server trips and no offline trips kept in the Realm. Screens are
 * linked by hand: an intent the map starts is read from its shadow, built into an activity, and
 * that activity's result intent is handed back with receiveResult. reserve() books a trip on the
 * server through the app's own Retrofit service, so the map finds an active reservation when it
 * opens.
 */
package com.valrovan.asapcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.mainmenuuser.view.MainMenuUser;
import com.valrovan.asapcar.model.ImageDamage;
import com.valrovan.asapcar.model.LocationDetailDataModel;
import com.valrovan.asapcar.model.PackagePrice;
import com.valrovan.asapcar.model.TripInfo;
import com.valrovan.asapcar.model.TripInfoOffline;
import com.valrovan.asapcar.model.TripMember;
import com.valrovan.asapcar.model.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import io.realm.Realm;

import standin.StandInServer;

/** The car-sharing map. */
@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {
    /**
     * Built per test instance; tests touch its trips, paid flag, calls list and last(path).
     */
    private final StandInServer server = StandIn.server();

    @Before
    public void online() {
        server.trips.clear();
        Asap.getInstance().setCurrentUser(null);
        Asap.getInstance().setCurrentMemberGroup(null);
        Asap.getInstance().setisConnectInternet(true);
        Asap.getInstance().setlanguageApp("EN");
        // Empties the device's kept offline trips, so the only one present is what the offline
        // trip test copies in itself.
        Realm.getDefaultInstance().where(TripInfoOffline.class).findAll().deleteAllFromRealm();
    }

    private MapsActivity openMap() {
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class, new Intent()).setup().get();
        // Returns once at least one marker is on the map; tests then pick markers by index.
        StandIn.until(() -> markers(maps).getChildCount() > 0);
        return maps;
    }

    private static ViewGroup markers(MapsActivity maps) {
        // Markers are the child views of the map fragment's view, read by index.
        return (ViewGroup) maps.getSupportFragmentManager().findFragmentById(R.id.map).getView();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A reservation made through the app's own call, the billing stand-in set to paid. */
    private void reserve(User user) throws IOException {
        // paid is true only around this one call and reset after, so later requests see it false.
        server.paid = true;
        // The 3 and 103 here are the same location and car ids the first test's intents carry
        // through the reserve flow.
        ApiControlBaseService.call().retrofit().create(CallApiService.class).saveReserve(user.getToken(), 3, 103, 1, "", 1, 7, "", "", "ANDROID", "1.0.50", "").execute();
        server.paid = false;
    }

    @Test
    public void showsTheGroupsLocationsThenTheTappedLocationsCarAndItsPackages() throws IOException {
        StandIn.logIn(StandIn.member(10));
        MapsActivity maps = openMap();

        // A member of group 10 asks for group 10 and sees one location; a guest asks for 0 and
        // sees two.
        assertEquals("10", server.last("get-location-car-rental").form.get("memberGroupId"));
        assertEquals(1, markers(maps).getChildCount());
        markers(maps).getChildAt(0).performClick();
        StandIn.until(() -> maps.findViewById(R.id.layout_car).getVisibility() == View.VISIBLE);
        assertEquals("Head Office", text(maps, R.id.txt_location_name));
        assertEquals("Nissan Almera", text(maps, R.id.txt_car_name));
        assertEquals("3EF 9012", text(maps, R.id.txt_license_plate));
        assertEquals("Ready", text(maps, R.id.txt_car_status));
        assertEquals("90%", text(maps, R.id.txt_car_oil));
        assertEquals("320 THB", text(maps, R.id.txt_price_rate));

        // Reserve opens the package list first, carrying the car's registration id as a string and
        // the location id as an int, whose default 0 would show a missing extra.
        maps.findViewById(R.id.bt_reserve).performClick();
        Intent packages = shadowOf(maps).getNextStartedActivity();
        assertEquals(PackageListActivity.class.getName(), packages.getComponent().getClassName());
        assertEquals("103", packages.getStringExtra(PackageListActivity.EXTRA_CAR_REG));
        assertEquals(3, packages.getIntExtra(PackageListActivity.EXTRA_LOCATION_ID, 0));

        PackageListActivity list = Robolectric.buildActivity(PackageListActivity.class, packages).setup().get();
        ListView listView = list.findViewById(R.id.list_view);
        // More than two rows are awaited so that row 1 exists; populateItems then lays the rows
        // out so getChildAt can return them.
        StandIn.until(() -> listView.getAdapter() != null && listView.getAdapter().getCount() > 2);
        shadowOf(listView).populateItems();
        // Row 1 holds package id 2, which add_content returns in the result intent.
        Tappable.press(listView.getChildAt(1).findViewById(R.id.layout));
        Tappable.press(list.findViewById(R.id.add_content));
        Intent chosen = shadowOf(list).getResultIntent();
        assertEquals(2, ((PackagePrice) chosen.getSerializableExtra(PackageListActivity.EXTRA_PK)).getPackageId());

        // With the chosen package handed back, the map starts the reservation screen carrying the
        // car, the package and the location id.
        shadowOf(maps).receiveResult(packages, Activity.RESULT_OK, chosen);
        Intent reserve = shadowOf(maps).getNextStartedActivity();
        assertEquals(ReserveActivity.class.getName(), reserve.getComponent().getClassName());
        assertEquals("103", ((LocationDetailDataModel) reserve.getSerializableExtra(ReserveActivity.EXTRA_CAR)).getCar_RegId());
        assertEquals(2, ((PackagePrice) reserve.getSerializableExtra(ReserveActivity.EXTRA_PK)).getPackageId());
        assertEquals(3, reserve.getIntExtra(ReserveActivity.EXTRA_LOCATION_ID, 0));

        // The reservation's package button opens the list again with that package still chosen.
        ReserveActivity reserveScreen = Robolectric.buildActivity(ReserveActivity.class, reserve).setup().get();
        // layout2 is the reservation's package button; the list it opens is checked to return
        // package 2 again without any row being tapped.
        Tappable.press(reserveScreen.findViewById(R.id.layout2));
        PackageListActivity again = Robolectric.buildActivity(PackageListActivity.class, shadowOf(reserveScreen).getNextStartedActivity()).setup().get();
        ListView againView = again.findViewById(R.id.list_view);
        StandIn.until(() -> againView.getAdapter() != null && againView.getAdapter().getCount() > 2);
        Tappable.press(again.findViewById(R.id.add_content));
        assertEquals(2, ((PackagePrice) shadowOf(again).getResultIntent().getSerializableExtra(PackageListActivity.EXTRA_PK)).getPackageId());
    }

    @Test
    public void aGuestSeesThePublicLocationsAndIsAskedToLogInToReserve() {
        MapsActivity maps = openMap();

        assertEquals("0", server.last("get-location-car-rental").form.get("memberGroupId"));
        assertEquals(2, markers(maps).getChildCount());
        markers(maps).getChildAt(1).performClick();
        StandIn.until(() -> maps.findViewById(R.id.layout_car).getVisibility() == View.VISIBLE);
        maps.findViewById(R.id.bt_reserve).performClick();
        assertEquals(LoginDialogActivity.class.getName(), shadowOf(maps).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theReservedTripStartsAfterTheDamageCheck() throws IOException {
        User user = StandIn.logIn(StandIn.member(10));
        reserve(user);
        MapsActivity maps = openMap();
        // A reserved trip shows its countdown remark once the map has loaded it.
        StandIn.until(() -> !text(maps, R.id.remark_countdown).isEmpty());
        assertTrue(text(maps, R.id.remark_countdown).startsWith("Please start the trip before"));

        maps.findViewById(R.id.start_trip).performClick();
        // Start does not begin the trip at once; it opens the damage check first.
        Intent check = shadowOf(maps).getNextStartedActivity();
        CheckDamageCarActivity damage = Robolectric.buildActivity(CheckDamageCarActivity.class, check).setup().get();
        StandIn.until(() -> server.last("get-pic-damaged-car") != null);
        // Tapping the front card marks the front as damaged, so the returned ImageDamage carries Y
        // for it.
        damage.findViewById(R.id.card_item_front).performClick();
        ((EditText) damage.findViewById(R.id.detail_text)).setText("Scratch on the bumper");
        damage.findViewById(R.id.next_to_start_trip).performClick();
        assertEquals("Y", ((ImageDamage) shadowOf(damage).getResultIntent().getSerializableExtra(CheckDamageCarActivity.EXTRA_CAR_DMG)).isFrontHaveDmg());

        // The damage result's flag and remark go to start-trip as damageFront and damageRemark;
        // the trip screen then opens online, marked N, with trip member status S and the car's
        // plate.
        shadowOf(maps).receiveResult(check, Activity.RESULT_OK, shadowOf(damage).getResultIntent());
        StandIn.until(() -> shadowOf(maps).peekNextStartedActivity() != null);
        assertEquals("Y", server.last("start-trip").form.get("damageFront"));
        assertEquals("Scratch on the bumper", server.last("start-trip").form.get("damageRemark"));
        Intent trip = shadowOf(maps).getNextStartedActivity();
        assertEquals(StartTripActivity.class.getName(), trip.getComponent().getClassName());
        assertEquals("N", trip.getStringExtra(StartTripActivity.EXTRA_IS_OFFLINE));
        assertEquals("S", ((TripMember) trip.getSerializableExtra(StartTripActivity.EXTRA_TRIP_MEMBER)).getStatus());
        assertEquals("3EF 9012", ((TripInfo) trip.getSerializableExtra(StartTripActivity.EXTRA_TRIP_INFO)).getCarRegNo());
    }

    @Test
    public void aReservationIsCancelledWithAReason() throws IOException {
        User user = StandIn.logIn(StandIn.member(10));
        reserve(user);
        MapsActivity maps = openMap();
        // The start-trip panel turning visible shows the reservation has loaded.
        StandIn.until(() -> maps.findViewById(R.id.view_start_trip).getVisibility() == View.VISIBLE);

        maps.findViewById(R.id.cancel).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming with an empty reason only sets an error on the field and sends no cancel
        // request.
        dialog.findViewById(R.id.tvConfirm).performClick();
        assertEquals("Please give a reason", ((EditText) dialog.findViewById(R.id.edReasonCancel)).getError().toString());
        assertNull(server.last("trip-cancel-app"));

        ((EditText) dialog.findViewById(R.id.edReasonCancel)).setText("Plans changed");
        dialog.findViewById(R.id.tvConfirm).performClick();
        // Once the cancel succeeds, the trip panel hides, the dialog closes and the member's token
        // has gone to trip-cancel-app.
        StandIn.until(() -> maps.findViewById(R.id.view_start_trip).getVisibility() == View.GONE);
        assertFalse(dialog.isShowing());
        assertEquals(user.getToken(), server.last("trip-cancel-app").form.get("token"));
    }

    @Test
    public void theTopButtonsOpenTheirScreens() throws IOException {
        StandIn.logIn(StandIn.member(10));
        MapsActivity maps = openMap();

        // For a member, the switch button shows the group's location name and the login button is
        // hidden.
        assertEquals("Head Office", text(maps, R.id.bt_switch_payment));
        assertEquals(View.GONE, maps.findViewById(R.id.bt_login).getVisibility());
        // Buttons and screens are paired by index; getNextStartedActivity consumes each intent, so
        // each pass checks only the one its own click started.
        int[] buttons = {R.id.menu, R.id.home, R.id.bt_switch_payment};
        Class<?>[] screens = {MenuActivity.class, MainMenuUser.class, SwitchPaymentActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            maps.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(maps).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void thePromotionButtonShowsTodaysPromotion() {
        MapsActivity maps = openMap();
        assertEquals(View.GONE, maps.findViewById(R.id.dialog_popup).getVisibility());

        maps.findViewById(R.id.promotion).performClick();
        StandIn.until(() -> maps.findViewById(R.id.dialog_popup).getVisibility() == View.VISIBLE);
        // As a guest, the promotion request goes out with an empty token.
        assertEquals("", server.last("get-promotion-today").form.get("token"));
        maps.findViewById(R.id.image_popup_temp).performClick();
        // Tapping the popup image opens the server's base URL followed by promotion.
        assertEquals(server.url() + "promotion", shadowOf(maps).getNextStartedActivity().getDataString());
        maps.findViewById(R.id.close_popup).performClick();
        assertEquals(View.GONE, maps.findViewById(R.id.dialog_popup).getVisibility());
    }

    @Test
    public void theCorporateHomesBroadcastsOpenTheMainMenuOrReloadTheMap() {
        MapsActivity maps = openMap();
        // The count taken here is the index of the first request made after the broadcast.
        int calls = server.calls.size();

        // OPEN_MAIN_MENU_USER makes the map start MainMenuUser, and FOR_CAR_SHARING_ONLY makes it
        // request its locations again; these are the two actions the corporate home sends.
        LocalBroadcastManager.getInstance(maps).sendBroadcast(new Intent("OPEN_MAIN_MENU_USER"));
        StandIn.until(() -> shadowOf(maps).peekNextStartedActivity() != null);
        assertEquals(MainMenuUser.class.getName(), shadowOf(maps).getNextStartedActivity().getComponent().getClassName());

        LocalBroadcastManager.getInstance(maps).sendBroadcast(new Intent("FOR_CAR_SHARING_ONLY"));
        StandIn.until(() -> server.calls.size() > calls);
        assertEquals("get-location-car-rental", server.calls.get(calls).path);
    }

    @Test
    public void offlineTheMapWaitsForTheRetryToLoad() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the flag false, the map starts the not-connected screen instead of loading markers.
        Asap.getInstance().setisConnectInternet(false);
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class, new Intent()).setup().get();
        StandIn.until(() -> shadowOf(maps).peekNextStartedActivity() != null);
        Intent notConnect = shadowOf(maps).getNextStartedActivity();
        assertEquals(NotConnectActivity.class.getName(), notConnect.getComponent().getClassName());

        NotConnectActivity retry = Robolectric.buildActivity(NotConnectActivity.class, notConnect).setup().get();
        // The active network is kept so it can be restored; while it is null, retry shows Not
        // Connect and the screen stays.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Tappable.press(retry.findViewById(R.id.bt_tryagain));
        assertEquals("Not Connect", ShadowToast.getTextOfLatestToast());
        assertFalse(retry.isFinishing());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With the network back, retry finishes, its result code goes back to the map, and the map
        // then loads its markers and sets the connect flag true again.
        retry.findViewById(R.id.bt_tryagain).performClick();
        assertTrue(retry.isFinishing());
        shadowOf(maps).receiveResult(notConnect, shadowOf(retry).getResultCode(), null);
        StandIn.until(() -> markers(maps).getChildCount() > 0);
        assertTrue(Asap.getInstance().getisConnectInternet());
    }

    @Test
    public void offlineTheKeptTripStartsFromTheDeviceAndIsSentOnReconnecting() throws IOException {
        String username = StandIn.member(10);
        User user = StandIn.logIn(username);
        reserve(user);
        // The trip as the app keeps it for offline use after a reservation.
        Realm.getDefaultInstance().copyToRealmOrUpdate(ApiControlBaseService.call().retrofit().create(CallApiService.class)
                .tripOffline(user.getToken(), "", "").execute().body().getData());
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Both the active network and the app's flag are set to offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Asap.getInstance().setisConnectInternet(false);

        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class, new Intent()).setup().get();
        // Offline with a kept trip, the map opens the offline start screen rather than the
        // not-connected screen.
        StandIn.until(() -> shadowOf(maps).peekNextStartedActivity() != null);
        Intent offline = shadowOf(maps).getNextStartedActivity();
        assertEquals(StartTripOfflineActivity.class.getName(), offline.getComponent().getClassName());
        ActivityController<StartTripOfflineActivity> start = Robolectric.buildActivity(StartTripOfflineActivity.class, offline).setup();
        Tappable.press(start.get().findViewById(R.id.bt_starttrip));
        Intent open = shadowOf(start.get()).getNextStartedActivity();
        // Started from the offline screen, the trip is marked Y and shows the offline banner,
        // title and plate from the kept trip.
        assertEquals("Y", open.getStringExtra(StartTripActivity.EXTRA_IS_OFFLINE));
        StartTripActivity trip = Robolectric.buildActivity(StartTripActivity.class, open).setup().get();
        assertEquals(View.VISIBLE, trip.findViewById(R.id.offline_mode).getVisibility());
        assertEquals("Nissan Almera", text(trip, R.id.title));
        assertEquals("3EF 9012", text(trip, R.id.plate));
        // The call button dials the number kept with the offline trip.
        shadowOf(trip).clearNextStartedActivities();
        Tappable.press(trip.findViewById(R.id.call));
        assertEquals("tel:021234567", shadowOf(trip).getNextStartedActivity().getData().toString());
        // The server still holds status R: nothing was sent while offline.
        assertEquals("R", server.trips.get(username).get("status").getAsString());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Restoring the network and broadcasting CONNECTIVITY_ACTION lets the trip screen send the
        // kept trip; it then hides the banner and shows the amount 600.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        StandIn.until(() -> trip.findViewById(R.id.offline_mode).getVisibility() == View.GONE && text(trip, R.id.trip_amount).equals("600"));
        assertEquals("Y", server.last("get-trip-info-offline").form.get("IsOffline"));
        // dateOffline is today's date in dd/MM/yyyy form, and afterwards the server's trip status
        // is S.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), server.last("get-trip-info-offline").form.get("dateOffline"));
        assertEquals("S", server.trips.get(username).get("status").getAsString());

        // Back from the trip, online again, the offline screen hands back to the map.
        start.pause().resume();
        // Resuming the offline start screen with the network back finishes it with RESULT_OK.
        assertTrue(start.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(start.get()).getResultCode());
    }
}
