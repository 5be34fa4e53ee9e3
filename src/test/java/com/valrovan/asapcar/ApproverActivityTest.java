/*
 * Robolectric tests of ApproverActivity. An employee books and submits a trip through the API,
 * then an approver of group 10 opens the screen from the menu, and each command (approve, cancel,
 * reject) is confirmed and checked in the recorded approver-command form. After each command the
 * screen finishes and starts itself again, so the test builds the next instance from that started
 * Intent. Sections alternate between a title row and its button row, and section, shown and
 * command rely on that layout. A limousine trip and a member who is not an approver are tested
 * separately.
 */
package com.valrovan.asapcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import standin.StandInServer;

/** The company's approver approves, cancels the approval of, or rejects an employee's trip. */
@RunWith(RobolectricTestRunner.class)
public class ApproverActivityTest {
    /**
     * The tests read recorded requests and the trips and limoTrips maps directly from this server.
     */
    private final StandInServer server = StandIn.server();
    /**
     * This API client creates the employee's bookings directly, without going through any screens.
     */
    private final CallApiService api = ApiControlBaseService.call().retrofit().create(CallApiService.class);

    @Before
    public void online() {
        // trips is cleared so that a trip left over from an earlier test cannot appear in the
        // approver's list.
        server.trips.clear();
        Asap.getInstance().setisConnectInternet(true);
        Asap.getInstance().setlanguageApp("EN");
    }

    @After
    public void unpaid() {
        // Only the first test sets paid, so resetting it here keeps later tests from inheriting a
        // paid state.
        server.paid = false;
    }

    /** The menu of the member logged in, in the member's group. */
    private MenuActivity openMenu(User user) {
        // The menu uses the current member group, so the group is set before the activity is
        // built. get(0) requires the user to have at least one group.
        Asap.getInstance().setCurrentMemberGroup(user.getMemberGroups().get(0));
        return Robolectric.buildActivity(MenuActivity.class, new Intent()).setup().get();
    }

    /** The approver of reference.json, a member of group 10, opens the approver's screen from the menu. */
    private ApproverActivity openApprover() throws IOException {
        // A single active group, of type C with id 10, is built as JSON and given to the new
        // approver.
        JsonObject group = new JsonObject();
        group.addProperty("id", 10);
        group.addProperty("name", "Head Office");
        group.addProperty("type", "C");
        group.addProperty("isActive", "Y");
        JsonArray groups = new JsonArray();
        groups.add(group);
        // addMember registers the approver on the server. Logging in then returns the user whose
        // groups openMenu sets.
        server.addMember("approver@mail.test", "secret1", "Somchai", "0899999999", groups);
        MenuActivity menu = openMenu(StandIn.logIn("approver@mail.test"));
        // The approver entry is visible for this member, while the test with an ordinary employee
        // finds it GONE.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.approver).getVisibility());
        menu.findViewById(R.id.approver).performClick();
        return Robolectric.buildActivity(ApproverActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    /** The approver's screen, once it shows the employee's trip: its section's title row. */
    private static View section(ApproverActivity approver, String employee) {
        // The list loads asynchronously, so this polls until the employee's row is present and
        // then looks it up once more to return it.
        StandIn.until(() -> shown(approver, employee) != null);
        return shown(approver, employee);
    }

    /** The section's title row of the employee's trip on the approver's screen, or null. */
    private static View shown(ApproverActivity approver, String employee) {
        ViewGroup sections = approver.findViewById(R.id.el);
        // Children come in pairs, a title row followed by its button row, so only even indexes are
        // checked as titles.
        for (int i = 0; i < sections.getChildCount(); i += 2) {
            if (employee.equals(((TextView) sections.getChildAt(i).findViewById(R.id.txt_username)).getText().toString())) {
                return sections.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the section open, then the button in it, and confirms. */
    private static void command(View section, int button) {
        section.performClick();
        ViewGroup sections = (ViewGroup) section.getParent();
        // The button row is the title's next sibling. The tap opens an AlertDialog whose positive
        // button confirms, and idling the main looper lets the work queued after that click run.
        sections.getChildAt(sections.indexOfChild(section) + 1).findViewById(button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theApproverApprovesAnEmployeesTripThenCancelsTheApprovalAndRejectsIt() throws IOException {
        String employee = StandIn.member(10);
        User user = StandIn.logIn(employee);
        // The server is told that the employee has paid before the reservation is saved.
        server.paid = true;
        // The trip is booked and then submitted for approval with employee number 501 and the
        // description Client visit. The server assigns tripId, which is read back from its trips
        // map.
        api.saveReserve(user.getToken(), 3, 103, 1, "", 1, 7, "", "", "ANDROID", "1.0.50", "").execute();
        api.saveTripApprove(user.getToken(), "501", "Client visit", 3, "").execute();
        int tripId = server.trips.get(employee).get("tripId").getAsInt();

        ApproverActivity approver = openApprover();
        Tappable.assertTappable(approver, R.id.back);

        View trip = section(approver, employee);
        // The section shows the package, the car and the description exactly as the employee
        // submitted them.
        assertEquals("3 hours", ((TextView) trip.findViewById(R.id.txt_package)).getText().toString());
        assertEquals("Nissan Almera 3EF 9012", ((TextView) trip.findViewById(R.id.txt_car)).getText().toString());
        assertEquals("Client visit", ((TextView) trip.findViewById(R.id.txt_description)).getText().toString());
        command(trip, R.id.bt_approve);
        StandIn.until(approver::isFinishing);
        // The asserts show the command type codes: 1 here for approve, 2 for cancel and 3 for
        // reject. typeSystem is CARSHARING for this car trip.
        assertEquals("1", server.last("approver-command").form.get("type"));
        assertEquals(String.valueOf(tripId), server.last("approver-command").form.get("tripId"));
        assertEquals("CARSHARING", server.last("approver-command").form.get("typeSystem"));

        // The screen opens itself again and shows the trip approved, with only the cancel button.
        ApproverActivity reloaded = Robolectric.buildActivity(ApproverActivity.class, shadowOf(approver).getNextStartedActivity()).setup().get();
        View approved = section(reloaded, employee);
        // Tapping the title expands its buttons, and an approved trip offers cancel but not
        // approve. The second tap closes the section again, because command taps it once more to
        // open it.
        approved.performClick();
        ViewGroup sections = (ViewGroup) approved.getParent();
        View buttons = sections.getChildAt(sections.indexOfChild(approved) + 1);
        assertEquals(View.VISIBLE, buttons.findViewById(R.id.bt_cancel).getVisibility());
        assertEquals(View.GONE, buttons.findViewById(R.id.bt_approve).getVisibility());
        approved.performClick();
        command(approved, R.id.bt_cancel);
        StandIn.until(reloaded::isFinishing);
        assertEquals("2", server.last("approver-command").form.get("type"));
        // The approver's own list is checked to confirm that the trip's status is now C after the
        // cancel.
        assertTrue(api.getApproveList(StandIn.logIn("approver@mail.test").getToken()).execute().body().getData().stream()
                .anyMatch(a -> a.gettripId() == tripId && "C".equals(a.getstatusApprove())));

        // Rejected, the reservation is cancelled and its car shows free on the employee's map.
        ApproverActivity again = Robolectric.buildActivity(ApproverActivity.class, shadowOf(reloaded).getNextStartedActivity()).setup().get();
        command(section(again, employee), R.id.bt_reject);
        StandIn.until(again::isFinishing);
        assertEquals("3", server.last("approver-command").form.get("type"));
        // A rejected trip is removed from the server's trips map.
        assertFalse(server.trips.containsKey(employee));
        // The screen opens itself again: the rejected trip no longer waits there.
        ApproverActivity after = Robolectric.buildActivity(ApproverActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        // Waiting for the progress bar to hide means the list has finished loading. A null from
        // shown then means the trip is absent, not merely still loading.
        StandIn.until(() -> after.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        assertNull(shown(after, employee));
        // The employee's menu sets the current group again. The map needs a station selected
        // through PublicFixtures before the car panel shows, and an enabled reserve button means
        // the car is free.
        openMenu(StandIn.logIn(employee));
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class, new Intent()).setup().get();
        PublicFixtures.station(maps);
        StandIn.until(() -> maps.findViewById(R.id.layout_car).getVisibility() == View.VISIBLE);
        assertTrue(maps.findViewById(R.id.bt_reserve).isEnabled());
    }

    @Test
    public void aMemberWhoIsNoApproverHasNoEntryAndIsRefusedTheList() throws IOException {
        MenuActivity menu = openMenu(StandIn.logIn(StandIn.member(10)));
        assertEquals(View.GONE, menu.findViewById(R.id.approver).getVisibility());

        // The screen is opened directly anyway, and the server's refusal comes back as a toast.
        Robolectric.buildActivity(ApproverActivity.class, new Intent()).setup();
        StandIn.until(() -> "You are not an approver".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aLimousineTripShowsItsRideAndARejectionCancelsIt() throws IOException {
        String employee = StandIn.member(10);
        String token = StandIn.logIn(employee).getToken();
        // This creates a limousine trip, adds its pickup point (order 1) and drop-off point (order
        // 2), confirms it and submits it for approval. The id from the first response links these
        // calls together.
        int id = api.LimoSaveTripTransaction(token, 21, "N", 0, 0, "", "01/06/2030 09:00", "01/06/2030 12:00", 0, 0, "Airport run", 501, 1, "1.0.50", 2)
                .execute().body().getData().get(0).getLimoTripId();
        api.LimoSaveTripTransactionPoint(token, id, 0, "Central World", 13.7466, 100.5393, 1).execute();
        api.LimoSaveTripTransactionPoint(token, id, 0, "Suvarnabhumi Airport", 13.69, 100.7501, 2).execute();
        api.LimoConfirmTripTransaction(token, id).execute();
        api.saveTripApproveLimo(token, "501", "Airport run", "LIMO", id, 0, "Airport", "Y", "", "").execute();

        ApproverActivity approver = openApprover();
        View trip = section(approver, employee);
        assertEquals(View.VISIBLE, trip.findViewById(R.id.view_text_car_limo).getVisibility());
        assertEquals("Central World", ((TextView) trip.findViewById(R.id.txt_pickup)).getText().toString());
        assertEquals("Suvarnabhumi Airport", ((TextView) trip.findViewById(R.id.txt_dropoff)).getText().toString());
        // The pickup time 01/06/2030 09:00 is shown as 01 Jun 30 09:00: day, short month,
        // two-digit year and time.
        assertEquals("01 Jun 30 09:00", ((TextView) trip.findViewById(R.id.txt_time_pickup)).getText().toString());
        command(trip, R.id.bt_reject);
        StandIn.until(approver::isFinishing);
        // Rejecting a limousine trip sets status to CANCEL and statusTrip to C on the server.
        assertEquals("CANCEL", server.limoTrips.get(id).get("status").getAsString());
        assertEquals("C", server.limoTrips.get(id).get("statusTrip").getAsString());
    }
}
