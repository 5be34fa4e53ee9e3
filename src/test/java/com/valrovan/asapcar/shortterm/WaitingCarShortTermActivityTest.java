/*
 * Checks the screen that follows a booking while the car is on its way. Each look, from the timer
 * or the status button, fetches the status again, and the test follows the texts from booked
 * through delivery, arrival and licence check to the bill. It also checks that after a rotation
 * only the new screen keeps looking, and that a failed look shows a toast and leaves the screen as
 * it was. open() builds the screen from ShortTermTripFixtures.intent(), so the booking must be
 * seeded first.
 */
package com.valrovan.asapcar.shortterm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.StandIn;
import com.valrovan.asapcar.VerifyDriverLicenseActivity;
import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.shortterm.model.STTripStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

import standin.StandInServer;

/** Waiting for the car and following the booking's status. */
@RunWith(RobolectricTestRunner.class)
public class WaitingCarShortTermActivityTest {
    /**
     * The same server as StandIn.server() in the fixtures; its call list is counted from a marked
     * point to tell how many requests a step made.
     */
    private final StandInServer server = StandIn.server();

    /** Opens the screen as BookingDetailShortTermActivity does once the booking is made. */
    private static WaitingCarShortTermActivity open(int id) throws IOException {
        return Robolectric.buildActivity(WaitingCarShortTermActivity.class,
                ShortTermTripFixtures.intent(WaitingCarShortTermActivity.class, id)).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lets the screen's 10 s timer or its status button ask again, and waits for the answer. */
    private static void looksAgain(WaitingCarShortTermActivity waiting, boolean byButton) {
        // A button tap asks at once; otherwise the main looper is moved on 10 seconds so the timer
        // fires.
        if (byButton) waiting.findViewById(R.id.frameButtonBook).performClick();
        else shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The loading view turning GONE marks the answer as handled, so the texts can be read
        // right after.
        StandIn.until(() -> waiting.findViewById(R.id.loading).getVisibility() == View.GONE);
    }

    @Test
    public void theBookingGoesFromBookedToTheBillWithTheDriverToCall() throws IOException {
        int id = ShortTermTripFixtures.booking("N");
        WaitingCarShortTermActivity waiting = open(id);
        // Status N shows the booked layout, and the price is totalPrice 3103 shown with two
        // decimals and a baht sign.
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.title_layout_status_n).getVisibility());
        assertEquals("Booking received", text(waiting, R.id.btnBookStatus));
        assertEquals("Honda City", text(waiting, R.id.text_detail));
        assertEquals("3,103.00฿", text(waiting, R.id.price));

        looksAgain(waiting, false);
        // After one timed look, the screen is expected to show the delivery layout with the
        // driver's name and number.
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.title_layout_status_a_s).getVisibility());
        assertEquals("The car is on its way", text(waiting, R.id.btnBookStatus));
        assertEquals("Somchai Deliver", text(waiting, R.id.tvNameDriver));
        waiting.findViewById(R.id.frameTel).performClick();
        Intent dial = shadowOf(waiting).getNextStartedActivity();
        // frameTel opens the dialler with the driver's number rather than placing a call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0891112222", dial.getDataString());

        // Two more looks by the button move the text on to arrival and then to the licence check,
        // where the same button starts VerifyDriverLicenseActivity with the trip's id.
        looksAgain(waiting, true);
        assertEquals("The car has arrived", text(waiting, R.id.btnBookStatus));
        looksAgain(waiting, true);
        assertEquals("Verify your driver licence", text(waiting, R.id.btnBookStatus));
        waiting.findViewById(R.id.frameButtonBook).performClick();
        Intent verify = shadowOf(waiting).getNextStartedActivity();
        assertEquals(VerifyDriverLicenseActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals(id, verify.getIntExtra(VerifyDriverLicenseActivity.EXTRA_TRIPID, 0));

        // The licence sent (VerifyDriverLicenseActivityTest sends it through that screen), the trip runs on to its bill.
        CallApiService api = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        // Three files are posted through CallApiService with the member's token, so the trip can
        // move past the licence check without going through that screen.
        for (int file = 1; file <= 3; file++) {
            api.postVerifyLicense(Asap.getInstance().getCurrentUser().getToken(), id, file, "licence" + file, "licence" + file, "licence" + file).execute();
        }
        // Two timed looks are needed before the screen leaves for the bill; it then starts
        // BookingStatusWShortTermActivity with status W and finishes.
        looksAgain(waiting, false);
        looksAgain(waiting, false);
        Intent bill = shadowOf(waiting).getNextStartedActivity();
        assertEquals(BookingStatusWShortTermActivity.class.getName(), bill.getComponent().getClassName());
        assertEquals("W", ((STTripStatus.Data) bill.getSerializableExtra("STATUS_KEY_TRIP")).getStatus());
        assertTrue(waiting.isFinishing());
    }

    @Test
    public void aLookAnsweredAfterARotationLeavesOnlyTheNewScreenLooking() throws IOException {
        int id = ShortTermTripFixtures.booking("N");
        ActivityController<WaitingCarShortTermActivity> screen = Robolectric.buildActivity(WaitingCarShortTermActivity.class,
                ShortTermTripFixtures.intent(WaitingCarShortTermActivity.class, id)).setup();
        // Marks where this test's calls start in the shared list.
        int from = server.calls.size();
        screen.get().findViewById(R.id.frameButtonBook).performClick();
        // The tap's request is still unanswered when the screen is recreated, so its answer comes
        // after the first screen is gone.
        WaitingCarShortTermActivity waiting = screen.recreate().get();
        // Waits for exactly one get-trip-information call since the mark and for StandIn.idle();
        // idling the main looper then runs anything that the answer posted.
        StandIn.until(() -> StandIn.calls(from, "short-term/get-trip-information") == 1 && StandIn.idle());
        shadowOf(Looper.getMainLooper()).idle();

        int looks = server.calls.size();
        looksAgain(waiting, false);
        // One timer period must lead to exactly one status request, so a timer still running for
        // the old screen would show up as a second request.
        assertEquals(1, StandIn.calls(looks, "short-term/get-trip-status-by-member"));
    }

    @Test
    public void aFailedLookIsToldAndBackLeavesForHome() throws IOException {
        int id = ShortTermTripFixtures.booking("N");
        WaitingCarShortTermActivity waiting = open(id);
        // With the booking gone, the next look fails.
        server.bookings.remove(id);
        looksAgain(waiting, true);
        // trim() lets the toast carry surrounding whitespace, and the screen keeps the booked
        // layout it had before.
        assertEquals("No booking", ShadowToast.getTextOfLatestToast().trim());
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.title_layout_status_n).getVisibility());
        assertFalse(waiting.isFinishing());

        // Back asks before leaving, and confirming Go to home finishes the screen.
        waiting.onBackPressed();
        ShortTermTripFixtures.answer("Go to home", R.id.tvConfirm);
        assertTrue(waiting.isFinishing());
    }
}
