/*
 * Robolectric tests of the driver-licence upload started from the profile. One test registers a
 * member who is not yet approved, takes three photos and uploads them, then checks the
 * edit-profile request and the profile's licence row. The other test shows that an approved member
 * is stopped by a dialog, and that upload sends nothing while only one photo is taken.
 */
package com.valrovan.asapcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import standin.StandInServer;

/** Uploading the driver-licence photos from the profile. */
@RunWith(RobolectricTestRunner.class)
public class AddDriverLicenseActivityTest {
    /**
     * The tests read the recorded edit-profile request and the total call count from this server.
     */
    private final StandInServer server = StandIn.server();

    @Before
    public void language() {
        Asap.getInstance().setlanguageApp("EN");
    }

    @Test
    public void thePhotosAreUploadedAndTheProfileThenShowsTheLicence() throws IOException {
        AccountFixtures.registered();
        ProfileActivity profile = ProfileActivityTest.open();
        Tappable.press(profile.findViewById(R.id.add_driver_license));
        Intent intent = shadowOf(profile).getNextStartedActivity();
        // The default of true makes a missing extra fail the check, so the profile must really
        // pass false, meaning not registration mode.
        assertFalse(intent.getBooleanExtra(AddDriverLicenseActivity.EXTRA_REGISTER, true));
        AddDriverLicenseActivity licence = AccountFixtures.licenceScreen(intent);

        AccountFixtures.uploadPhotos(licence);
        StandIn.until(licence::isFinishing);

        // imageJsonList is a JSON array sent as a single form field. It holds three entries, one
        // per photo, and the first is named front driver.
        JsonArray images = JsonParser.parseString(server.last("edit-profile").form.get("imageJsonList")).getAsJsonArray();
        assertEquals(3, images.size());
        assertEquals("front driver", images.get(0).getAsJsonObject().get("name").getAsString());
        // A new profile screen is opened so that it loads the updated member. Its first licence
        // row shows the full name from the register form, Kanya Srisuk.
        LinearLayout licenceRow = ProfileActivityTest.open().findViewById(R.id.license_layout);
        assertEquals("Kanya Srisuk", ((TextView) licenceRow.getChildAt(0).findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void anApprovedMemberIsToldSoAndUploadWaitsForAllThreePhotos() throws IOException {
        // member(0) is already approved, so the profile shows a dialog instead of starting the
        // licence screen.
        StandIn.logIn(StandIn.member(0));
        ProfileActivity profile = ProfileActivityTest.open();
        Tappable.press(profile.findViewById(R.id.add_driver_license));
        assertEquals("ท่านได้ผ่านการอนุมัติเรียบร้อยแล้ว", ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        assertNull(shadowOf(profile).getNextStartedActivity());

        // A newly registered member who is not approved gets through to the licence screen.
        AccountFixtures.registered();
        profile = ProfileActivityTest.open();
        Tappable.press(profile.findViewById(R.id.add_driver_license));
        AddDriverLicenseActivity licence = AccountFixtures.licenceScreen(shadowOf(profile).getNextStartedActivity());
        Tappable.press(licence.findViewById(R.id.image1));
        shadowOf(licence).receiveResult(shadowOf(licence).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        // With only image1 taken, upload must neither call the server nor start the policy screen.
        // Comparing call counts before and after the click shows that nothing was sent.
        int calls = server.calls.size();
        licence.findViewById(R.id.bt_upload).performClick();
        assertEquals(calls, server.calls.size());
        assertNull(shadowOf(licence).getNextStartedActivity());
    }
}
