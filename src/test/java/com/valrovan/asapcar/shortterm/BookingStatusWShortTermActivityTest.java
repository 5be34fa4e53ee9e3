/*
 * Checks the bill screen shown at status W, driving BookingStatusWShortTermActivity under
 * Robolectric against the server from StandIn.server(). Each test shapes that server's bookings,
 * members and paid flag, opens the bill through open, presses its buttons and answers the dialogs
 * that follow with ShortTermTripFixtures.answer. The test then reads the calls the server recorded
 * and the activity the bill started. The call log is cleared before each test so server.last only
 * sees that test's calls. The paid flag is reset afterwards so a later test's payment is refused
 * unless it sets the flag itself.
 */
package com.valrovan.asapcar.shortterm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.Tappable;
import com.valrovan.asapcar.StandIn;
import com.valrovan.asapcar.shortterm.model.STSaveOption;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import standin.StandInServer;

/** The end-of-trip bill paid with a saved card. */
@RunWith(RobolectricTestRunner.class)
public class BookingStatusWShortTermActivityTest {
    /**
     * The tests change this server's maps and flags directly to decide what the screens load and
     * whether a payment goes through.
     */
    private final StandInServer server = StandIn.server();

    @Before
    public void clear() {
        // Without this, server.last could return a call recorded by an earlier test.
        server.calls.clear();
    }

    @After
    public void unpaid() {
        // Only tests that expect success set paid to true. With it false the bill shows "The
        // payment was not made".
        server.paid = false;
    }

    /** Opens the bill as WaitingCarShortTermActivity does at status W, once it has loaded. */
    private static BookingStatusWShortTermActivity open(int id) throws IOException {
        // The fixture intent carries the booking id, and setup runs create, start and resume
        // before the data has loaded.
        BookingStatusWShortTermActivity bill = Robolectric.buildActivity(BookingStatusWShortTermActivity.class,
                ShortTermTripFixtures.intent(BookingStatusWShortTermActivity.class, id)).setup().get();
        // The card text stays empty until the booking's card is loaded. A member with no card also
        // ends the wait, because the text becomes "Select a credit card".
        StandIn.until(() -> !text(bill, R.id.credit_card).isEmpty());
        Tappable.assertTappable(bill, R.id.credit_layout);
        return bill;
    }

    private static String text(BookingStatusWShortTermActivity bill, int id) {
        return ((TextView) bill.findViewById(id)).getText().toString();
    }

    /**
     * Choosing a second card changes the charge: the payment is sent with that card's id, the
     * booking becomes F, and the slip shows the new card.
     */
    @Test
    public void thePaidBillLeadsToTheSlip() throws IOException {
        int id = ShortTermTripFixtures.booking("W");
        JsonObject card = new JsonObject();
        card.addProperty("id", 8);
        card.addProperty("isDefault", "N");
        card.addProperty("number", "**** 9876");
        // Adds a non-default card with id 8 to the booking member's cards, so the default "****
        // 4242" has a rival to switch to.
        server.members.get(server.bookings.get(id).get("username").getAsString()).getAsJsonArray("cards").add(card);
        BookingStatusWShortTermActivity bill = open(id);
        assertEquals("Honda City", text(bill, R.id.text_title));
        assertEquals("**** 4242", text(bill, R.id.credit_card));
        assertEquals("150.00฿", text(bill, R.id.cost_sub_total_value));
        assertEquals("160.50฿", text(bill, R.id.cost_total_value));

        // The bill is paid with the other card.
        bill.findViewById(R.id.credit_layout).performClick();
        CreditListShortTermActivity cards = ShortTermFixtures.started(bill, CreditListShortTermActivity.class);
        ListView list = cards.findViewById(R.id.list_view);
        // Waits until the list has more than two entries before laying out its rows, so the row at
        // index 1 exists when it is clicked.
        StandIn.until(() -> list.getAdapter().getCount() > 2);
        shadowOf(list).populateItems();
        list.getChildAt(1).findViewById(R.id.layout).performClick();
        // Hands the card list's result back to the bill, which then shows the chosen card.
        ShortTermFixtures.answer(bill, cards);
        assertEquals("**** 9876", text(bill, R.id.credit_card));
        // Set only now, so the earlier loading is done with the flag unset and only this payment
        // succeeds.
        server.paid = true;
        Tappable.press(bill.findViewById(R.id.booking));
        // Both dialogs are dismissed in order. The second one is asked only because the bill has a
        // cost, unlike the zero bill in the last test.
        ShortTermTripFixtures.answer("Payment successful", R.id.tvCancel);
        ShortTermTripFixtures.answer("Do you want a tax invoice?", R.id.tvCancel);
        // The slip starts only after the dialogs are dismissed and the server answers, so the test
        // waits for it.
        StandIn.until(() -> shadowOf(bill).peekNextStartedActivity() != null);

        // "8" is the id of the card added above, so the payment uses the chosen card and not the
        // default.
        assertEquals("8", server.last("short-term/commit-payment").form.get("creditCardId"));
        assertEquals("F", server.bookings.get(id).get("status").getAsString());
        Intent slip = shadowOf(bill).getNextStartedActivity();
        assertEquals(SlipActivity.class.getName(), slip.getComponent().getClassName());
        // The slip's options are fetched with type "3", and the two returned options travel in the
        // intent as an STSaveOption.
        assertEquals("3", server.last("short-term/get-trip-option-info").form.get("type"));
        assertEquals(2, ((STSaveOption) slip.getSerializableExtra("STATUS_KEY_TRIP_OPTION")).getData().size());
        assertTrue(bill.isFinishing());
        // The trip's slip, from the trip as the server keeps it now, shows the card the bill was paid with.
        SlipActivity paid = Robolectric.buildActivity(SlipActivity.class, ShortTermTripFixtures.paid(SlipActivity.class, id)).setup().get();
        assertEquals("**** 9876", ((TextView) paid.findViewById(R.id.credit_card)).getText().toString());
    }

    @Test
    public void anUnpaidBillOrNoCardKeepsTheBillOpen() throws IOException {
        int id = ShortTermTripFixtures.booking("W");
        BookingStatusWShortTermActivity bill = open(id);
        // paid is still false here, so the server refuses the payment: the status stays W and the
        // bill stays open.
        bill.findViewById(R.id.booking).performClick();
        ShortTermTripFixtures.answer("The payment was not made", R.id.tvCancel);
        assertEquals("W", server.bookings.get(id).get("status").getAsString());
        assertFalse(bill.isFinishing());

        // Clears the first booking's calls so the null check below concerns only the second bill.
        server.calls.clear();
        int other = ShortTermTripFixtures.booking("W");
        // Removes the member's first card so the second bill opens without a card to pay with.
        server.members.get(server.bookings.get(other).get("username").getAsString()).getAsJsonArray("cards").remove(0);
        BookingStatusWShortTermActivity noCard = open(other);
        assertEquals("Select a credit card", text(noCard, R.id.credit_card));
        noCard.findViewById(R.id.booking).performClick();
        ShortTermTripFixtures.answer("Please select a credit card", R.id.tvCancel);
        // Pressing book without a card only shows a prompt and never reaches commit-payment.
        assertNull(server.last("short-term/commit-payment"));
    }

    @Test
    public void aBillOfNothingGoesToTheSlipWithoutTheTaxInvoiceQuestion() throws IOException {
        int id = ShortTermTripFixtures.booking("W");
        // An empty options array leaves nothing to charge, so the total reads 0.00฿.
        server.bookings.get(id).add("options", new JsonArray());
        BookingStatusWShortTermActivity bill = open(id);
        assertEquals("0.00฿", text(bill, R.id.cost_total_value));

        server.paid = true;
        bill.findViewById(R.id.booking).performClick();
        ShortTermTripFixtures.answer("Payment successful", R.id.tvCancel);
        StandIn.until(() -> shadowOf(bill).peekNextStartedActivity() != null);

        Intent slip = shadowOf(bill).getNextStartedActivity();
        assertEquals(SlipActivity.class.getName(), slip.getComponent().getClassName());
        // The zero bill skips the tax-invoice question, and the slip receives no trip options.
        assertFalse(slip.hasExtra("STATUS_KEY_TRIP_OPTION"));
    }
}
