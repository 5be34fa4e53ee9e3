/*
 * Tests AddTaxInvoiceActivity against the StandIn server: adding an invoice from ProfileActivity,
 * editing a saved invoice, making it the default and deleting it, and refusing an incomplete form
 * or an invoice the server no longer holds. Each test first logs member 10 in. Results are checked
 * in the member's "taxInvoices" array on the server, which the tests also change directly. type
 * and text go through the EditText inside a TextInputLayout. edit opens the screen with
 * createIntent, as a profile row does. saved stores two invoices through CallApiService and
 * returns the second.
 */
package com.valrovan.asapcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.model.TaxInvoice;
import com.valrovan.asapcar.model.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

import standin.StandInServer;

/** Managing tax-invoice profiles (AddTaxInvoiceActivity, reached from the profile). */
@RunWith(RobolectricTestRunner.class)
public class TaxInvoiceTest {
    private final StandInServer server = StandIn.server();
    private String username;
    private User user;

    @Before
    public void member() throws IOException {
        Asap.getInstance().setlanguageApp("EN");
        username = StandIn.member(10);
        user = StandIn.logIn(username);
    }

    /**
     * Casts the view to TextInputLayout, so an id of any other view type fails with a
     * ClassCastException.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextInputLayout) screen.findViewById(id)).getEditText().setText(text);
    }

    /**
     * Reads the EditText inside the TextInputLayout, the same path that type writes through.
     */
    private static String text(Activity screen, int id) {
        return ((TextInputLayout) screen.findViewById(id)).getEditText().getText().toString();
    }

    /** Opens a saved invoice as the profile's row does. */
    private static AddTaxInvoiceActivity edit(TaxInvoice invoice) {
        return Robolectric.buildActivity(AddTaxInvoiceActivity.class,
                AddTaxInvoiceActivity.createIntent(RuntimeEnvironment.getApplication(), invoice)).setup().get();
    }

    /** Two invoices saved through the app's own call, as the screen saves them; the second one is returned. */
    private TaxInvoice saved() throws IOException {
        CallApiService api = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        // An id of 0 makes each call add a new invoice. The last argument is the tax type: the
        // tests show 1 for corporate and 2 for individual, so this first invoice is corporate.
        api.saveTaxInvoice(user.getToken(), 0, "Valrovan Co., Ltd.", "Head office", "0105551234567", "99 Silom Rd", "", "", "10500", 1).execute();
        api.saveTaxInvoice(user.getToken(), 0, "Malee Jaidee", "-", "3100501234567", "12 Sukhumvit Rd", "Khlong Toei", "", "10110", 2).execute();
        // Index 1 is the second invoice saved, the individual one with a second address line,
        // which the edit test then reads back.
        List<TaxInvoice> invoices = api.getTaxInvoiceList(user.getToken()).execute().body().getData();
        return invoices.get(1);
    }

    private JsonArray invoices() {
        return server.members.get(username).getAsJsonArray("taxInvoices");
    }

    @Test
    public void anInvoiceAddedOnTheProfileShowsInItsList() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, new Intent()).setup().get();
        // Waits for the profile's loading dialog to close, so the tap is not made while the screen
        // is still loading.
        StandIn.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        Tappable.press(profile.findViewById(R.id.add_tax_invoice));
        Intent add = shadowOf(profile).getNextStartedActivity();
        AddTaxInvoiceActivity screen = Robolectric.buildActivity(AddTaxInvoiceActivity.class, add).setup().get();
        Tappable.assertTappable(screen, R.id.back);
        // A new invoice has nothing to delete, so the delete button stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.delete).getVisibility());

        type(screen, R.id.company_name, "Valrovan Co., Ltd.");
        // The branch field opens a MaterialDialog; pressing its btnBook button fills the branch
        // name with "Branch 0001", as the next assertion expects.
        screen.findViewById(R.id.edBranch).performClick();
        StandIn.until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        Tappable.assertTappable(((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView().findViewById(R.id.frameClose));
        Tappable.press(((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView().findViewById(R.id.btnBook));
        assertEquals("Branch 0001", text(screen, R.id.branch_name));
        type(screen, R.id.taxpayer, "0105551234567");
        type(screen, R.id.address1, "99 Silom Rd");
        type(screen, R.id.postcode, "10500");
        screen.findViewById(R.id.radio_individual).performClick();
        screen.findViewById(R.id.save).performClick();
        // Saving finishes the screen only after the server has answered, so the checks below wait
        // for that.
        StandIn.until(screen::isFinishing);

        StandInServer.Call save = server.last("save-tax-invoice");
        // Id "0" marks a new invoice, and taxTypeId "2" comes from the individual radio button
        // clicked above.
        assertEquals("0", save.form.get("id"));
        assertEquals("2", save.form.get("taxTypeId"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        LinearLayout rows = profile.findViewById(R.id.bill_address_layout);
        // The profile gets the result by hand and reloads its list, one row per invoice.
        shadowOf(profile).receiveResult(add, Activity.RESULT_OK, null);
        StandIn.until(() -> rows.getChildCount() == 1);
        assertEquals("Valrovan Co., Ltd.", ((TextView) rows.getChildAt(0).findViewById(R.id.text)).getText().toString());
        // The branch chosen in the dialog is stored under branchName on the server.
        assertEquals("Branch 0001", invoices().get(0).getAsJsonObject().get("branchName").getAsString());
    }

    @Test
    public void aSavedInvoiceIsEditedMadeTheDefaultAndDeleted() throws IOException {
        TaxInvoice invoice = saved();
        AddTaxInvoiceActivity screen = edit(invoice);
        assertEquals("Malee Jaidee", text(screen, R.id.company_name));
        assertEquals("Khlong Toei", text(screen, R.id.address2));
        assertTrue(((RadioButton) screen.findViewById(R.id.radio_individual)).isChecked());
        // Only the postcode and the tax type change, so the saved entry should show postcode 10120
        // and taxTypeId 1 (corporate).
        type(screen, R.id.postcode, "10120");
        screen.findViewById(R.id.radio_corporate).performClick();
        screen.findViewById(R.id.save).performClick();
        StandIn.until(screen::isFinishing);
        JsonObject second = invoices().get(1).getAsJsonObject();
        assertEquals("10120", second.get("postCode").getAsString());
        assertEquals("1", second.get("taxTypeId").getAsString());
        // Saving with an existing invoice's id updates it in place, so the count stays at 2.
        assertEquals(2, invoices().size());

        // Each screen is reopened from the same TaxInvoice read before the edit, not from the
        // updated server data.
        AddTaxInvoiceActivity again = edit(invoice);
        again.findViewById(R.id.set_default).performClick();
        StandIn.until(again::isFinishing);
        // Making the second invoice the default sets the first one's isDefault to "N".
        assertEquals("N", invoices().get(0).getAsJsonObject().get("isDefault").getAsString());
        assertEquals("Y", second.get("isDefault").getAsString());

        AddTaxInvoiceActivity last = edit(invoice);
        last.findViewById(R.id.delete).performClick();
        StandIn.until(last::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(last).getResultCode());
        assertEquals(1, invoices().size());
        // Deleting the second invoice leaves only the first, corporate one.
        assertEquals("Valrovan Co., Ltd.", invoices().get(0).getAsJsonObject().get("companyName").getAsString());
    }

    @Test
    public void anIncompleteFormOrAnInvoiceGoneFromTheServerIsNotSaved() throws IOException {
        // A baseline count, so that only the calls made by this test are counted.
        int calls = server.calls.size();
        AddTaxInvoiceActivity screen = Robolectric.buildActivity(AddTaxInvoiceActivity.class, new Intent()).setup().get();
        type(screen, R.id.company_name, "Valrovan Co., Ltd.");
        screen.findViewById(R.id.save).performClick();
        // With no branch chosen, the screen shows a MaterialDialog message instead of saving, and
        // no save-tax-invoice call is made.
        assertEquals("กรุณาระบุ Branch", ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        assertEquals(0, StandIn.calls(calls, "save-tax-invoice"));

        // Deleted on another device after the profile listed it.
        TaxInvoice invoice = saved();
        // Removing the entry after it has been read means the screen opens with an invoice the
        // server no longer holds.
        invoices().remove(1);
        AddTaxInvoiceActivity gone = edit(invoice);
        gone.findViewById(R.id.save).performClick();
        StandIn.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("This tax invoice is not yours", ShadowToast.getTextOfLatestToast());
        // The refusal shows as a toast, and the screen stays open so the form is kept.
        assertFalse(gone.isFinishing());
    }
}
