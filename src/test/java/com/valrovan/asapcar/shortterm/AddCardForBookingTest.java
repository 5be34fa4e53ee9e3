/*
 * Tests that a card added from the booking's card list is chosen for the booking.
 * ShortTermFixtures sets up a member and a two-day search, the pay-on-pick booking opens the card
 * list, and the list's first row opens OmiseAddCreditCardActivity. After the card form is
 * submitted, ShortTermFixtures.answer hands each finished screen's result back to the screen that
 * started it.
 */
package com.valrovan.asapcar.shortterm;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valrovan.asapcar.OmiseAddCreditCardActivity;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.Tappable;
import com.valrovan.asapcar.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.IOException;

import standin.StandInServer;

/** A card added from the booking's card list is chosen for the booking. */
@RunWith(RobolectricTestRunner.class)
public class AddCardForBookingTest {
    private final StandInServer server = StandIn.server();

    @Test
    public void aCardAddedFromTheBookingsCardListIsChosen() throws IOException {
        server.bookings.clear();
        String username = ShortTermFixtures.member();
        // Removes the member's first saved card; the list's first row then opens the add-card
        // screen.
        server.members.get(username).getAsJsonArray("cards").remove(0);
        ShortTermActivity home = ShortTermFixtures.home();
        ShortTermFixtures.search(home, 2, "");
        BookingDetailShortTermActivity detail = ShortTermFixtures.book(home, 0, R.id.bt_pay_on_pick);

        Tappable.press(detail.findViewById(R.id.credit_layout));
        CreditListShortTermActivity cards = ShortTermFixtures.started(detail, CreditListShortTermActivity.class);
        ListView list = cards.findViewById(R.id.list_view);
        Tappable.assertTappable(cards, R.id.back);
        // Waits until the payment list has been requested and the progress view is hidden, so
        // populateItems lays out the loaded rows.
        StandIn.until(() -> server.last("get-payment-list") != null && cards.findViewById(R.id.progress).getVisibility() != android.view.View.VISIBLE);
        Shadows.shadowOf(list).populateItems();
        Tappable.press(list.getChildAt(0).findViewById(R.id.layout));
        OmiseAddCreditCardActivity add = ShortTermFixtures.started(cards, OmiseAddCreditCardActivity.class);
        ((EditText) add.findViewById(R.id.edit_card_number)).setText("4242424242424242");
        ((EditText) add.findViewById(R.id.edit_card_name)).setText("MALEE JAIDEE");
        ((EditText) add.findViewById(R.id.edit_expiry_date)).setText("1230");
        ((EditText) add.findViewById(R.id.edit_security_code)).setText("123");
        add.findViewById(R.id.button_submit).performClick();
        StandIn.until(add::isFinishing);
        // Results go back in order: first the add screen's to the card list, which then finishes,
        // then the card list's to the booking detail.
        ShortTermFixtures.answer(cards, add);
        StandIn.until(cards::isFinishing);
        ShortTermFixtures.answer(detail, cards);

        // The booking shows the new card as its last four digits, 4242, after masked groups.
        assertEquals("XXXX XXXX XXXX 4242", ((TextView) detail.findViewById(R.id.credit_card)).getText().toString());
    }
}
