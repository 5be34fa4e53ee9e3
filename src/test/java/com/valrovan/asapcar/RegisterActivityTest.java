/*
 * Registers a new member through RegisterActivity and AddDriverLicenseActivity, reached from
 * LoginDialogActivity. fill() types every field, picks the first province in its MaterialDialog
 * and accepts the birthday dialog's opening date; saving then opens the licence screen with
 * EXTRA_REGISTER, whose photo upload sends the register call and then logs in. The other tests
 * check that the form's own checks stop an empty field or weak password before that step, and that
 * a taken email is refused by the server.
 */
package com.valrovan.asapcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Registering with the full form and the licence photos, from the log-in dialog. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private final StandInServer server = StandIn.server();
    private String email;

    @Before
    public void guest() {
        Asap.getInstance().setCurrentUser(null);
        Asap.getInstance().setCurrentMemberGroup(null);
        Asap.getInstance().setlanguageApp("EN");
        email = "full" + server.members.size() + "@mail.test";
    }

    /**
     * Each field is a TextInputLayout, so the text goes into its EditText.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextInputLayout) activity.findViewById(id)).getEditText().setText(text);
    }

    private static MaterialDialog materialDialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** The form filled in, province and birthday chosen in their dialogs. */
    private RegisterActivity fill(Intent intent, String password) {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        type(register, R.id.fname, "Kanya");
        type(register, R.id.lname, "Srisuk");
        type(register, R.id.current_address, "1 Silom Rd");
        type(register, R.id.zipcode, "10500");
        type(register, R.id.email, email);
        type(register, R.id.password, password);
        type(register, R.id.re_password, password);
        type(register, R.id.mobile, "0891234567");
        register.findViewById(R.id.province).performClick();
        // The province list arrives in the background, so the test waits until the latest dialog
        // is the one titled Province.
        StandIn.until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && materialDialog().getTitleView().getText().toString().equals("Province"));
        // Index 0 shows as the province label the test expects and is sent as provinceId "10".
        materialDialog().setSelectedIndex(0);
        materialDialog().getActionButton(DialogAction.POSITIVE).performClick();
        register.findViewById(R.id.birth_day).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the dialogs posted so the chosen values are in the form.
        shadowOf(Looper.getMainLooper()).idle();
        return register;
    }

    @Test
    public void theNewMemberRegistersWithTheirLicenceAndIsLoggedIn() {
        LoginDialogActivity login = Robolectric.buildActivity(LoginDialogActivity.class, new Intent()).setup().get();
        Tappable.press(login.findViewById(R.id.register));
        Intent intent = shadowOf(login).getNextStartedActivity();
        RegisterActivity register = fill(intent, "secret99");
        assertEquals("กรุงเทพมหานคร", ((TextView) register.findViewById(R.id.province)).getText().toString());
        Tappable.press(register.findViewById(R.id.save));

        Intent next = shadowOf(register).getNextStartedActivity();
        // The licence screen is told it is part of registering, so finishing it sends the register
        // call.
        assertEquals(true, next.getBooleanExtra(AddDriverLicenseActivity.EXTRA_REGISTER, false));
        AddDriverLicenseActivity licence = AccountFixtures.licenceScreen(next);
        AccountFixtures.uploadPhotos(licence);
        // The screen finishes only after both the register call and the login have answered.
        StandIn.until(licence::isFinishing);

        StandInServer.Call registered = server.last("register");
        assertEquals(email, registered.form.get("username"));
        assertEquals("10", registered.form.get("provinceId"));
        // imageJsonList is a JSON array as a string; its third entry carries the name given to the
        // face photo.
        JsonArray images = JsonParser.parseString(registered.form.get("imageJsonList")).getAsJsonArray();
        assertEquals("my face", images.get(2).getAsJsonObject().get("name").getAsString());
        assertEquals(email, server.last("login").form.get("username"));
        assertEquals(email, Asap.getInstance().getCurrentUser().getUsername());
        // The new member's first group is "Personal".
        assertEquals("Personal", Asap.getInstance().getCurrentUser().getMemberGroups().get(0).getName());
        // Results are handed back one screen at a time, licence to form to log-in dialog, and each
        // passes RESULT_OK on.
        shadowOf(register).receiveResult(next, shadowOf(licence).getResultCode(), null);
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        shadowOf(login).receiveResult(intent, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void anEmptyFieldOrAWeakPasswordIsShownBeforeTheLicenceStep() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, new Intent()).setup().get();
        register.findViewById(R.id.save).performClick();
        // With nothing typed the first complaint is about First Name, shown as the dialog's
        // content.
        assertEquals("กรุณาระบุ First Name", materialDialog().getContentView().getText().toString());

        register = fill(new Intent(), "password");
        register.findViewById(R.id.save).performClick();
        // "password" passes the empty-field checks but is rejected as too weak, shown as the
        // dialog's title.
        assertEquals("รหัสผ่านของท่านง่ายเกินไป", materialDialog().getTitleView().getText().toString());
        // Neither failure opens the licence screen.
        assertEquals(null, shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void aTakenEmailIsRefusedByTheServer() {
        // The email is already held by another member before this form is sent.
        server.addMember(email, "other123", "Other", "0800000000", new JsonArray());
        RegisterActivity register = fill(new Intent(), "secret99");
        register.findViewById(R.id.save).performClick();
        AddDriverLicenseActivity licence = AccountFixtures.licenceScreen(shadowOf(register).getNextStartedActivity());
        AccountFixtures.uploadPhotos(licence);
        // The refusal arrives only after the photo upload sends the register call, so the test
        // waits for the toast.
        StandIn.until(() -> "This e-mail is already registered".equals(ShadowToast.getTextOfLatestToast()));
        // The licence screen stays open after the refusal.
        assertFalse(licence.isFinishing());
    }
}
