/*
 * Checks ProfileActivity for a logged-in member: the text views and payment rows filled from
 * get-profile, the server's message when it no longer knows the token, and logging out through the
 * confirm dialog. open() builds the screen and waits for its loading dialog to close before the
 * test reads anything; text() reads one text view.
 */
package com.valrovan.asapcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.valrovan.asapcar.limousine.management.Shared;
import com.valrovan.asapcar.mainmenuuser.view.MainMenuUser;
import com.valrovan.asapcar.model.ResponseLogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import standin.StandInServer;

/** The member's profile, and logging out from it. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
    private final StandInServer server = StandIn.server();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void language() {
        Asap.getInstance().setlanguageApp("EN");
    }

    /** The profile as the main menu's avatar opens it, once its calls have answered. */
    static ProfileActivity open() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, new Intent()).setup().get();
        // The loading dialog closes once the profile calls have answered, so the views are filled
        // by then.
        StandIn.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        return profile;
    }

    static String text(ProfileActivity profile, int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheRegisteredProfileAndTheCards() throws IOException {
        String username = AccountFixtures.registered();
        // Copies the first card of member 0 into this member's cards, giving the profile one
        // payment row.
        server.members.get(username).getAsJsonArray("cards").add(server.members.get(StandIn.member(0)).getAsJsonArray("cards").get(0));
        ProfileActivity profile = open();

        assertEquals(Asap.getInstance().getCurrentUser().getToken(), server.last("get-profile").form.get("token"));
        assertEquals("Kanya Srisuk", text(profile, R.id.name_txt));
        assertEquals("1 Silom Rd", text(profile, R.id.address_txt));
        assertEquals(username, text(profile, R.id.email_txt));
        assertEquals("0891234567", text(profile, R.id.phone_txt));
        LinearLayout payments = profile.findViewById(R.id.payment_layout);
        assertEquals("VISA", ((TextView) payments.getChildAt(0).findViewById(R.id.text)).getText().toString());
        // This member has no licence rows.
        assertEquals(0, ((LinearLayout) profile.findViewById(R.id.license_layout)).getChildCount());
    }

    @Test
    public void aRefusedProfileShowsTheServersMessage() throws IOException {
        StandIn.logIn(StandIn.member(0));
        // Removes whichever server member holds the current token, so get-profile is refused while
        // the app still thinks it is logged in.
        server.members.values().removeIf(member -> member.getAsJsonObject("user").get("token").getAsString().equals(Asap.getInstance().getCurrentUser().getToken()));
        ProfileActivity profile = open();

        assertEquals("Please log in", ShadowToast.getTextOfLatestToast());
        // The name stays empty when the profile is refused.
        assertEquals("", text(profile, R.id.name_txt));
    }

    @Test
    public void loggingOutClearsTheSavedLoginAndOpensTheMainMenu() throws IOException {
        String username = StandIn.member(10);
        StandIn.logIn(username);
        // Auto-login is switched on so the test can see logging out turn it off.
        Asap.getInstance().setAutoLogin(context, "Y");
        ProfileActivity profile = open();
        // Saved after open, so only logging out can clear it.
        Shared.setLoginOld(context, new ResponseLogin());

        profile.findViewById(R.id.logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the posted log-out work before the state is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(Asap.getInstance().getCurrentUser());
        assertNull(Asap.getInstance().getAutoLogin(context));
        assertNull(Shared.getLoginOld(context));
        assertEquals("Log out Success!", ShadowToast.getTextOfLatestToast());
        // After logging out the profile starts MainMenuUser.
        assertEquals(MainMenuUser.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }
}
