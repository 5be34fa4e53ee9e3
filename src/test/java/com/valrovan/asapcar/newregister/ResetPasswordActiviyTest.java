/*
 * Drives the forgot-password flow under Robolectric against the StandInServer from
 * StandIn.server(). The log-in screen's forgot link opens ResetPasswordActiviy, whose next button
 * asks the server to send an OTP. ResetOTPVerifyActiviy then checks the code, and
 * ResetPasswordConfirmActiviy sends the new password. Each screen is built from the intent the
 * previous one started, so the helpers sendOtp, verify and choose must run in that order. The
 * before-method registers a member whose mobile number comes from the server's member count, and
 * the tests read the server's recorded calls and its sms map to check what the app sent.
 */
package com.valrovan.asapcar.newregister;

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

import com.google.gson.JsonArray;
import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.Tappable;
import com.valrovan.asapcar.StandIn;
import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.mainmenuuser.view.MainMenuUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import standin.StandInServer;

/** A new password through the OTP sent by SMS. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActiviyTest {
    /**
     * Server the app's API calls reach; the tests read and change its members, sms and calls
     * fields.
     */
    private final StandInServer server = StandIn.server();
    private String mobile;

    @Before
    public void member() {
        Asap.getInstance().setlanguageApp("EN");
        // The member count is formatted as eight zero-padded digits after 09, so with 3 members
        // the number is 0900000003 and each new member gets a number not used by an earlier one.
        mobile = String.format("09%08d", server.members.size());
        // The password secret1 given here is the one the success test later proves no longer logs
        // in.
        server.addMember("reset" + mobile + "@mail.test", "secret1", "Somsri", mobile, new JsonArray());
    }

    /**
     * Logs in through the app's Retrofit service rather than the UI and returns the server's
     * result flag, so the tests can check which password the server now accepts.
     */
    private static boolean logsIn(String username, String password) throws IOException {
        return ApiControlBaseService.call().retrofit().create(CallApiService.class)
                .logIn2(username, password, "", "ANDROID", null, null).execute().body().isResult();
    }

    /** Sends the OTP for the number from the screen the log-in's link opens. */
    private Intent sendOtp(String number) {
        // Starting from the log-in screen gives the reset screen the same intent the forgot link
        // builds.
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class, new Intent()).setup().get();
        Tappable.press(login.findViewById(R.id.forgot_pass));
        ResetPasswordActiviy reset = Robolectric.buildActivity(ResetPasswordActiviy.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) reset.findViewById(R.id.txt_contact)).setText(number);
        reset.findViewById(R.id.bt_next).performClick();
        // Sending the OTP is asynchronous, so this waits until the reset screen has started its
        // next activity before reading the server's last send-OTP call.
        StandIn.until(() -> shadowOf(reset).peekNextStartedActivity() != null);
        assertEquals("FORGOT", server.last("member-send-OTP").form.get("type"));
        // getNextStartedActivity consumes the intent that was only peeked above; it is the OTP
        // screen's intent, which verify builds from.
        return shadowOf(reset).getNextStartedActivity();
    }

    /**
     * Unlike sendOtp this does not wait after the click, so the verify screen must start the
     * confirm screen within the click itself.
     */
    private ResetPasswordConfirmActiviy verify(Intent otp, String code) {
        ResetOTPVerifyActiviy verify = Robolectric.buildActivity(ResetOTPVerifyActiviy.class, otp).setup().get();
        ((EditText) verify.findViewById(R.id.firstPinView)).setText(code);
        verify.findViewById(R.id.bt_next).performClick();
        return Robolectric.buildActivity(ResetPasswordConfirmActiviy.class, shadowOf(verify).getNextStartedActivity()).setup().get();
    }

    /**
     * Fills both password fields and presses next; the failure test shows that a refused pair
     * makes no server call.
     */
    private static void choose(ResetPasswordConfirmActiviy confirm, String password, String repeat) {
        ((EditText) confirm.findViewById(R.id.txt_password)).setText(password);
        ((EditText) confirm.findViewById(R.id.txt_confirm_password)).setText(repeat);
        confirm.findViewById(R.id.bt_next).performClick();
    }

    /** The view is shown with the text. */
    static void assertShows(Activity activity, int id, String text) {
        TextView view = activity.findViewById(id);
        // isShown also requires every ancestor to be visible, so an error whose container is
        // hidden fails here even if the text view itself is visible.
        assertTrue(view.isShown());
        assertEquals(text, view.getText().toString());
    }

    @Test
    public void theSmsOtpLetsTheMemberChooseANewPassword() throws IOException {
        String username = "reset" + mobile + "@mail.test";
        // The code typed is the one the server recorded as sent by SMS to this mobile.
        ResetPasswordConfirmActiviy confirm = verify(sendOtp(mobile), server.sms.get(mobile));
        choose(confirm, "newpass99", "newpass99");
        StandIn.until(() -> shadowOf(confirm).peekNextStartedActivity() != null);

        ResetPasswordSuccessActiviy success = Robolectric.buildActivity(ResetPasswordSuccessActiviy.class, shadowOf(confirm).getNextStartedActivity()).setup().get();
        success.findViewById(R.id.bt_continue).performClick();
        Intent menu = shadowOf(success).getNextStartedActivity();
        assertEquals(MainMenuUser.class.getName(), menu.getComponent().getClassName());
        // These flags make the menu a new task that clears the back stack, so back cannot return
        // into the reset screens.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, menu.getFlags());
        // The new password logging in and the old one failing proves the server changed the
        // password, not just that the screens moved on.
        assertTrue(logsIn(username, "newpass99"));
        assertFalse(logsIn(username, "secret1"));
    }

    @Test
    public void aWrongOtpOrAWeakOrUnmatchedPasswordStopsTheStep() {
        Intent otp = sendOtp(mobile);
        ResetOTPVerifyActiviy verify = Robolectric.buildActivity(ResetOTPVerifyActiviy.class, otp).setup().get();
        Tappable.assertTappable(verify, R.id.bt_back);
        assertFalse(verify.findViewById(R.id.fix_error_otp).isShown());
        ((EditText) verify.findViewById(R.id.firstPinView)).setText("9999".equals(server.sms.get(mobile)) ? "8888" : "9999");
        verify.findViewById(R.id.bt_next).performClick();
        assertShows(verify, R.id.fix_error_otp, "The OTP is incorrect or has expired");
        assertNull(shadowOf(verify).getNextStartedActivity());

        // The resend link sends a new OTP, and it passes.
        assertShows(verify, R.id.tv_resend, "Send the OTP again");
        // Counting calls from here lets StandIn.calls count only the send-OTP requests made by the
        // resend tap.
        int sent = server.calls.size();
        Tappable.press(verify.findViewById(R.id.tv_resend));
        // Waits until the dialog opened by the resend has closed before counting its requests.
        StandIn.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, StandIn.calls(sent, "member-send-OTP"));
        ((EditText) verify.findViewById(R.id.firstPinView)).setText(server.sms.get(mobile));
        verify.findViewById(R.id.bt_next).performClick();
        assertFalse(verify.findViewById(R.id.fix_error_otp).isShown());
        ResetPasswordConfirmActiviy confirm = Robolectric.buildActivity(ResetPasswordConfirmActiviy.class, shadowOf(verify).getNextStartedActivity()).setup().get();
        Tappable.assertTappable(confirm, R.id.bt_back);
        assertFalse(confirm.findViewById(R.id.txt_fix2).isShown());
        // The two refused choices below must leave the call count unchanged: the first pair
        // differs, and the second has no digits.
        int calls = server.calls.size();
        choose(confirm, "newpass99", "newpass98");
        assertShows(confirm, R.id.txt_fix2, "The passwords must match and have at least 8 characters with letters and digits, no spaces");
        choose(confirm, "password", "password");
        assertShows(confirm, R.id.txt_fix2, "The passwords must match and have at least 8 characters with letters and digits, no spaces");
        assertEquals(calls, server.calls.size());
        // The reset token kept from the first sending still changes the password.
        choose(confirm, "newpass99", "newpass99");
        StandIn.until(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        assertEquals(ResetPasswordSuccessActiviy.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyOrUnregisteredNumberIsRefused() {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class, new Intent()).setup().get();
        Tappable.press(login.findViewById(R.id.forgot_pass));
        ResetPasswordActiviy reset = Robolectric.buildActivity(ResetPasswordActiviy.class, shadowOf(login).getNextStartedActivity()).setup().get();
        Tappable.assertTappable(reset, R.id.bt_back, R.id.close);
        assertFalse(reset.findViewById(R.id.fix_error_mobile).isShown());
        reset.findViewById(R.id.bt_next).performClick();
        // Waits for the error to become visible instead of checking right after the click.
        StandIn.until(() -> reset.findViewById(R.id.fix_error_mobile).getVisibility() == View.VISIBLE);
        assertShows(reset, R.id.fix_error_mobile, "Please enter your mobile number");
        assertNull(shadowOf(reset).getNextStartedActivity());

        // 0700000000 is never registered by member(), whose numbers start with 09; its OTP is
        // still sent and verified, but the change-password call carries an empty token and no
        // success screen opens.
        ResetPasswordConfirmActiviy confirm = verify(sendOtp("0700000000"), server.sms.get("0700000000"));
        choose(confirm, "newpass99", "newpass99");
        StandIn.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", server.last("member-change-password").form.get("token"));
        assertNull(shadowOf(confirm).getNextStartedActivity());
    }
}
