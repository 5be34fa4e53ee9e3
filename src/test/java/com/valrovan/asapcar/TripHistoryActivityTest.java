/*
 * Tests TripHistoryActivity, opened from MenuActivity's trip button. A trip reserved, started and
 * finished through CallApiService shows in the current month's list with its title, distance,
 * price, payment type and date, and disappears once the month filter moves back one month. A
 * member removed from the server after logging in sees the server's message and an empty list. The
 * first test turns server.paid on, and unpaid turns it off after each test.
 */
package com.valrovan.asapcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.model.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import standin.StandInServer;

/** The member's trips of a month. */
@RunWith(RobolectricTestRunner.class)
public class TripHistoryActivityTest {
    private final StandInServer server = StandIn.server();
    private final CallApiService api = ApiControlBaseService.call().retrofit().create(CallApiService.class);

    @After
    public void unpaid() {
        // Turns off the paid flag that the trip test sets, so it does not affect the next test.
        server.paid = false;
    }

    /** The history screen as the menu opens it, for the member logged in. */
    private TripHistoryActivity openHistory(User user) {
        Asap.getInstance().setlanguageApp("EN");
        // Group 0 is the member's own group, whose name is the title expected on the trip's row.
        Asap.getInstance().setCurrentMemberGroup(user.getMemberGroups().get(0));
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, new Intent()).setup().get();
        Tappable.press(menu.findViewById(R.id.trip));
        // Builds the history screen from the intent the menu's trip button started, as a user's
        // tap would open it.
        return Robolectric.buildActivity(TripHistoryActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aFinishedTripShowsInItsMonthAndNotInTheMonthBefore() throws IOException {
        // With the server's trips cleared, the only row in this month's list is the trip made
        // below.
        server.trips.clear();
        User user = StandIn.logIn(StandIn.member(10));
        server.paid = true;
        api.saveReserve(user.getToken(), 3, 103, 1, "", 1, 7, "", "", "ANDROID", "1.0.50", "").execute();
        // The trip id is not returned by saveReserve, so it is read from the member's current trip
        // before the trip is started and finished.
        int tripId = api.getTripMember(user.getToken()).execute().body().getData().getTripId();
        api.startTrip(user.getToken(), 103, tripId, "N", "N", "N", "N", "").execute();
        api.finishTrip(user.getToken(), tripId, 0, "", "", 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 5, "").execute();

        TripHistoryActivity history = openHistory(user);
        ListView list = history.findViewById(R.id.listView);
        // Waits until the adapter has rows; the list loads through a server call.
        StandIn.until(() -> list.getAdapter().getCount() > 0);
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added and the month is sent padded to two digits,
        // e.g. March is 2 and is sent as "03".
        assertEquals(String.format("%02d", now.get(Calendar.MONTH) + 1), server.last("get-trip-history").form.get("month"));
        shadowOf(list).populateItems();
        View row = list.getChildAt(0);
        assertEquals("Head Office", text(row, R.id.text_title));
        assertEquals("0 km 0 min.", text(row, R.id.text_km));
        assertEquals("600 \u0e3f", text(row, R.id.text_baht));
        assertEquals("Credit Card", text(row, R.id.text_payment_type));
        assertTrue(text(row, R.id.datetime).startsWith(new SimpleDateFormat("dd/MM/yyyy").format(now.getTime())));

        history.findViewById(R.id.filter).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's custom view holds a layout with two NumberPickers: the month first, then
        // the year.
        ViewGroup pickers = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        now.add(Calendar.MONTH, -1);
        ((NumberPicker) pickers.getChildAt(0)).setValue(now.get(Calendar.MONTH));
        ((NumberPicker) pickers.getChildAt(1)).setValue(now.get(Calendar.YEAR));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the positive button posted, so the new request starts before the progress
        // bar is checked.
        shadowOf(Looper.getMainLooper()).idle();
        StandIn.until(() -> history.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        assertEquals(String.format("%02d", now.get(Calendar.MONTH) + 1), server.last("get-trip-history").form.get("month"));
        assertEquals(String.valueOf(now.get(Calendar.YEAR)), server.last("get-trip-history").form.get("year"));
        // The filter button shows the chosen month as "MMMM yyyy" in the default locale.
        assertEquals(new SimpleDateFormat("MMMM yyyy").format(now.getTime()), ((TextView) history.findViewById(R.id.filter)).getText().toString());
        // The only trip is in the current month, so the month before has no rows.
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void aRefusedHistoryShowsTheServersMessage() throws IOException {
        String username = StandIn.member(10);
        User user = StandIn.logIn(username);
        // The member is removed after logging in, so the token stays with the User but the server
        // refuses the history request.
        server.members.remove(username);

        TripHistoryActivity history = openHistory(user);
        StandIn.until(() -> "Please log in".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the list stays empty.
        assertEquals(0, ((ListView) history.findViewById(R.id.listView)).getAdapter().getCount());
    }
}
