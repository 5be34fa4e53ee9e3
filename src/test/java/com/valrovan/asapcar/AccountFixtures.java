package com.valrovan.asapcar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;

import com.valrovan.asapcar.api.ApiControlBaseService;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.gun0912.tedpermission.provider.TedPermissionProvider;
import com.valrovan.asapcar.api.CallApiService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

/** Account test helpers: a member registered through the app's own register call, and the licence photos. */
final class AccountFixtures {
    private static int members;

    private AccountFixtures() {
    }

    /** A member registered with the full form (not yet approved), logged in through the app's own call, the login saved. */
    static String registered() throws IOException {
        String username = "registered" + (++members) + "@mail.test";
        CallApiService api = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        api.postRegister("Kanya", "Srisuk", "05/03/1990", "1 Silom Rd", "", 10, "10500", username, username,
                "secret1", "0891234567", "", null).execute();
        StandIn.logIn(username);
        Asap.getInstance().setUserName(RuntimeEnvironment.getApplication(), username);
        Asap.getInstance().setPW(RuntimeEnvironment.getApplication(), "secret1");
        return username;
    }

    /** The licence screen opened with the caller's Intent, past the permission prompt it opens (Robolectric creates no content providers). */
    static AddDriverLicenseActivity licenceScreen(Intent intent) {
        Robolectric.setupContentProvider(TedPermissionProvider.class);
        AddDriverLicenseActivity licence = Robolectric.buildActivity(AddDriverLicenseActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TedPermissionActivity.class.getName(), shadowOf(licence).getNextStartedActivity().getComponent().getClassName());
        return licence;
    }

    /** Takes the three photos with the camera, taps upload and accepts the policy it opens. */
    static void uploadPhotos(AddDriverLicenseActivity licence) {
        for (int image : new int[]{R.id.image1, R.id.image2, R.id.image3}) {
            Tappable.press(licence.findViewById(image));
            Intent camera = shadowOf(licence).getNextStartedActivity();
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
            shadowOf(licence).receiveResult(camera, Activity.RESULT_OK,
                    new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        }
        licence.findViewById(R.id.bt_upload).performClick();
        StandIn.until(() -> shadowOf(licence).peekNextStartedActivity() != null);
        Intent policy = shadowOf(licence).getNextStartedActivity();
        assertEquals(PolicyActivity.class.getName(), policy.getComponent().getClassName());
        shadowOf(licence).receiveResult(policy, Activity.RESULT_OK, new Intent());
    }
}
