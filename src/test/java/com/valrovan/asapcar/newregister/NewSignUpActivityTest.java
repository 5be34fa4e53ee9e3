/*
 * Tests NewSignUpActivity under Robolectric: the form, the OTP step, the success screen, and then
 * MapsActivity with the new member's personal group. fill opens the sign-up from MainMenuUser,
 * types every field, picks +66 in SelectCountryDialog and accepts the terms; the tests then press
 * bt_signup and read the OTP that server.sms holds for the mobile number. @Before derives the
 * mobile number and the e-mail from the member count, so every test registers a contact no member
 * has yet. The last test checks the field errors on an activity built with no form filled in.
 */
package com.valrovan.asapcar.newregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.MapsActivity;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.Tappable;
import com.valrovan.asapcar.StandIn;
import com.valrovan.asapcar.mainmenuuser.view.MainMenuUser;
import com.valrovan.asapcar.model.MemberGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Signing up with a mobile OTP, then booking on the map with the personal group. */
@RunWith(RobolectricTestRunner.class)
public class NewSignUpActivityTest {
    private final StandInServer server = StandIn.server();
    private String email, mobile;

    @Before
    public void guest() {
        server.trips.clear();
        Asap.getInstance().setCurrentUser(null);
        Asap.getInstance().setCurrentMemberGroup(null);
        Asap.getInstance().setisConnectInternet(true);
        Asap.getInstance().setlanguageApp("EN");
        // The mobile code is cleared so the code on bt_code comes only from the country picker.
        Asap.getInstance().setMobileCode("");
        mobile = String.format("08%08d", server.members.size());
        email = "new" + mobile + "@mail.test";
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Fills the form, picks the country code from the list and accepts the terms. */
    private NewSignUpActivity fill() {
        MainMenuUser menu = Robolectric.buildActivity(MainMenuUser.class, new Intent()).setup().get();
        Tappable.press(menu.findViewById(R.id.tvRegister));
        NewSignUpActivity signUp = Robolectric.buildActivity(NewSignUpActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        type(signUp, R.id.txt_fullname, "Anong Dee");
        type(signUp, R.id.txt_email, email);
        type(signUp, R.id.txt_password, "secret99");
        type(signUp, R.id.txt_confirm_password, "secret99");
        type(signUp, R.id.txt_contact, mobile);
        signUp.findViewById(R.id.bt_code).performClick();
        Intent countries = shadowOf(signUp).getNextStartedActivity();
        SelectCountryDialog dialog = Robolectric.buildActivity(SelectCountryDialog.class, countries).setup().get();
        ListView list = dialog.findViewById(R.id.list_view);
        // The country list loads asynchronously, so its items are read only once it has entries.
        StandIn.until(() -> list.getAdapter().getCount() > 0);
        assertEquals("+66", ((TextView) dialog.findViewById(R.id.title_code)).getText().toString());
        // Under Robolectric a ListView has no children until populateItems, so getChildAt(0) would
        // be null.
        shadowOf(list).populateItems();
        Tappable.press(list.getChildAt(0).findViewById(R.id.layout));
        // Only the result code is relayed, yet the chosen code still reaches the button.
        shadowOf(signUp).receiveResult(countries, shadowOf(dialog).getResultCode(), null);
        assertEquals("+66", ((Button) signUp.findViewById(R.id.bt_code)).getText().toString());
        Tappable.press(signUp.findViewById(R.id.policy_layout));
        return signUp;
    }

    @Test
    public void theNewMemberIsLoggedInAndSeesThePublicLocationsOnTheMap() {
        NewSignUpActivity signUp = fill();
        signUp.findViewById(R.id.bt_signup).performClick();
        StandIn.until(() -> shadowOf(signUp).peekNextStartedActivity() != null);
        // The OTP request for a sign-up is sent with type "FORGOT".
        assertEquals("FORGOT", server.last("member-send-OTP").form.get("type"));

        VerifyOTPActiviy verify = Robolectric.buildActivity(VerifyOTPActiviy.class, shadowOf(signUp).getNextStartedActivity()).setup().get();
        ((EditText) verify.findViewById(R.id.firstPinView)).setText(server.sms.get(mobile));
        verify.findViewById(R.id.bt_verify).performClick();
        StandIn.until(() -> shadowOf(verify).peekNextStartedActivity() != null);
        // The country code picked in fill reaches register-new.
        assertEquals("+66", server.last("register-new").form.get("mobileCode"));
        SignUpSuccessActiviy success = Robolectric.buildActivity(SignUpSuccessActiviy.class, shadowOf(verify).getNextStartedActivity()).setup().get();
        success.findViewById(R.id.bt_continue).performClick();
        StandIn.until(() -> shadowOf(success).peekNextStartedActivity() != null);

        assertEquals(MainMenuUser.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
        assertEquals(email, server.last("login2").form.get("username"));
        assertEquals("Anong Dee", Asap.getInstance().getCurrentUser().getFirstName());
        // getCompany is false for this member, unlike the Head Office member in the login test.
        assertFalse(Asap.getInstance().getCompany());
        MemberGroup personal = Asap.getInstance().getCurrentUser().getMemberGroups().get(0);
        assertEquals("Personal", personal.getName());
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class, new Intent()).setup().get();
        ViewGroup markers = (ViewGroup) maps.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        StandIn.until(() -> markers.getChildCount() > 0);
        // The personal group is sent as memberGroupId "0".
        assertEquals("0", server.last("get-location-car-rental").form.get("memberGroupId"));
        // Two locations are drawn as children of the map fragment's view.
        assertEquals(2, markers.getChildCount());
        assertEquals("Personal", ((TextView) maps.findViewById(R.id.bt_switch_payment)).getText().toString());
    }

    @Test
    public void aWrongOtpOrATakenEmailIsRefused() {
        NewSignUpActivity signUp = fill();
        signUp.findViewById(R.id.bt_signup).performClick();
        StandIn.until(() -> shadowOf(signUp).peekNextStartedActivity() != null);
        Intent otp = shadowOf(signUp).getNextStartedActivity();
        VerifyOTPActiviy verify = Robolectric.buildActivity(VerifyOTPActiviy.class, otp).setup().get();
        Tappable.assertTappable(verify, R.id.bt_back);
        assertFalse(verify.findViewById(R.id.fix_error_otp).isShown());
        ResetPasswordActiviyTest.assertShows(verify, R.id.tv_resend, "Send the OTP again");
        ((EditText) verify.findViewById(R.id.firstPinView)).setText("12345");
        verify.findViewById(R.id.bt_verify).performClick();
        ResetPasswordActiviyTest.assertShows(verify, R.id.fix_error_otp, "The OTP is incorrect");

        // The resend link sends a new OTP: the code in the new SMS goes through to the sign-up, refused for the taken e-mail.
        Tappable.press(verify.findViewById(R.id.tv_resend));
        // The dialog closing shows that the resend has answered, so the new SMS is now in
        // server.sms.
        StandIn.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        // A member with the same e-mail is added after the OTP was sent, so only the final
        // registration runs into it.
        server.addMember(email, "other123", "Other", "0800000000", new JsonArray());
        ((EditText) verify.findViewById(R.id.firstPinView)).setText(server.sms.get(mobile));
        verify.findViewById(R.id.bt_verify).performClick();
        StandIn.until(() -> "This e-mail is already registered".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing is started after the refusal.
        assertNull(shadowOf(verify).getNextStartedActivity());
    }

    @Test
    public void everyFieldThatFailsShowsItsErrorBeforeAnyCall() {
        NewSignUpActivity signUp = Robolectric.buildActivity(NewSignUpActivity.class, new Intent()).setup().get();
        Tappable.assertTappable(signUp, R.id.back);
        // The full name stays empty, the other fields are given values that fail and the terms are
        // left unaccepted, so each one shows its error.
        type(signUp, R.id.txt_email, "not an e-mail");
        type(signUp, R.id.txt_password, "password");
        type(signUp, R.id.txt_confirm_password, "password");
        type(signUp, R.id.txt_contact, "0812");
        int calls = server.calls.size();
        signUp.findViewById(R.id.bt_signup).performClick();

        for (int error : new int[]{R.id.error_fullname, R.id.error_email, R.id.error_password, R.id.error_contact, R.id.error_policy}) {
            assertEquals(View.VISIBLE, signUp.findViewById(error).getVisibility());
        }
        // Validation happens locally, and no server call is made.
        assertEquals(calls, server.calls.size());
    }
}
