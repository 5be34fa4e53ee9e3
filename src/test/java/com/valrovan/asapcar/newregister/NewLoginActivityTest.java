/*
 * Tests NewLoginActivity under Robolectric against the server from StandIn.server(): a login
 * started from MainMenuUser, the links to the password reset and the sign-up, and the refused
 * attempts. The logIn helper types both fields and clicks btn_login. Every test starts as an
 * English-speaking guest because of @Before. The checks cover both the forms the server recorded
 * and what Asap keeps afterwards.
 */
package com.valrovan.asapcar.newregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.Tappable;
import com.valrovan.asapcar.StandIn;
import com.valrovan.asapcar.mainmenuuser.view.MainMenuUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Logging in from the main menu, with the links to the password reset and the sign-up. */
@RunWith(RobolectricTestRunner.class)
public class NewLoginActivityTest {
    private final StandInServer server = StandIn.server();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void guest() {
        // With no current user, the menu shows the sign-in entry, and getCurrentUser stays null
        // after a failed login.
        Asap.getInstance().setCurrentUser(null);
        Asap.getInstance().setCurrentMemberGroup(null);
        Asap.getInstance().setlanguageApp("EN");
    }

    private static void logIn(NewLoginActivity login, String username, String password) {
        ((EditText) login.findViewById(R.id.username)).setText(username);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void theMainMenusSignInLogsTheMemberInAndKeepsTheLogin() {
        String username = StandIn.member(10);
        MainMenuUser menu = Robolectric.buildActivity(MainMenuUser.class, new Intent()).setup().get();
        Tappable.assertTappable(menu, R.id.frameImageUserNotLogin);
        Tappable.press(menu.findViewById(R.id.tvSignin));
        Intent intent = shadowOf(menu).getNextStartedActivity();
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class, intent).setup().get();
        Tappable.assertTappable(login, R.id.back);

        // Member 10 logs in with the password "secret1".
        logIn(login, username, "secret1");
        // The login runs asynchronously, and the activity finishes when it succeeds.
        StandIn.until(login::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(username, server.last("login2").form.get("username"));
        // The login also sends the app language that @Before set.
        assertEquals("EN", server.last("save-language").form.get("language"));
        assertEquals(username, Asap.getInstance().getUserName(context));
        // The username, the password and autologin "Y" are stored so that the login is kept.
        assertEquals("secret1", Asap.getInstance().getPW(context));
        assertEquals("Y", Asap.getInstance().getAutoLogin(context));
        assertEquals(true, Asap.getInstance().getCompany());
        // The result is relayed to the menu by hand; the menu then shows the member's name and
        // makes Head Office the current group.
        shadowOf(menu).receiveResult(intent, Activity.RESULT_OK, null);
        assertEquals("Malee ", ((TextView) menu.findViewById(R.id.tvUserNameLastName)).getText().toString());
        assertEquals("Head Office", Asap.getInstance().getCurrentMemberGroup().getName());
    }

    @Test
    public void theLinksOpenThePasswordResetAndTheSignUp() {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class, new Intent()).setup().get();
        Tappable.press(login.findViewById(R.id.forgot_pass));
        assertEquals(ResetPasswordActiviy.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        Tappable.press(login.findViewById(R.id.register));
        assertEquals(NewSignUpActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyFieldOrAWrongPasswordKeepsTheScreen() {
        String username = StandIn.member(10);
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class, new Intent()).setup().get();
        // The call count is taken first, to show that the blank username is refused without any
        // call.
        int calls = server.calls.size();
        // A username made only of a space counts as empty.
        logIn(login, " ", "secret1");
        assertEquals("Please enter username", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, server.calls.size());

        logIn(login, username, "wrong");
        // Two toasts are expected: the first from the blank username, the second from the wrong
        // password.
        StandIn.until(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Username or password is incorrect", ShadowToast.getTextOfLatestToast());
        // The loading view is hidden again after the failure.
        assertEquals(View.GONE, login.findViewById(R.id.loading).getVisibility());
        assertNull(Asap.getInstance().getCurrentUser());
        assertFalse(login.isFinishing());
    }
}
