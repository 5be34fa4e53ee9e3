/*
 * Adds a card through OmiseAddCreditCardActivity, started either from PaymentMemberActivity while
 * buying a voucher or from the profile's card list, and checks what the fields and the server
 * refuse. @Before logs a member in with their first group current; fill builds the screen from
 * whatever intent its caller started, types number and name with a fixed expiry and security code,
 * and submits. Robolectric does not pass results between activities, so each test hands the result
 * on with receiveResult and then waits for the caller to reload from the server.
 */
package com.valrovan.asapcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valrovan.asapcar.model.News;
import com.valrovan.asapcar.model.User;
import com.valrovan.asapcar.paymentmember.view.PaymentMemberActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import standin.StandInServer;

/** Adding a credit card, from each screen that starts it for a result. */
@RunWith(RobolectricTestRunner.class)
public class OmiseAddCreditCardActivityTest {
    private final StandInServer server = StandIn.server();
    /**
     * Kept to reach the member's JSON in server.members.
     */
    private String username;
    private User user;

    @Before
    public void member() throws IOException {
        Asap.getInstance().setlanguageApp("EN");
        username = StandIn.member(10);
        user = StandIn.logIn(username);
        // The card screens and payment calls read the current member group, so the first group is
        // set here.
        Asap.getInstance().setCurrentMemberGroup(user.getMemberGroups().get(0));
    }

    /** Opens the screen as its callers do (a plain Intent) and types the card. */
    private OmiseAddCreditCardActivity fill(Intent intent, String number, String name) {
        // Built from the caller's own intent, so the screen sees exactly the extras its caller
        // puts in.
        OmiseAddCreditCardActivity add = Robolectric.buildActivity(OmiseAddCreditCardActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.edit_card_number)).setText(number);
        ((EditText) add.findViewById(R.id.edit_card_name)).setText(name);
        ((EditText) add.findViewById(R.id.edit_expiry_date)).setText("1239");
        ((EditText) add.findViewById(R.id.edit_security_code)).setText("123");
        add.findViewById(R.id.button_submit).performClick();
        return add;
    }

    @Test
    public void aMemberWithNoCardAddsOneWhileBuyingAVoucher() {
        // No saved cards, so the payment screen offers "Add credit card" instead of a card number.
        server.members.get(username).add("cards", new JsonArray());
        // The total is price plus VAT: 1000 + 70 = 1070.
        News voucher = new News();
        voucher.setPrice("1000");
        voucher.setVat("70");
        voucher.setTotal("1070");
        // The voucher travels wrapped by Parceler under VOUCHER_DATA, beside its number under
        // VOUCHER_NO.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentMemberActivity.class)
                .putExtra("VOUCHER_NO", "VOUCHER01").putExtra("VOUCHER_DATA", Parcels.wrap(voucher));
        PaymentMemberActivity buy = Robolectric.buildActivity(PaymentMemberActivity.class, intent).setup().get();
        StandIn.until(() -> buy.findViewById(R.id.loading).getVisibility() == View.GONE);
        TextView card = buy.findViewById(R.id.tvCreditCard);
        assertEquals("Add credit card", card.getText().toString());

        card.performClick();
        Intent add = shadowOf(buy).getNextStartedActivity();
        assertEquals(OmiseAddCreditCardActivity.class.getName(), add.getComponent().getClassName());
        OmiseAddCreditCardActivity screen = fill(add, "4242 4242 4242 4242", "Malee Jaidee");
        // Adding goes through the server in the background; the screen finishes only once it has
        // succeeded.
        StandIn.until(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        StandInServer.Call added = server.last("add-omise-card");
        // The customer token sent is "cust_" followed by the user's token, so a token abc gives
        // cust_abc.
        assertEquals("cust_" + user.getToken(), added.form.get("omiseMapCusToken"));
        assertEquals("Malee Jaidee", added.form.get("cardDescription"));

        // The add screen sets RESULT_OK with no data, so the payment screen must reload the cards
        // itself.
        shadowOf(buy).receiveResult(add, Activity.RESULT_OK, null);
        // The label masks all but the last four digits: 4242 4242 4242 4242 shows as XXXX XXXX
        // XXXX 4242.
        StandIn.until(() -> card.getText().toString().equals("XXXX XXXX XXXX 4242"));
        JsonObject saved = server.members.get(username).getAsJsonArray("cards").get(0).getAsJsonObject();
        // The member's first card is saved with the bank label the test expects and marked as the
        // default.
        assertEquals("Visa", saved.get("bank").getAsString());
        assertEquals("Y", saved.get("isDefault").getAsString());
    }

    @Test
    public void aCardAddedFromTheProfilesCardListShowsInItsPaymentRows() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, new Intent()).setup().get();
        LinearLayout rows = profile.findViewById(R.id.payment_layout);
        // One payment row is shown before any card is added.
        StandIn.until(() -> rows.getChildCount() == 1);
        Tappable.press(profile.findViewById(R.id.add_payment));
        Intent cards = shadowOf(profile).getNextStartedActivity();
        CreditListActivity list = Robolectric.buildActivity(CreditListActivity.class, cards).setup().get();
        list.findViewById(R.id.layout2).performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        OmiseAddCreditCardActivity screen = fill(add, "5555 5555 5555 4444", "Malee Jaidee");
        StandIn.until(screen::isFinishing);

        // The add screen's own result code is passed to the list, which then reloads and finishes.
        shadowOf(list).receiveResult(add, shadowOf(screen).getResultCode(), null);
        StandIn.until(list::isFinishing);
        // The list's reload asks for memberGroupId "0".
        assertEquals("0", server.last("get-payment-list").form.get("memberGroupId"));
        // The list's result code and intent go back to the profile, which then shows the new card
        // as a second row.
        shadowOf(profile).receiveResult(cards, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        StandIn.until(() -> rows.getChildCount() == 2);
        assertEquals("MasterCard", ((TextView) rows.getChildAt(1).findViewById(R.id.text)).getText().toString());
        // The server stores the number masked the same way, as the member's second card.
        assertEquals("XXXX XXXX XXXX 4444", server.members.get(username).getAsJsonArray("cards").get(1).getAsJsonObject().get("number").getAsString());
    }

    @Test
    public void aCardTheFieldsOrTheServerRefuseIsNotAdded() {
        int calls = server.calls.size();
        // A number ending 4241 and an empty name both fail on the screen, while the typed expiry
        // passes.
        OmiseAddCreditCardActivity add = fill(new Intent(), "4242 4242 4242 4241", "");
        assertEquals(View.VISIBLE, add.findViewById(R.id.text_card_number_error).getVisibility());
        assertEquals(View.VISIBLE, add.findViewById(R.id.text_card_name_error).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.text_expiry_date_error).getVisibility());
        // Field checks run before any request, so the card configuration is never fetched.
        assertEquals(0, StandIn.calls(calls, "get-config-omise"));

        // The session has ended on the server: it refuses the card configuration.
        server.members.remove(username);
        ((EditText) add.findViewById(R.id.edit_card_number)).setText("4242 4242 4242 4242");
        ((EditText) add.findViewById(R.id.edit_card_name)).setText("Malee Jaidee");
        // The same screen is reused; fields are fixed so only the server can refuse now.
        add.findViewById(R.id.button_submit).performClick();
        // Submit stays disabled while the request runs and is enabled again when it fails.
        StandIn.until(() -> add.findViewById(R.id.button_submit).isEnabled());
        assertEquals("Please log in", ShadowToast.getTextOfLatestToast());
        // No add call follows a refused configuration, and the screen stays open for another try.
        assertEquals(0, StandIn.calls(calls, "add-omise-card"));
        assertFalse(add.isFinishing());
    }
}
