/*
 * Covers the tax invoice form reached while booking. In the full path, the member says yes to the
 * invoice question, the form sends the confirmation, the details are saved, and the booking detail
 * moves on to the waiting screen. The other test checks that a missing branch and a failed save
 * both keep the form open. The server field is the StandIn.server() instance the fixtures also
 * use.
 */
package com.valrovan.asapcar.shortterm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.Tappable;
import com.valrovan.asapcar.StandIn;
import com.valrovan.asapcar.shortterm.model.STTripStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

import standin.StandInServer;

/** A tax invoice asked for on a new booking. */
@RunWith(RobolectricTestRunner.class)
public class TaxInvoiceBookingActivityTest {
    private final StandInServer server = StandIn.server();

    @Before
    public void english() {
        // Clearing the recorded calls keeps the last() and null checks to this test's own calls;
        // English is set because the toasts and dialog titles are compared as English text.
        server.calls.clear();
        Asap.getInstance().setlanguageApp("EN");
    }

    /** Opens the form as BookingDetailShortTermActivity does once the member asks for a tax invoice. */
    private static TaxInvoiceBookingActivity open(int id) throws IOException {
        TaxInvoiceBookingActivity form = Robolectric.buildActivity(TaxInvoiceBookingActivity.class,
                ShortTermTripFixtures.intent(TaxInvoiceBookingActivity.class, id)).setup().get();
        // The form is treated as ready once get-tax-invoice-list has been called.
        StandIn.until(() -> StandIn.server().last("get-tax-invoice-list") != null);
        return form;
    }

    private static void fill(Activity form, int field, String text) {
        ((EditText) form.findViewById(field)).setText(text);
    }

    @Test
    public void theInvoiceAskedForOnANewBookingIsSavedThenTheWaitForTheCar() throws IOException {
        BookingDetailShortTermActivity detail = ShortTermTripFixtures.newBooking();
        // After yes, the confirmation call is expected with flagConfirm Y and the trip's id as
        // tripId.
        ShortTermTripFixtures.answer("Do you want a tax invoice?", R.id.tvConfirm);
        TaxInvoiceBookingActivity form = ShortTermFixtures.started(detail, TaxInvoiceBookingActivity.class);
        // newBooking() does not return the id, so it is read from the status extra that the detail
        // screen sent.
        int id = ((STTripStatus.Data) form.getIntent().getSerializableExtra("STATUS_KEY_TRIP")).getTransactionId();
        assertEquals("Y", server.last("short-term/save-tax-invoice-confirm").form.get("flagConfirm"));
        assertEquals(String.valueOf(id), server.last("short-term/save-tax-invoice-confirm").form.get("tripId"));

        fill(form, R.id.name, "Malee Trading");
        fill(form, R.id.address1, "1 Silom Road");
        fill(form, R.id.postcode, "10500");
        fill(form, R.id.taxRef, "0105551234567");
        // Choosing individual is what makes the save send taxTypeId 2; with no choice the form
        // sends 1, as the other test shows.
        form.findViewById(R.id.radio_individual).performClick();
        // LimoTools drops a tap within a second of the last: the member takes a second to fill the form.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        form.findViewById(R.id.branch).performClick();
        // Tapping branch opens a MaterialDialog, and pressing btnBook there fills the field with
        // Branch 0001.
        StandIn.until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        Tappable.assertTappable(ShadowDialog.getLatestDialog().findViewById(R.id.frameClose));
        Tappable.press(ShadowDialog.getLatestDialog().findViewById(R.id.btnBook));
        assertEquals("Branch 0001", ((EditText) form.findViewById(R.id.branch)).getText().toString());
        form.findViewById(R.id.confirm).performClick();
        // Confirm saves in the background; the form finishes once the save is done, and the server
        // then holds the name as the booking's taxInvoice companyName.
        StandIn.until(form::isFinishing);

        StandInServer.Call saved = server.last("short-term/save-trip-tax-invoice");
        assertEquals(String.valueOf(id), saved.form.get("transactionId"));
        // flagType 1 on this path; the invoice asked for after the trip sends 2.
        assertEquals("1", saved.form.get("flagType"));
        assertEquals("Branch 0001", saved.form.get("branchName"));
        assertEquals("2", saved.form.get("taxTypeId"));
        assertEquals("Malee Trading", server.bookings.get(id).getAsJsonObject("taxInvoice").get("companyName").getAsString());
        // Hands the form's result to the detail screen, which then starts
        // WaitingCarShortTermActivity and finishes.
        ShortTermFixtures.answer(detail, form);
        assertEquals(WaitingCarShortTermActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void anEmptyFieldOrARefusalKeepsTheFormOpen() throws IOException {
        int id = ShortTermTripFixtures.booking("N");
        TaxInvoiceBookingActivity form = open(id);
        fill(form, R.id.name, "Malee Trading");
        fill(form, R.id.address1, "1 Silom Road");
        fill(form, R.id.postcode, "10500");
        fill(form, R.id.taxRef, "0105551234567");
        // Every field but the branch is filled and no type is chosen, so the form refuses with a
        // toast and sends nothing.
        form.findViewById(R.id.confirm).performClick();
        assertEquals("Branch is empty!", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("short-term/save-trip-tax-invoice"));

        fill(form, R.id.branch, "Head office");
        // Removing the booking makes the save fail on the server, so the form shows the failure
        // toast and stays open.
        server.bookings.remove(id);
        form.findViewById(R.id.confirm).performClick();
        StandIn.until(() -> "get Save Tax fail".equals(ShadowToast.getTextOfLatestToast()));
        // With no type chosen, the save sends taxTypeId 1.
        assertEquals("1", server.last("short-term/save-trip-tax-invoice").form.get("taxTypeId"));
        assertFalse(form.isFinishing());
    }
}
