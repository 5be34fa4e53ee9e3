/*
 * Covers the tax invoice form that the paid bill opens after the trip. A successful save returns
 * RESULT_OK and opens the slip, and a missing branch or a failed save keeps the form open. Backing
 * out and answering no to the invoice question opens the slip without saving. open() fills every
 * field except the branch, and assertSlipOpened() checks that the slip Intent carries the option
 * extra and that the form finishes.
 */
package com.valrovan.asapcar.shortterm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.valrovan.asapcar.R;
import com.valrovan.asapcar.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import standin.StandInServer;

/** A tax invoice asked for after the trip. */
@RunWith(RobolectricTestRunner.class)
public class TaxInvoiceEndTripActivityTest {
    private final StandInServer server = StandIn.server();

    @Before
    public void clear() {
        // The recorded calls are cleared so that the null and last() checks see only this test's
        // calls.
        server.calls.clear();
    }

    /** Opens the form as the paid bill does when the member asks for a tax invoice, with every field but the branch filled. */
    private static TaxInvoiceEndTripActivity open(int id) throws IOException {
        TaxInvoiceEndTripActivity form = Robolectric.buildActivity(TaxInvoiceEndTripActivity.class,
                ShortTermTripFixtures.paid(TaxInvoiceEndTripActivity.class, id)).setup().get();
        // The fields are filled only after get-tax-invoice-list has been called, once the form is
        // up.
        StandIn.until(() -> StandIn.server().last("get-tax-invoice-list") != null);
        int[] fields = {R.id.name, R.id.address1, R.id.postcode, R.id.taxRef};
        String[] texts = {"Malee Trading", "1 Silom Road", "10500", "0105551234567"};
        for (int i = 0; i < fields.length; i++) ((EditText) form.findViewById(fields[i])).setText(texts[i]);
        return form;
    }

    private static void assertSlipOpened(Activity form) {
        // Takes the next started Intent off the queue, so each start can be checked only once.
        Intent slip = shadowOf(form).getNextStartedActivity();
        assertEquals(SlipActivity.class.getName(), slip.getComponent().getClassName());
        assertTrue(slip.hasExtra("STATUS_KEY_TRIP_OPTION"));
        assertTrue(form.isFinishing());
    }

    @Test
    public void theInvoiceIsSavedThenTheSlipOpens() throws IOException {
        int id = ShortTermTripFixtures.booking("F");
        TaxInvoiceEndTripActivity form = open(id);
        ((EditText) form.findViewById(R.id.branch)).setText("Head office");
        form.findViewById(R.id.confirm).performClick();
        StandIn.until(form::isFinishing);

        StandInServer.Call saved = server.last("short-term/save-trip-tax-invoice");
        assertEquals(String.valueOf(id), saved.form.get("transactionId"));
        // flagType 2 marks this path, and taxTypeId 1 is the type the form has when nothing is
        // chosen.
        assertEquals("2", saved.form.get("flagType"));
        assertEquals("1", saved.form.get("taxTypeId"));
        assertEquals("Head office", saved.form.get("branchName"));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertSlipOpened(form);
    }

    @Test
    public void onlyACorporateNeedsABranchAndBackGoesToTheSlipUnsaved() throws IOException {
        int id = ShortTermTripFixtures.booking("F");
        TaxInvoiceEndTripActivity form = open(id);
        // With no type chosen, the empty branch blocks the save.
        form.findViewById(R.id.confirm).performClick();
        assertEquals("Branch is empty!", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("short-term/save-trip-tax-invoice"));

        // After individual is chosen, the same empty branch is accepted; the booking is then
        // removed so the save that goes out fails.
        form.findViewById(R.id.radio_individual).performClick();
        server.bookings.remove(id);
        form.findViewById(R.id.confirm).performClick();
        // Both conditions are needed: the call has been made and the loading view is no longer
        // visible, so the form has handled the failure before isFinishing is checked.
        StandIn.until(() -> form.findViewById(R.id.loading).getVisibility() != View.VISIBLE
                && server.last("short-term/save-trip-tax-invoice") != null);
        assertEquals("2", server.last("short-term/save-trip-tax-invoice").form.get("taxTypeId"));
        assertFalse(form.isFinishing());

        // Back asks the invoice question again, and no leads straight to the slip.
        form.onBackPressed();
        ShortTermTripFixtures.answer("Do you want a tax invoice?", R.id.tvCancel);
        assertSlipOpened(form);
    }
}
