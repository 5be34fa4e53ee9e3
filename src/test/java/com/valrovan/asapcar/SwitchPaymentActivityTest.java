/*
 * Tests that the map's group switch changes the current member group and the locations the map
 * asks for. Setup gives member 10 a second group (id 20, with no cars), makes it current, opens
 * MapsActivity and checks that it asked for group 20's locations and drew no markers. It then taps
 * the switch button and keeps the intent it started. choose builds SwitchPaymentActivity from that
 * intent, checks that only the current group's row hides its choose mark, and taps a row. Each
 * test then checks the result code and the current group; the map learns of the choice only when
 * the test hands it the result.
 */
package com.valrovan.asapcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valrovan.asapcar.model.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import standin.StandInServer;

/** Switching the active member group from the map. */
@RunWith(RobolectricTestRunner.class)
public class SwitchPaymentActivityTest {
    /**
     * Each test reads and changes this server's trips, members and recorded calls directly.
     */
    private final StandInServer server = StandIn.server();
    private MapsActivity maps;
    private Intent switchPayment;

    /** A member of two groups, the branch (which has no cars) current, opens the map and its group switch. */
    @Before
    public void openTheSwitch() throws IOException {
        server.trips.clear();
        Asap.getInstance().setisConnectInternet(true);
        Asap.getInstance().setlanguageApp("EN");
        String username = StandIn.member(10);
        JsonObject branch = new JsonObject();
        branch.addProperty("id", 20);
        branch.addProperty("name", "Silom Branch");
        branch.addProperty("type", "C");
        branch.addProperty("isActive", "Y");
        // The branch is added on the server before logging in, so the User built at login holds
        // two groups: index 0 is the member's own group (id 10, asserted later) and index 1 is
        // this branch.
        server.members.get(username).getAsJsonObject("user").getAsJsonArray("memberGroupList").add(branch);
        User user = StandIn.logIn(username);
        // Index 1 is the appended branch, so the map opens on group 20.
        Asap.getInstance().setCurrentMemberGroup(user.getMemberGroups().get(1));

        maps = Robolectric.buildActivity(MapsActivity.class, new Intent()).setup().get();
        // The loading view hides once the location call has returned, so waiting for it makes the
        // next line read that call and not an older one.
        StandIn.until(() -> maps.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertEquals("20", server.last("get-location-car-rental").form.get("memberGroupId"));
        // The branch has no cars, so the map fragment's view has no marker children; after
        // switching to group 10 it has one.
        assertEquals(0, markers().getChildCount());
        maps.findViewById(R.id.bt_switch_payment).performClick();
        // Kept so choose can build the switch screen from this same intent and the map can later
        // be handed its result for it.
        switchPayment = shadowOf(maps).getNextStartedActivity();
    }

    private ViewGroup markers() {
        return (ViewGroup) maps.getSupportFragmentManager().findFragmentById(R.id.map).getView();
    }

    /** Opens the switch as the map asked and taps the row of the group given. */
    private SwitchPaymentActivity choose(int row) {
        SwitchPaymentActivity screen = Robolectric.buildActivity(SwitchPaymentActivity.class, switchPayment).setup().get();
        ListView list = screen.findViewById(R.id.list);
        Tappable.assertTappable(screen, R.id.back);
        shadowOf(list).populateItems();
        // Row 1 is the current group and is the only row that shows its choose mark.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.choose).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.choose).getVisibility());
        Tappable.press(list.getChildAt(row).findViewById(R.id.layout));
        // Tapping either row finishes the screen, so the result code is what tells the two cases
        // apart.
        assertTrue(screen.isFinishing());
        return screen;
    }

    @Test
    public void theChosenGroupBecomesCurrentAndTheMapShowsItsLocations() {
        SwitchPaymentActivity screen = choose(0);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(10, Asap.getInstance().getCurrentMemberGroup().getId());

        // Robolectric does not pass results between activities by itself, so the map gets
        // RESULT_OK by hand and reloads for group 10.
        shadowOf(maps).receiveResult(switchPayment, Activity.RESULT_OK, null);
        StandIn.until(() -> markers().getChildCount() == 1);
        assertEquals("10", server.last("get-location-car-rental").form.get("memberGroupId"));
        // After the switch, the button's label becomes the new group's name.
        assertEquals("Head Office", ((TextView) maps.findViewById(R.id.bt_switch_payment)).getText().toString());
    }

    @Test
    public void theCurrentGroupChosenAgainChangesNothing() {
        SwitchPaymentActivity screen = choose(1);
        // Choosing the group that is already current returns RESULT_CANCELED and leaves group 20
        // current.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertEquals(20, Asap.getInstance().getCurrentMemberGroup().getId());
    }
}
