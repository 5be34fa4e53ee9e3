/*
 * Checks the short-term home, ShortTermActivity, under Robolectric against the server from
 * StandIn.server(). ShortTermFixtures builds the home, fills its places and times, runs a search
 * and returns what it started. The tests then read the server's recorded calls, the next started
 * intent and the home's views. Those views cover bookings and trips that reopen their screens,
 * promotion and time checks, login, group switching and logout, and the current position as
 * pick-up. Bookings are cleared before each test because one left at status N makes the home open
 * its waiting screen. Limousine trips are removed by the test that adds them.
 */
package com.valrovan.asapcar.shortterm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.Tappable;
import com.valrovan.asapcar.StandIn;
import com.valrovan.asapcar.SwitchPaymentActivity;
import com.valrovan.asapcar.limousine.bookcar.view.BookCar;
import com.valrovan.asapcar.limousine.listtrip.view.ShowListTripActivity;
import com.valrovan.asapcar.newregister.NewLoginActivity;
import com.valrovan.asapcar.shortterm.model.STTripDetail;
import com.valrovan.asapcar.shortterm.model.STTripStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;

import standin.StandInServer;

/** The short-term home. */
@RunWith(RobolectricTestRunner.class)
public class ShortTermActivityTest {
    private final StandInServer server = StandIn.server();

    @Before
    public void noBookings() {
        // A booking left from another test would send the home to its waiting screen and spoil
        // tests that expect the search.
        server.bookings.clear();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the one-button dialog the home shows. */
    private static String dialog() {
        // Waits until a shown dialog holds a tvTitle view, since a dialog without that view lacks
        // the text to compare.
        StandIn.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void anActiveBookingReopensOnItsWaitingScreen() throws IOException {
        String username = ShortTermFixtures.member();
        ShortTermActivity home = ShortTermFixtures.home();
        // The loading view goes away once the home has checked for bookings, so the null check
        // below cannot pass before that check is done.
        StandIn.until(() -> home.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertNull(ShortTermFixtures.next(home));

        JsonObject booking = new JsonObject();
        booking.addProperty("transactionId", 9001);
        booking.addProperty("username", username);
        booking.addProperty("status", "N");
        booking.addProperty("carName", "Honda City");
        // A booking at status N for the logged-in member is put on the server after the first home
        // has loaded.
        server.bookings.put(9001, booking);
        // A fresh home is needed, because the first one has already checked for bookings and found
        // none.
        Intent waiting = ShortTermFixtures.started(ShortTermFixtures.home(), WaitingCarShortTermActivity.class).getIntent();
        // The waiting screen gets both the trip status and the trip details, each as a
        // serializable extra.
        assertEquals(9001, ((STTripStatus.Data) waiting.getSerializableExtra("STATUS_KEY_TRIP")).getTransactionId());
        assertEquals("Honda City", ((STTripDetail.Data) waiting.getSerializableExtra("STATUS_KEY_TRIP_INFO")).getCarName());
    }

    @Test
    public void aSavedPlaceBecomesThePickUp() throws IOException {
        ShortTermFixtures.member();
        ShortTermActivity home = ShortTermFixtures.home();
        // Row 1 of the saved places is "Home". Tapping its name sets it as the pick-up and puts
        // one view on the map.
        ShortTermFixtures.row(home.findViewById(R.id.rvPlace), 1).findViewById(R.id.name_place).performClick();

        assertEquals("Home", text(home, R.id.tvPickup));
        assertEquals(1, ((android.view.ViewGroup) home.getSupportFragmentManager().findFragmentById(R.id.map).getView()).getChildCount());
    }

    @Test
    public void thePickedTimesShowAndLetTheSearchGo() throws IOException {
        ShortTermFixtures.member();
        ShortTermActivity home = ShortTermFixtures.home();
        ShortTermFixtures.place(home, R.id.tvPickup, 3);
        ShortTermFixtures.place(home, R.id.tvReturn, 1);
        // Day offset 1 at hour 10 makes the pick-up tomorrow at 10:00, which the calendar below
        // rebuilds to work out the expected text.
        ShortTermFixtures.date(home, R.id.picker_date, 1, 10);
        // The next button stays disabled while the return time is unset.
        assertFalse(home.findViewById(R.id.btnNext).isEnabled());
        ShortTermFixtures.date(home, R.id.return_date, 3, 9);

        Calendar pickUp = Calendar.getInstance();
        pickUp.add(Calendar.DATE, 1);
        pickUp.set(Calendar.HOUR_OF_DAY, 10);
        pickUp.set(Calendar.MINUTE, 0);
        // Splitting the formatted text gives the weekday name, the day and the month, so p_date
        // reads the weekday with a comma and p_month the month then the day.
        String[] shown = new SimpleDateFormat("EEEE dd MMM yyyy HH:mm").format(pickUp.getTime()).split(" ");
        assertEquals(shown[0] + ",", text(home, R.id.p_date));
        assertEquals(shown[2] + " " + shown[1], text(home, R.id.p_month));
        assertEquals("10:00", text(home, R.id.p_time));
        assertEquals("09:00", text(home, R.id.r_time));
        assertTrue(home.findViewById(R.id.btnNext).isEnabled());
    }

    @Test
    public void theSearchOpensTheCarListForThePlacesAndTimes() throws IOException {
        ShortTermFixtures.member();
        ShortTermActivity home = ShortTermFixtures.home();
        ShortTermFixtures.search(home, 2, "");
        Intent cars = ShortTermFixtures.carList(home).getIntent();

        StandInServer.Call check = server.last("short-term/check-before-get-car-list");
        assertEquals("10", check.form.get("memberGroupId"));
        assertEquals("13.728", check.form.get("pickupLat"));
        assertEquals("13.7393", check.form.get("returnLat"));
        // The check's return time is sent as "dd/MM/yyyy HH:mm". The first 11 characters are the
        // date and a space, so substring(11) leaves "10:00".
        assertEquals("10:00", check.form.get("returnDatetime").substring(11));
        // The intent keeps four decimals, "13.7280", while the form sent the latitude as 13.728.
        assertEquals("13.7280", cars.getStringExtra("CAR_KEY_PICKUP_LAT"));
        assertEquals("100.5170", cars.getStringExtra("CAR_KEY_RETURN_LNG"));
        // Formatting the pick-up date extra in the same pattern must give the exact text the check
        // sent.
        assertEquals(check.form.get("pickupDatetime"), new SimpleDateFormat("dd/MM/yyyy HH:mm").format(cars.getSerializableExtra("CAR_KEY_PICKUP_DATE")));
    }

    @Test
    public void aPromotionCodeIsCheckedAndCarriedToTheCarList() throws IOException {
        ShortTermFixtures.member();
        ShortTermActivity home = ShortTermFixtures.home();
        ShortTermFixtures.search(home, 2, "summer");
        Intent cars = ShortTermFixtures.carList(home).getIntent();

        assertEquals("summer", server.last("short-term/check-promotion-code").form.get("promotionCode"));
        // The promotion id 41 found for "summer" is sent with the check and then carried to the
        // list as an int extra.
        assertEquals("41", server.last("short-term/check-before-get-car-list").form.get("shortCarProCDPId"));
        assertEquals("summer", cars.getStringExtra("KEY_PROMOTION_CODE"));
        assertEquals(41, cars.getIntExtra("KEY_SHORT_CAR_PRO_CD_PID", 0));
    }

    @Test
    public void aWrongPromotionCodeOrReturnTimeIsRefusedAndNoCarListOpens() throws IOException {
        ShortTermFixtures.member();
        ShortTermActivity home = ShortTermFixtures.home();
        ShortTermFixtures.search(home, 2, "winter");
        assertEquals("This promotion code can't be used", dialog());
        // Dismisses the refusal so the next dialog found is the time error.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();

        // Moves the return to day 1 at 09:00, which the home judges not after the pick-up set by
        // search.
        ShortTermFixtures.date(home, R.id.return_date, 1, 9);
        ((TextView) home.findViewById(R.id.promo_code)).setText("");
        // Runs the work delayed on the main looper within the next two seconds before pressing
        // next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        home.findViewById(R.id.btnNext).performClick();
        assertEquals("The return time must be after the pick-up time", dialog());
        // Neither refusal starts a car list.
        assertNull(ShortTermFixtures.next(home));
    }

    @Test
    public void myTripListReopensTheChosenTrip() throws IOException {
        String username = ShortTermFixtures.member();
        JsonObject trip = new JsonObject();
        trip.addProperty("id", 9101);
        trip.addProperty("username", username);
        trip.addProperty("kind", "LIMO");
        trip.addProperty("statusTrip", "N");
        trip.addProperty("status", "WAIT_APPROVE_CONFIRM");
        trip.addProperty("carId", "21");
        trip.addProperty("startDatetime", "20/12/2030 09:00");
        trip.addProperty("endDatetime", "20/12/2030 17:00");
        trip.addProperty("note", "Client visit");
        // A limousine trip awaiting approval is added for the member, and the trip list shows it
        // at row 1.
        server.limoTrips.put(9101, trip);
        ShortTermActivity home = ShortTermFixtures.home();
        Tappable.press(home.findViewById(R.id.frame_list_trip));
        ShowListTripActivity trips = ShortTermFixtures.started(home, ShowListTripActivity.class);
        ShortTermFixtures.row(trips.findViewById(R.id.recyclerView), 1).findViewById(R.id.frameItem).performClick();
        ShortTermFixtures.answer(home, trips);

        // The home reopens the chosen limousine trip in BookCar with its id under CURRENT_TRIP_ID.
        Intent reopened = ShortTermFixtures.next(home);
        assertEquals(BookCar.class.getName(), reopened.getComponent().getClassName());
        assertEquals(9101, reopened.getIntExtra("CURRENT_TRIP_ID", 0));
        // Removed here because no setup clears limousine trips.
        server.limoTrips.remove(9101);
    }

    @Test
    public void aGuestLogsInFromTheHomeThenSwitchesGroupAndLogsOut() throws IOException {
        Asap.getInstance().setCurrentUser(null);
        Asap.getInstance().setCurrentMemberGroup(null);
        ShortTermActivity home = ShortTermFixtures.home();
        // A guest sees the login title where the group name would be.
        assertEquals(home.getString(R.string.new_login_title), text(home, R.id.tv_name_group));
        Tappable.press(home.findViewById(R.id.frame_list_trip));
        // The trip list is refused to a guest with a toast and starts nothing.
        assertEquals("Please login", ShadowToast.getTextOfLatestToast());
        assertNull(ShortTermFixtures.next(home));
        home.findViewById(R.id.frame_member_group_login).performClick();
        Intent login = ShortTermFixtures.started(home, NewLoginActivity.class).getIntent();

        String username = StandIn.member(10);
        JsonObject branch = new JsonObject();
        branch.addProperty("id", 20);
        branch.addProperty("name", "Branch Office");
        branch.addProperty("type", "C");
        branch.addProperty("isActive", "Y");
        // Adds a second active group, "Branch Office" with id 20, to the member before login, so
        // the group list offers a switch.
        server.members.get(username).getAsJsonObject("user").getAsJsonArray("memberGroupList").add(branch);
        String token = StandIn.logIn(username).getToken();
        // The login's RESULT_OK is passed to the home, which reloads as the member and shows the
        // "Head Office" group.
        shadowOf(home).receiveResult(login, Activity.RESULT_OK, null);
        StandIn.until(() -> text(home, R.id.tv_name_group).equals("Head Office"));
        // Saved places are fetched again with the new token, which shows that the home reloaded
        // for the member.
        StandIn.until(() -> token.equals(server.last("short-term/get-save-point-list").form.get("token")));

        home.findViewById(R.id.frame_member_group_login).performClick();
        SwitchPaymentActivity groups = ShortTermFixtures.started(home, SwitchPaymentActivity.class);
        ListView list = groups.findViewById(R.id.list);
        shadowOf(list).populateItems();
        // Row 1 of the group list is the added branch, and answering the home with it renames the
        // group label.
        Tappable.press(list.getChildAt(1).findViewById(R.id.layout));
        ShortTermFixtures.answer(home, groups);
        assertEquals("Branch Office", text(home, R.id.tv_name_group));

        home.findViewById(R.id.frame_member_group_login).performClick();
        groups = ShortTermFixtures.started(home, SwitchPaymentActivity.class);
        groups.findViewById(R.id.logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShortTermFixtures.answer(home, groups);
        // After logout the label goes back to the login title.
        assertEquals(home.getString(R.string.new_login_title), text(home, R.id.tv_name_group));
    }

    @Test
    public void myCurrentPositionBecomesThePickUp() throws IOException {
        ShortTermFixtures.member();
        // Granting both location permissions and turning on GPS lets the my-location button use
        // the position below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ShortTermActivity home = ShortTermFixtures.home();
        // The pick-up is empty until the position is used.
        assertEquals("", text(home, R.id.tvPickup));

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(13.7563);
        here.setLongitude(100.5018);
        here.setTime(System.currentTimeMillis());
        // The simulated fix at 13.7563, 100.5018 is what the my-location press reads.
        shadowOf(manager).simulateLocation(here);
        home.findViewById(R.id.my_location).performClick();
        // The position is delivered through the main looper, so it is idled before the pick-up
        // text is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(home.getString(R.string.short_term_current_location), text(home, R.id.tvPickup));
        ShortTermFixtures.place(home, R.id.tvReturn, 1);
        ShortTermFixtures.date(home, R.id.picker_date, 1, 10);
        ShortTermFixtures.date(home, R.id.return_date, 2, 10);
        home.findViewById(R.id.btnNext).performClick();
        // The search sends the simulated latitude as pickupLat, so the position is used and not
        // the place's name.
        StandIn.until(() -> server.last("short-term/check-before-get-car-list") != null
                && "13.7563".equals(server.last("short-term/check-before-get-car-list").form.get("pickupLat")));
    }

    @Test
    public void withoutTheLocationPermissionOrGpsTheHomeAsksForThem() throws IOException {
        ShortTermFixtures.member();
        ShortTermActivity home = ShortTermFixtures.home();
        home.findViewById(R.id.my_location).performClick();
        // Without the permission, the press first asks for fine location.
        assertTrue(shadowOf(home).getLastRequestedPermission().requestedPermissions[0].equals(Manifest.permission.ACCESS_FINE_LOCATION));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With permission but GPS off, the press shows a dialog whose positive button opens the
        // location source settings.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        home.findViewById(R.id.my_location).performClick();
        AlertDialog gps = (AlertDialog) ShadowDialog.getLatestDialog();
        gps.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, ShortTermFixtures.next(home).getAction());
    }
}
