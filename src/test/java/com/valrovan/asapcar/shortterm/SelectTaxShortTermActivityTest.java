/*
 * Checks how a saved tax-invoice address gets into the invoice form of a new booking. form saves
 * two addresses through the app's own CallApiService and opens TaxInvoiceBookingActivity, and the
 * first address fills the form as the default. Each test then starts SelectTaxShortTermActivity
 * from the intent the form launched and either picks a row or backs out. It passes the list's
 * result code and intent back to the form with receiveResult.
 */
package com.valrovan.asapcar.shortterm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.Tappable;
import com.valrovan.asapcar.StandIn;
import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/** A saved tax-invoice address picked for the booking's invoice. */
@RunWith(RobolectricTestRunner.class)
public class SelectTaxShortTermActivityTest {

    /** The invoice form of a new booking whose member saved two addresses (the first is the default), once they are loaded. */
    private static TaxInvoiceBookingActivity form() throws IOException {
        // A booking at status N gives the form a booking id, and its member's token saves the
        // addresses.
        int id = ShortTermTripFixtures.booking("N");
        // The addresses are saved through the same Retrofit client the app uses, so they reach the
        // server the form later reads.
        CallApiService api = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        String token = Asap.getInstance().getCurrentUser().getToken();
        // The last arguments, 1 here and 2 below, match the corporate and individual radio buttons
        // the tests find checked for each address.
        api.saveTaxInvoice(token, 0, "Malee Trading", "Head office", "0105551234567", "1 Silom Road", "", "", "10500", 1).execute();
        api.saveTaxInvoice(token, 0, "Malee Somsri", "", "3100501234567", "9 Sukhumvit", "Soi 11", "", "10110", 2).execute();
        TaxInvoiceBookingActivity form = Robolectric.buildActivity(TaxInvoiceBookingActivity.class,
                ShortTermTripFixtures.intent(TaxInvoiceBookingActivity.class, id)).setup().get();
        // The saved-address button becomes visible once the addresses have loaded, so the test
        // waits for it before any check.
        StandIn.until(() -> form.findViewById(R.id.selectSaveAddress).getVisibility() == View.VISIBLE);
        return form;
    }

    private static String text(Activity form, int id) {
        return ((EditText) form.findViewById(id)).getText().toString();
    }

    @Test
    public void thePickedAddressFillsTheForm() throws IOException {
        TaxInvoiceBookingActivity form = form();
        assertEquals("Malee Trading", text(form, R.id.name));
        form.findViewById(R.id.selectSaveAddress).performClick();
        // The form's own launch intent is reused both to build the list and as the request in
        // receiveResult.
        Intent pick = shadowOf(form).getNextStartedActivity();
        SelectTaxShortTermActivity list = Robolectric.buildActivity(SelectTaxShortTermActivity.class, pick).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_list_tax);
        // Rows are counted as laid-out children, so the wait ends only once both addresses are on
        // screen.
        StandIn.until(() -> rows.getChildCount() == 2);
        // Row 1 is the second address, Malee Somsri. Picking it finishes the list at once.
        Tappable.press(rows.getChildAt(1).findViewById(R.id.layout));
        assertTrue(list.isFinishing());

        shadowOf(form).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // The picked address replaces the default one field by field, including the second address
        // line, the postcode and the individual type.
        assertEquals("Malee Somsri", text(form, R.id.name));
        assertEquals("Soi 11", text(form, R.id.address2));
        assertEquals("10110", text(form, R.id.postcode));
        assertTrue(((RadioButton) form.findViewById(R.id.radio_individual)).isChecked());
    }

    @Test
    public void leavingTheListKeepsTheDefaultAddress() throws IOException {
        TaxInvoiceBookingActivity form = form();
        form.findViewById(R.id.selectSaveAddress).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        SelectTaxShortTermActivity list = Robolectric.buildActivity(SelectTaxShortTermActivity.class, pick).setup().get();
        // Backing out sets no result, so the list reports RESULT_CANCELED.
        list.onBackPressed();

        shadowOf(form).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(list).getResultCode());
        // A cancelled pick leaves the default corporate address in the form.
        assertEquals("Malee Trading", text(form, R.id.name));
        assertTrue(((RadioButton) form.findViewById(R.id.radio_corporate)).isChecked());
    }
}
