/*
 * Drives the profile's card removal through ProfileActivity and its confirm dialog, against the
 * shared server that StandIn starts. The @Before step leaves a member with two cards on the
 * profile and the removal dialog open, so each test starts at that dialog. The cards field holds
 * the server's own card array for the member, so a test can change it and the server sees the
 * change. The rows field is the profile's payment list, and row() reads a row's text from it.
 */
package com.valrovan.asapcar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import standin.StandInServer;

/** Removing a credit card from the profile (ProfileActivity and DialogDelCreditCard). */
@RunWith(RobolectricTestRunner.class)
public class RemoveCardTest {
    private final StandInServer server = StandIn.server();
    private JsonArray cards;
    private LinearLayout rows;

    /** A member with a second card opens the profile and asks to remove that card. */
    @Before
    public void askToRemove() throws IOException {
        Asap.getInstance().setlanguageApp("EN");
        String username = StandIn.member(10);
        cards = StandIn.secondCard(username);
        StandIn.logIn(username);

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, new Intent()).setup().get();
        rows = profile.findViewById(R.id.payment_layout);
        // Card rows come from an asynchronous server answer. until runs the main looper until both
        // rows show: the VISA from member() and the MasterCard from secondCard().
        StandIn.until(() -> rows.getChildCount() == 2);
        View remove = rows.getChildAt(1).findViewById(R.id.text2);
        // Checked first because the click listener that StandIn installs throws on a hidden or
        // disabled control. Row 1 is the second card, which is not the default.
        assertEquals(View.VISIBLE, remove.getVisibility());
        remove.performClick();
    }

    private static View dialog(int id) {
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView().findViewById(id);
    }

    private String row(int index) {
        return ((TextView) rows.getChildAt(index).findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void theRemovedCardLeavesTheProfilesPaymentRows() {
        assertEquals("Remove this credit card?", ((TextView) dialog(R.id.tvTitle)).getText().toString());
        dialog(R.id.tvRemove).performClick();
        StandIn.until(() -> rows.getChildCount() == 1);

        // 8 is the id that secondCard() gives the MasterCard, and the form names the removed card
        // by that id. Only the VISA card, with id 7, remains.
        assertEquals("8", server.last("delete-credit-card").form.get("memberCreditCardId"));
        assertEquals(1, cards.size());
        assertEquals("VISA", row(0));
    }

    @Test
    public void aCancelledOrRefusedRemovalKeepsTheRows() {
        int calls = server.calls.size();
        dialog(R.id.tvCancel).performClick();
        assertEquals(0, StandIn.calls(calls, "delete-credit-card"));

        // Removed on another device after the profile listed it: the server refuses.
        cards.remove(1);
        rows.getChildAt(1).findViewById(R.id.text2).performClick();
        dialog(R.id.tvRemove).performClick();
        // Waiting for the dialog to close makes sure the refused answer has been handled before
        // the rows are counted.
        StandIn.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, rows.getChildCount());
        assertEquals("MasterCard", row(1));
    }
}
