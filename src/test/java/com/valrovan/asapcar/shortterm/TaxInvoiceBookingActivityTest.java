package com.valrovan.asapcar.shortterm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import standin.StandInServer;

/** J14: a tax invoice asked for on a new booking. */
@RunWith(RobolectricTestRunner.class)
public class TaxInvoiceBookingActivityTest {
    private final StandInServer server = StandIn.server();

    @Before
    public void english() {
        server.calls.clear();
        Asap.getInstance().setlanguageApp("EN");
    }

    /** Opens the form as BookingDetailShortTermActivity does once the member asks for a tax invoice. */
    private static TaxInvoiceBookingActivity open(int id) throws IOException {
        TaxInvoiceBookingActivity form = Robolectric.buildActivity(TaxInvoiceBookingActivity.class,
                ShortTermTripFixtures.intent(TaxInvoiceBookingActivity.class, id)).setup().get();
        StandIn.until(() -> StandIn.server().last("get-tax-invoice-list") != null);
        return form;
    }

    private static void fill(Activity form, int field, String text) {
        ((EditText) form.findViewById(field)).setText(text);
    }

    @Test
    public void theInvoiceWithAPickedBranchIsSavedOnTheBooking() throws IOException {
        int id = ShortTermTripFixtures.booking("N");
        TaxInvoiceBookingActivity form = open(id);
        fill(form, R.id.name, "Malee Trading");
        fill(form, R.id.address1, "1 Silom Road");
        fill(form, R.id.postcode, "10500");
        fill(form, R.id.taxRef, "0105551234567");
        form.findViewById(R.id.radio_individual).performClick();
        form.findViewById(R.id.branch).performClick();
        StandIn.until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnBook).performClick();
        assertEquals("Branch 0001", ((EditText) form.findViewById(R.id.branch)).getText().toString());

        form.findViewById(R.id.confirm).performClick();
        StandIn.until(form::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        StandInServer.Call saved = server.last("short-term/save-trip-tax-invoice");
        assertEquals(String.valueOf(id), saved.form.get("transactionId"));
        assertEquals("1", saved.form.get("flagType"));
        assertEquals("Branch 0001", saved.form.get("branchName"));
        assertEquals("2", saved.form.get("taxTypeId"));
        assertEquals("Malee Trading", server.bookings.get(id).getAsJsonObject("taxInvoice").get("companyName").getAsString());
    }

    @Test
    public void anEmptyFieldOrARefusalKeepsTheFormOpen() throws IOException {
        int id = ShortTermTripFixtures.booking("N");
        TaxInvoiceBookingActivity form = open(id);
        fill(form, R.id.name, "Malee Trading");
        fill(form, R.id.address1, "1 Silom Road");
        fill(form, R.id.postcode, "10500");
        fill(form, R.id.taxRef, "0105551234567");
        form.findViewById(R.id.confirm).performClick();
        assertEquals("Branch is empty!", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("short-term/save-trip-tax-invoice"));

        fill(form, R.id.branch, "Head office");
        server.bookings.remove(id);
        form.findViewById(R.id.confirm).performClick();
        StandIn.until(() -> "get Save Tax fail".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", server.last("short-term/save-trip-tax-invoice").form.get("taxTypeId"));
        assertFalse(form.isFinishing());
    }
}
