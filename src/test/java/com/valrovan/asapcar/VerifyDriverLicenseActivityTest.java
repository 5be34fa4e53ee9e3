/*
 * Exercises the driver-licence screen of a short-term booking in Robolectric against the StandIn
 * server. open() starts the screen and checks that it asks for the camera permission first.
 * photo() fills one slot with a camera result, and each test then taps upload and reads back what
 * the server received. The shared server's call log is cleared in device() before each test, so
 * server.last() sees only the current test's calls.
 */
package com.valrovan.asapcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.gun0912.tedpermission.TedPermissionActivity;
import com.gun0912.tedpermission.provider.TedPermissionProvider;
import com.valrovan.asapcar.newregister.UploadLicenseSuccessActiviy;
import com.valrovan.asapcar.shortterm.ShortTermTripFixtures;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import standin.StandInServer;

/** The driver licence verified for a short-term booking. */
@RunWith(RobolectricTestRunner.class)
public class VerifyDriverLicenseActivityTest {
    private final StandInServer server = StandIn.server();

    @Before
    public void device() {
        server.calls.clear();
        // Registers the permission library's content provider with Robolectric; the permission
        // request checked in open() goes through it.
        Robolectric.setupContentProvider(TedPermissionProvider.class);
        // Robolectric's MimeTypeMap starts with no mappings, so the code under test can only
        // resolve a ".jpg" name to image/jpeg once this entry is added.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
    }

    /** Opens the screen as the waiting screen's status button does for the booking; the camera permission is asked for at the start. */
    private static VerifyDriverLicenseActivity open(int id) {
        VerifyDriverLicenseActivity verify = Robolectric.buildActivity(VerifyDriverLicenseActivity.class,
                VerifyDriverLicenseActivity.createIntent(RuntimeEnvironment.getApplication(), id)).setup().get();
        // The permission screen starts asynchronously, so the helper waits for any started
        // activity before asserting which one it is. getNextStartedActivity consumes that
        // activity, so photo() sees the camera intent next.
        StandIn.until(() -> shadowOf(verify).peekNextStartedActivity() != null);
        assertEquals(TedPermissionActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
        return verify;
    }

    /** Takes the slot's photo: the camera app answers with a small picture. */
    private static void photo(VerifyDriverLicenseActivity verify, int slot) {
        Tappable.press(verify.findViewById(slot));
        Intent camera = shadowOf(verify).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // ACTION_IMAGE_CAPTURE returns its thumbnail in the "data" extra when no output file is
        // given. A 4x4 bitmap is enough to fill the slot.
        shadowOf(verify).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void threePhotosAreSentForTheTripThenTheSuccessScreen() throws IOException {
        int id = ShortTermTripFixtures.booking("V");
        VerifyDriverLicenseActivity verify = open(id);
        photo(verify, R.id.image1);
        photo(verify, R.id.image2);
        photo(verify, R.id.image3);
        verify.findViewById(R.id.bt_upload).performClick();
        // The uploads finish off the main thread; the test takes the success screen being started
        // as the sign that they are done.
        StandIn.until(() -> shadowOf(verify).peekNextStartedActivity() != null);

        StandInServer.Call last = server.last("short-term/upload-driver-license");
        assertEquals(String.valueOf(id), last.form.get("tripId"));
        // The last upload call carries 3. The booking's licence3 must hold that call's pathName,
        // so the server stored the path against this trip.
        assertEquals("3", last.form.get("saveFileType"));
        assertEquals(last.form.get("pathName"), server.bookings.get(id).get("licence3").getAsString());
        Intent success = shadowOf(verify).getNextStartedActivity();
        assertEquals(UploadLicenseSuccessActiviy.class.getName(), success.getComponent().getClassName());
        // Returning RESULT_OK from the success screen makes the licence screen finish with
        // RESULT_OK for its own caller.
        shadowOf(verify).receiveResult(success, Activity.RESULT_OK, new Intent());
        assertTrue(verify.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
    }

    @Test
    public void theUploadWaitsForThreePhotosAndStopsWhenRefused() throws IOException {
        int id = ShortTermTripFixtures.booking("S");
        VerifyDriverLicenseActivity verify = open(id);
        photo(verify, R.id.image1);
        photo(verify, R.id.image2);
        verify.findViewById(R.id.bt_upload).performClick();
        // With only two slots filled, tapping upload must not send anything to the server.
        assertNull(server.last("upload-file"));

        photo(verify, R.id.image3);
        verify.findViewById(R.id.bt_upload).performClick();
        // For booking "S" the upload ends with the toast "error111" instead of the success screen.
        StandIn.until(() -> "error111".equals(ShadowToast.getTextOfLatestToast()));
        // The successful run's last call carries 3, but here the last call carries 1. No success
        // screen follows, and the licence screen stays open.
        assertEquals("1", server.last("short-term/upload-driver-license").form.get("saveFileType"));
        assertNull(shadowOf(verify).peekNextStartedActivity());
        assertFalse(verify.isFinishing());
    }
}
