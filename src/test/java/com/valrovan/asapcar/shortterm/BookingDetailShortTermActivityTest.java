/*
 * Tests the short-term booking detail screen against StandInServer. Each test clears the server's
 * bookings, creates a member with ShortTermFixtures, searches for a number of days and a promotion
 * code, and books the first result with a chosen pay button. Booking opens PolicyActivity, and its
 * OK result makes the server store an OTP on the member as shortTermOtp and the screen show its
 * PIN field; confirm drives this path and types the code. The server's paid flag decides whether
 * the commit succeeds, and the after-method resets it. Outcomes are read from text views, the
 * latest MaterialDialog and the server's recorded bookings and calls.
 */
package com.valrovan.asapcar.shortterm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.valrovan.asapcar.PolicyActivity;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.Tappable;
import com.valrovan.asapcar.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;

import standin.StandInServer;

/** The booking, its options and card, the policy, the OTP and the booking made. */
@RunWith(RobolectricTestRunner.class)
public class BookingDetailShortTermActivityTest {
    private final StandInServer server = StandIn.server();
    private String username;

    @Before
    public void member() throws IOException {
        server.bookings.clear();
        username = ShortTermFixtures.member();
    }

    @After
    public void unpaid() {
        server.paid = false;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The Honda City from the branch to the station, for the days, with the promotion code and payment button. */
    private static BookingDetailShortTermActivity booking(int days, String promotionCode, int payButton) {
        // Each call builds a new home screen and search, so a detail built later shows the
        // member's cards as the server holds them then.
        ShortTermActivity home = ShortTermFixtures.home();
        ShortTermFixtures.search(home, days, promotionCode);
        return ShortTermFixtures.book(home, 0, payButton);
    }

    /** Books, accepts the policy and types the OTP given (null: the one the server sent). */
    private void confirm(BookingDetailShortTermActivity detail, String otp) {
        JsonObject member = server.members.get(username);
        // Removing the stored OTP first means the wait below sees only the code sent for this
        // attempt, not one left from an earlier try.
        member.remove("shortTermOtp");
        Tappable.press(detail.findViewById(R.id.booking));
        StandIn.until(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent policy = shadowOf(detail).getNextStartedActivity();
        assertEquals(PolicyActivity.class.getName(), policy.getComponent().getClassName());
        // Hands the detail screen an OK result from the policy, as if the member accepted it.
        shadowOf(detail).receiveResult(policy, Activity.RESULT_OK, new Intent());
        StandIn.until(() -> member.has("shortTermOtp") && detail.findViewById(R.id.pin).isShown());
        ((EditText) detail.findViewById(R.id.pin)).setText(otp != null ? otp : member.get("shortTermOtp").getAsString());
        Tappable.press(detail.findViewById(R.id.verifyOTP));
    }

    /** The text of the one-button dialog the booking shows. */
    private static String dialog() {
        // Waits for a showing MaterialDialog that has a tvTitle view before reading the title.
        StandIn.until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void theBookingShowsTheCarTimesPlacesCardAndPriceBreakdown() {
        BookingDetailShortTermActivity detail = booking(2, "", R.id.bt_pay_on_pick);

        assertEquals("Honda City", text(detail, R.id.text_title));
        assertEquals("Silom Branch", text(detail, R.id.pickup_location));
        assertEquals("Hua Lamphong Station", text(detail, R.id.return_location));
        assertEquals("**** 4242", text(detail, R.id.credit_card));
        // Two days at 1,200 give 2,400.00 rent; the VAT of 168.00 is 7% of that, and the total of
        // 2,568.00 is rent plus VAT with no delivery cost.
        assertEquals("1,200 x 2 Days", text(detail, R.id.rent_day));
        assertEquals("2,400.00฿", text(detail, R.id.cost_rent_value));
        assertEquals("0.00฿", text(detail, R.id.cost_delivery_value));
        assertEquals("168.00฿", text(detail, R.id.vat_value));
        assertEquals("2,568.00฿", text(detail, R.id.cost_total_value));
    }

    @Test
    public void chosenOptionsWithTheirQuantitiesAreAddedToThePrice() {
        BookingDetailShortTermActivity detail = booking(2, "", R.id.bt_pay_on_pick);
        detail.findViewById(R.id.add_option).performClick();
        SelectOptionShortTermActivity options = ShortTermFixtures.started(detail, SelectOptionShortTermActivity.class);
        Tappable.assertTappable(options, R.id.frame_go_to_home);
        View seat = ShortTermFixtures.row(options.findViewById(R.id.rv_list_cars), 0);
        // Tapping the first row selects the child seat and the plus raises its quantity to two, so
        // the option costs 150 x 2 days x 2 = 600.00.
        Tappable.press(seat.findViewById(R.id.top_layout));
        ShortTermFixtures.row(options.findViewById(R.id.rv_list_cars), 0).findViewById(R.id.icon_plus).performClick();
        Tappable.press(options.findViewById(R.id.save_option));
        ShortTermFixtures.answer(detail, options);

        View option = ((android.view.ViewGroup) detail.findViewById(R.id.option_dynamic_layout)).getChildAt(0);
        assertEquals("Child seat", ((TextView) option.findViewById(R.id.option_title)).getText().toString());
        assertEquals("150 x 2 Days", ((TextView) option.findViewById(R.id.option_day)).getText().toString());
        assertEquals("600.00฿", ((TextView) option.findViewById(R.id.cost_option_value)).getText().toString());
        // The total becomes (2,400 + 600) x 1.07 = 3,210.00, with VAT on both rent and option.
        assertEquals("3,210.00฿", text(detail, R.id.cost_total_value));
        // The option list was requested for the booking's number of days.
        assertEquals("2", server.last("short-term/get-option").form.get("numberOfDay"));
        // Opened without its car, the option list closes.
        assertTrue(Robolectric.buildActivity(SelectOptionShortTermActivity.class, new Intent()).setup().get().isFinishing());
    }

    @Test
    public void aSavedCardIsChosenForTheBooking() {
        // Adds a non-default card; once the list has more than two rows, row 1 is the one that
        // chooses it.
        JsonObject card = new JsonObject();
        card.addProperty("id", 8);
        card.addProperty("type", 1);
        card.addProperty("bank", "MASTERCARD");
        card.addProperty("isDefault", "N");
        card.addProperty("number", "**** 5555");
        server.members.get(username).getAsJsonArray("cards").add(card);
        BookingDetailShortTermActivity detail = booking(2, "", R.id.bt_pay_on_pick);

        Tappable.press(detail.findViewById(R.id.credit_layout));
        CreditListShortTermActivity cards = ShortTermFixtures.started(detail, CreditListShortTermActivity.class);
        ListView list = cards.findViewById(R.id.list_view);
        StandIn.until(() -> list.getAdapter().getCount() > 2);
        shadowOf(list).populateItems();
        Tappable.press(list.getChildAt(1).findViewById(R.id.layout));
        ShortTermFixtures.answer(detail, cards);

        assertEquals("**** 5555", text(detail, R.id.credit_card));
    }

    @Test
    public void thePolicyAcceptedSendsTheOtp() {
        BookingDetailShortTermActivity detail = booking(2, "", R.id.bt_pay_on_pick);
        detail.findViewById(R.id.booking).performClick();
        StandIn.until(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent policy = shadowOf(detail).getNextStartedActivity();
        assertEquals(PolicyActivity.class.getName(), policy.getComponent().getClassName());
        // The policy is fetched for the short-term system.
        assertEquals("SHORT", server.last("get-company-policy").form.get("typeSystem"));

        // No OTP is stored and the PIN field stays hidden until the policy result comes back OK.
        assertFalse(server.members.get(username).has("shortTermOtp"));
        assertFalse(detail.findViewById(R.id.pin).isShown());
        shadowOf(detail).receiveResult(policy, Activity.RESULT_OK, new Intent());
        StandIn.until(() -> detail.findViewById(R.id.pin).isShown());
        assertTrue(server.members.get(username).has("shortTermOtp"));
    }

    @Test
    public void aBookingPaidNowIsSavedWithItsDiscountAndCommitted() {
        server.paid = true;
        // Three days with the code summer show a 1,200.00 discount, which is later saved as the
        // first option's priceNoVat.
        BookingDetailShortTermActivity detail = booking(3, "summer", R.id.bt_pay_now);
        assertEquals("1,200.00฿", text(detail, R.id.discount_value));
        confirm(detail, null);
        // The booking is stored after the OTP check, not within the tap, so this waits for it.
        StandIn.until(() -> server.bookings.size() == 1);

        JsonObject booking = server.bookings.values().iterator().next();
        assertEquals(username, booking.get("username").getAsString());
        // The saved booking has status N, payNow Y, amount 3300.0 and no delivery; the promotion
        // code is compared in upper case so its stored case does not matter, and the OTP is gone
        // from the member once used.
        assertEquals("N", booking.get("status").getAsString());
        assertEquals("Y", booking.get("payNow").getAsString());
        assertEquals("3", booking.get("numberOfDay").getAsString());
        assertEquals("3300.0", booking.get("amount").getAsString());
        assertEquals("0.0", booking.get("amountDelivery").getAsString());
        assertEquals("Silom Branch", booking.get("startLocationName").getAsString());
        assertEquals("SUMMER", booking.get("promotionCode").getAsString().toUpperCase());
        JsonObject discount = booking.getAsJsonArray("options").get(0).getAsJsonObject();
        assertEquals("5", discount.get("optionId").getAsString());
        assertEquals("1200.0", discount.get("priceNoVat").getAsString());
        assertFalse(server.members.get(username).has("shortTermOtp"));
    }

    @Test
    public void aBookingTriedAgainAfterAnUnpaidCommitSendsItsDiscountOnce() {
        BookingDetailShortTermActivity detail = booking(3, "summer", R.id.bt_pay_now);
        confirm(detail, null);
        // The first commit fails unpaid, and cancelling the dialog keeps the same detail screen
        // for the retry.
        assertEquals("The payment was not made", dialog());
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel)).performClick();

        server.paid = true;
        confirm(detail, null);
        StandIn.until(() -> server.bookings.size() == 1);
        // After the paid retry, the one stored booking holds the discount option once, not once
        // per attempt.
        assertEquals(1, server.bookings.values().iterator().next().getAsJsonArray("options").size());
    }

    @Test
    public void aBookingIsRefusedWithoutPolicyCardPaymentOrTheRightOtp() {
        BookingDetailShortTermActivity detail = booking(2, "", R.id.bt_pay_now);
        Tappable.assertTappable(detail, R.id.frame_go_to_home);
        // Pressing the policy row unticks it, so booking starts nothing; pressing it again ticks
        // it back before the OTP path.
        Tappable.press(detail.findViewById(R.id.policy_layout));
        detail.findViewById(R.id.booking).performClick();
        assertNull(shadowOf(detail).peekNextStartedActivity());
        Tappable.press(detail.findViewById(R.id.policy_layout));

        // 000000 is typed as a wrong code.
        confirm(detail, "000000");
        assertEquals("The OTP is incorrect", dialog());
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel)).performClick();

        // The right code with server.paid false fails at payment, and no booking is stored.
        confirm(detail, null);
        assertEquals("The payment was not made", dialog());
        assertTrue(server.bookings.isEmpty());

        // Removing the first card leaves the next booking with no card, so booking shows the
        // select-card dialog instead of opening the policy.
        server.members.get(username).getAsJsonArray("cards").remove(0);
        // The home lets one tap a second through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        detail = booking(2, "", R.id.bt_pay_now);
        detail.findViewById(R.id.booking).performClick();
        Dialog required = ShadowDialog.getLatestDialog();
        assertEquals("Please select credit card", ((MaterialDialog) required).getContentView().getText().toString());
    }
}
