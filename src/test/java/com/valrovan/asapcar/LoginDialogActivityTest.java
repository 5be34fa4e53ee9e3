/*
 * Tests the login dialog that the map opens: a successful login, the forgotten-password form, the
 * server's error messages, and the local checks on empty fields. Setup resets the app singleton to
 * a connected, English-speaking guest with no user or member group and clears the server's trips,
 * so every test starts logged out. open() builds the dialog on its own with an empty intent, while
 * the first test reaches it from the map's login button and hands its result back to the map.
 */
package com.valrovan.asapcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valrovan.asapcar.limousine.management.Shared;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Logging in with the dialog the map opens, and the password sent by e-mail. */
@RunWith(RobolectricTestRunner.class)
public class LoginDialogActivityTest {
    private final StandInServer server = StandIn.server();

    @Before
    public void guest() {
        server.trips.clear();
        // User and group are both nulled, so the map first loads the guest locations.
        Asap.getInstance().setCurrentUser(null);
        Asap.getInstance().setCurrentMemberGroup(null);
        Asap.getInstance().setisConnectInternet(true);
        Asap.getInstance().setlanguageApp("EN");
    }

    private static LoginDialogActivity open() {
        // Built without a calling screen, so the dialog's result is read only through its shadow.
        return Robolectric.buildActivity(LoginDialogActivity.class, new Intent()).setup().get();
    }

    /**
     * Sets the field's text as if it were typed; the click handlers read the fields at the moment
     * of the click.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void theMapsLoginButtonLogsTheMemberInAndTheMapShowsTheirGroup() {
        String username = StandIn.member(10);
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class, new Intent()).setup().get();
        // Waiting for the first location request lets the guest map finish loading before its
        // login button is pressed.
        StandIn.until(() -> server.last("get-location-car-rental") != null);
        maps.findViewById(R.id.bt_login).performClick();
        Intent login = shadowOf(maps).getNextStartedActivity();
        LoginDialogActivity dialog = Robolectric.buildActivity(LoginDialogActivity.class, login).setup().get();

        type(dialog, R.id.username, username);
        type(dialog, R.id.password, "secret1");
        dialog.findViewById(R.id.btn_login).performClick();
        StandIn.until(dialog::isFinishing);

        // A good login returns RESULT_OK and sends the username to login and the app language to
        // save-language; the user is then held both by the singleton and by Shared's saved login,
        // and getCompany is true for this member.
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        assertEquals(username, server.last("login").form.get("username"));
        assertEquals("EN", server.last("save-language").form.get("language"));
        assertEquals(username, Asap.getInstance().getCurrentUser().getUsername());
        assertEquals(username, Shared.getLoginOld(dialog).getData().getUsername());
        assertTrue(Asap.getInstance().getCompany());
        // Only once the map receives the result does it show the switch button, labelled with the
        // member group's location name.
        shadowOf(maps).receiveResult(login, Activity.RESULT_OK, null);
        StandIn.until(() -> maps.findViewById(R.id.bt_switch_payment).getVisibility() == View.VISIBLE);
        assertEquals("Head Office", ((TextView) maps.findViewById(R.id.bt_switch_payment)).getText().toString());
    }

    @Test
    public void theForgottenPasswordIsSentToTheMembersEmail() {
        String username = StandIn.member(10);
        LoginDialogActivity dialog = open();

        // The send button starts hidden; tapping forgot_pass swaps the password field for the
        // e-mail form.
        assertFalse(dialog.findViewById(R.id.btn_forget_send).isShown());
        Tappable.press(dialog.findViewById(R.id.forgot_pass));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.layout_forget).getVisibility());
        assertFalse(dialog.findViewById(R.id.password).isShown());
        Tappable.assertTappable(dialog, R.id.btn_forget_send, R.id.btn_forget_cancel);
        type(dialog, R.id.email_forget, username);
        Tappable.press(dialog.findViewById(R.id.btn_forget_send));
        // A successful send closes the dialog and shows the confirmation toast.
        StandIn.until(dialog::isFinishing);

        assertEquals(username, server.last("forget-password-send-email").form.get("email"));
        assertEquals("Password already send to your E-mail", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongPasswordOrAnUnknownEmailShowsTheServersMessageAndStays() {
        String username = StandIn.member(10);
        LoginDialogActivity dialog = open();
        type(dialog, R.id.username, username);
        type(dialog, R.id.password, "wrong");
        dialog.findViewById(R.id.btn_login).performClick();
        // The login call answers asynchronously, so the toast is awaited before its text is read.
        StandIn.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Username or password is incorrect", ShadowToast.getTextOfLatestToast());
        // A refused login stores no user.
        assertNull(Asap.getInstance().getCurrentUser());

        Tappable.press(dialog.findViewById(R.id.forgot_pass));
        type(dialog, R.id.email_forget, "nobody@mail.test");
        dialog.findViewById(R.id.btn_forget_send).performClick();
        // By now two toasts have been shown, the login error and the e-mail error; waiting for the
        // count to reach 2 keeps the first toast from being read again.
        StandIn.until(() -> server.last("forget-password-send-email") != null && ShadowToast.shownToastCount() == 2);
        assertEquals("This e-mail is not registered", ShadowToast.getTextOfLatestToast());
        // On either failure the dialog stays open.
        assertFalse(dialog.isFinishing());
    }

    @Test
    public void anEmptyFieldIsAskedForBeforeAnyCall() {
        LoginDialogActivity dialog = open();
        // Snapshot of the call count: username, password and e-mail are checked in that order,
        // each stopping with its own toast, and the unchanged count at the end proves no request
        // was sent.
        int calls = server.calls.size();
        dialog.findViewById(R.id.btn_login).performClick();
        assertEquals("Please enter username", ShadowToast.getTextOfLatestToast());
        type(dialog, R.id.username, "someone@mail.test");
        dialog.findViewById(R.id.btn_login).performClick();
        assertEquals("Please enter password", ShadowToast.getTextOfLatestToast());
        Tappable.press(dialog.findViewById(R.id.forgot_pass));
        dialog.findViewById(R.id.btn_forget_send).performClick();
        assertEquals("Please enter your email", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, server.calls.size());
    }
}
