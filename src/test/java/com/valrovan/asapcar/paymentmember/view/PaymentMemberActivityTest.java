/*
 * Tests buying a voucher package in PaymentMemberActivity against StandInServer. Each test logs in
 * a new member, opens the screen with voucher extras and waits for the price to load, then applies
 * promo codes, ticks the policy and orders. The server's paid flag decides whether save-voucher
 * succeeds, and the after-method resets it so a paying test cannot affect the next one. Results
 * are read from the latest MaterialDialog, from toasts and from the form fields the server
 * recorded for each call.
 */
package com.valrovan.asapcar.paymentmember.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.Tappable;
import com.valrovan.asapcar.StandIn;
import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

import standin.StandInServer;

/** Buying a voucher package from the main menu's voucher banner. */
@RunWith(RobolectricTestRunner.class)
public class PaymentMemberActivityTest {
    private final StandInServer server = StandIn.server();
    private String username;

    @Before
    public void member() throws IOException {
        Asap.getInstance().setlanguageApp("EN");
        // StandIn.member(10) creates the member, and the first member group of the logged-in user
        // is made current on Asap before any screen opens.
        username = StandIn.member(10);
        User user = StandIn.logIn(username);
        Asap.getInstance().setCurrentMemberGroup(user.getMemberGroups().get(0));
    }

    @After
    public void unpaid() {
        // Reset after every test, because the server object is shared through StandIn.server().
        server.paid = false;
    }

    /** Opens the purchase with the extras MainMenuUser sends for the voucher banner; rotated, a rotation makes it again first. */
    private PaymentMemberActivity open(boolean rotated) throws IOException {
        // The voucher data is the first item of the news first page, wrapped with Parcels so the
        // extra is a Parcelable.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentMemberActivity.class)
                .putExtra("VOUCHER_NO", "VOUCHER01")
                .putExtra("VOUCHER_DATA", Parcels.wrap(ApiControlBaseService.call().retrofit().create(CallApiService.class)
                        .getNewsFirstPage().execute().body().getData().get(0)));
        ActivityController<PaymentMemberActivity> screen = Robolectric.buildActivity(PaymentMemberActivity.class, intent).setup();
        // recreate() runs the destroy-and-create cycle of a rotation, so the rotated case checks
        // that the rebuilt screen loads its price again.
        PaymentMemberActivity buy = rotated ? screen.recreate().get() : screen.get();
        // Waits until the net price is filled and the loading view is gone, so later checks see
        // the loaded screen.
        StandIn.until(() -> text(buy, R.id.tvNet).equals("฿1,070.00") && buy.findViewById(R.id.loading).getVisibility() == View.GONE);
        Tappable.assertTappable(buy, R.id.frame_back, R.id.frameArrowDes, R.id.textView6);
        return buy;
    }

    private static String text(PaymentMemberActivity buy, int id) {
        return ((TextView) buy.findViewById(id)).getText().toString();
    }

    /** Ticks the policy and orders, a second after the last tap. */
    private static void order(PaymentMemberActivity buy) {
        Tappable.press(buy.findViewById(R.id.ckPolicy));
        assertTrue(buy.findViewById(R.id.btnOrder).isEnabled());
        // Moves the main looper's clock on one second so the order tap comes a second after the
        // policy tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        buy.findViewById(R.id.btnOrder).performClick();
        // The order's outcome arrives as a MaterialDialog; waiting for it means the save-voucher
        // call has returned.
        StandIn.until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
    }

    private static TextView answer(int id) {
        // The result title and confirm button sit in the custom view of the latest MaterialDialog,
        // not in the activity.
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView().findViewById(id);
    }

    @Test
    public void aPaidVoucherWithAPromoCodeIsBoughtWithTheDefaultCard() throws IOException {
        server.paid = true;
        PaymentMemberActivity buy = open(false);
        // The member's default card is preselected and shown masked.
        assertEquals("**** 4242", text(buy, R.id.tvCreditCard));
        ((EditText) buy.findViewById(R.id.edPromoCode)).setText("VOUCHER100");
        buy.findViewById(R.id.btnPromoCode).performClick();
        // The code VOUCHER100 lowers the net from ฿1,070.00 to ฿963.00, and textView14 then shows
        // the ฿63.00 taken off.
        StandIn.until(() -> text(buy, R.id.tvNet).equals("฿963.00"));
        assertEquals("฿63.00", text(buy, R.id.textView14));

        order(buy);
        assertEquals("Payment successful", answer(R.id.tvTitle).getText().toString());
        StandInServer.Call saved = server.last("save-voucher");
        // The recorded form carries the chosen card's id, the voucher number from the intent
        // extra, the discounted net as a double and the promo code.
        assertEquals("7", saved.form.get("memberCreditCardId"));
        assertEquals("VOUCHER01", saved.form.get("voucherNo"));
        assertEquals("963.0", saved.form.get("amount"));
        assertEquals("VOUCHER100", saved.form.get("textSave"));
        // One voucher now stored on the member shows the purchase reached the server's records.
        assertEquals(1, server.members.get(username).getAsJsonArray("vouchers").size());
        answer(R.id.tvConfirm).performClick();
        assertTrue(buy.isFinishing());
    }

    @Test
    public void anUnpaidOrderShowsTheServersAnswerAndStays() throws IOException {
        PaymentMemberActivity buy = open(true);
        order(buy);

        assertEquals("The payment was not made", answer(R.id.tvTitle).getText().toString());
        // Unpaid and without a promo code, the full 1070.0 is sent with an empty promo text;
        // confirming the dialog then leaves the screen open with ordering still enabled for
        // another try.
        assertEquals("1070.0", server.last("save-voucher").form.get("amount"));
        assertEquals("", server.last("save-voucher").form.get("textSave"));
        answer(R.id.tvConfirm).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(buy.isFinishing());
        assertTrue(buy.findViewById(R.id.btnOrder).isEnabled());
    }

    @Test
    public void aWrongOrMissingPromoCodeOrCardIsRefused() throws IOException {
        // Replacing the member's cards with an empty array leaves the screen with no card.
        server.members.get(username).add("cards", new JsonArray());
        PaymentMemberActivity buy = open(false);
        // Ordering stays disabled until the policy is ticked.
        assertFalse(buy.findViewById(R.id.btnOrder).isEnabled());
        buy.findViewById(R.id.btnPromoCode).performClick();
        assertEquals("Please input promo code", ShadowToast.getTextOfLatestToast());

        ((EditText) buy.findViewById(R.id.edPromoCode)).setText("NOPE");
        // Lets a second pass so the promo button's next tap is handled after the earlier one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        buy.findViewById(R.id.btnPromoCode).performClick();
        StandIn.until(() -> "This promo code can't be used".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves the net unchanged and clears the field.
        assertEquals("฿1,070.00", text(buy, R.id.tvNet));
        assertEquals("", ((EditText) buy.findViewById(R.id.edPromoCode)).getText().toString());

        // Counting from here shows that no save-voucher call follows an order tap made without a
        // card.
        int calls = server.calls.size();
        buy.findViewById(R.id.ckPolicy).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        buy.findViewById(R.id.btnOrder).performClick();
        assertEquals("กรุณาเลือกบัตรเครดิต", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StandIn.calls(calls, "save-voucher"));
    }
}
