/*
 * Tests UpdateProfileActivity, opened from ProfileActivity's edit button, for the account that
 * AccountFixtures.registered creates. Edited values are sent in the edit-profile call and shown
 * once the profile reloads after the result is handed back. A stored provinceId of 0 opens the
 * form with an empty province. A cleared required field shows a dialog and makes no call, and a
 * save the server refuses shows its toast and keeps the screen open. edit waits for the form to be
 * filled before any test reads or types into it.
 */
package com.valrovan.asapcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import standin.StandInServer;

/** Editing the profile from the profile screen. */
@RunWith(RobolectricTestRunner.class)
public class UpdateProfileActivityTest {
    private final StandInServer server = StandIn.server();

    @Before
    public void language() {
        Asap.getInstance().setlanguageApp("EN");
    }

    private static TextInputLayout field(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** The edit screen the profile's edit button opens, filled from the profile. */
    private static UpdateProfileActivity edit(Intent intent) {
        UpdateProfileActivity update = Robolectric.buildActivity(UpdateProfileActivity.class, intent).setup().get();
        // The province is filled from loaded data, so a non-empty province is taken as the sign
        // that the form is filled.
        StandIn.until(() -> !((TextView) update.findViewById(R.id.province)).getText().toString().isEmpty());
        return update;
    }

    @Test
    public void theNewValuesAreSavedAndShownWhenTheProfileIsReadAgain() throws IOException {
        AccountFixtures.registered();
        ProfileActivity profile = ProfileActivityTest.open();
        profile.findViewById(R.id.edit_profile).performClick();
        Intent intent = shadowOf(profile).getNextStartedActivity();
        UpdateProfileActivity update = edit(intent);
        assertEquals("กรุงเทพมหานคร", ((TextView) update.findViewById(R.id.province)).getText().toString());
        // The birth date is shown as day/month/year.
        assertEquals("05/03/1990", ((TextView) update.findViewById(R.id.birth_day)).getText().toString());

        field(update, R.id.fname).getEditText().setText("Kanokwan");
        field(update, R.id.current_address).getEditText().setText("99 Sathorn Rd");
        // press first checks that a user could see and reach the save button, then clicks it.
        Tappable.press(update.findViewById(R.id.save));
        StandIn.until(update::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(update).getResultCode());
        assertEquals("Kanokwan", server.last("edit-profile").form.get("firstName"));

        // The profile gets the result by hand, which makes it read the profile again.
        shadowOf(profile).receiveResult(intent, Activity.RESULT_OK, null);
        // Waits for both the save-language call and the updated first name on the current user, so
        // the labels read below are already refreshed.
        StandIn.until(() -> server.last("save-language") != null && "Kanokwan".equals(Asap.getInstance().getCurrentUser().getFirstName()));
        // The name label joins the new first name with the last name the fixture stored, separated
        // by one space.
        assertEquals("Kanokwan Srisuk", ProfileActivityTest.text(profile, R.id.name_txt));
        assertEquals("99 Sathorn Rd", ProfileActivityTest.text(profile, R.id.address_txt));
    }

    @Test
    public void aProfileWithoutAProvinceOpensWithTheProvinceToChoose() throws IOException {
        String username = AccountFixtures.registered();
        // Setting provinceId to 0 before the profile opens makes the form load with no province
        // chosen.
        server.members.get(username).getAsJsonObject("profile").addProperty("provinceId", 0);
        ProfileActivity profile = ProfileActivityTest.open();
        profile.findViewById(R.id.edit_profile).performClick();
        UpdateProfileActivity update = Robolectric.buildActivity(UpdateProfileActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        // The province stays empty here, so the wait is on the first name instead.
        StandIn.until(() -> field(update, R.id.fname).getEditText().length() > 0);
        assertEquals("", ((TextView) update.findViewById(R.id.province)).getText().toString());
    }

    @Test
    public void anEmptyFieldIsAskedForAndARefusalIsShown() throws IOException {
        String username = AccountFixtures.registered();
        ProfileActivity profile = ProfileActivityTest.open();
        profile.findViewById(R.id.edit_profile).performClick();
        UpdateProfileActivity update = edit(shadowOf(profile).getNextStartedActivity());
        // A baseline for checking that validation alone sends nothing.
        int calls = server.calls.size();
        field(update, R.id.lname).getEditText().setText("");
        update.findViewById(R.id.save).performClick();
        assertEquals("กรุณาระบุข้อมูลให้ครบถ้วน", ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        // The call count is unchanged, so the empty last name stopped the save before any request.
        assertEquals(calls, server.calls.size());

        field(update, R.id.lname).getEditText().setText("Srisuk");
        // Removing the member makes the server refuse the otherwise valid save.
        server.members.remove(username);
        update.findViewById(R.id.save).performClick();
        StandIn.until(() -> "Please log in".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the screen stays open.
        assertFalse(update.isFinishing());
    }
}
