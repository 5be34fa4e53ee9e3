/*
 * Opens the licence-upload success screen with an empty intent while the app language is TH, then
 * checks that the continue button shows the Thai icon and that pressing it finishes the screen
 * with RESULT_OK.
 */
package com.valrovan.asapcar.newregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageButton;

import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UploadLicenseSuccessActiviyTest {

    @Test
    public void showsContinueInTheAppLanguageAndReturnsOk() {
        Asap.getInstance().setlanguageApp("TH");
        // VerifyDriverLicenseActivity starts it with a plain Intent for a result
        Activity activity = Robolectric.buildActivity(UploadLicenseSuccessActiviy.class,
                new Intent()).setup().get();

        ImageButton btContinue = activity.findViewById(R.id.bt_continue);
        // getCreatedFromResId gives the drawable resource the button's image came from, so the
        // language is checked without comparing pixels.
        assertEquals(R.drawable.ico_continue_th, shadowOf(btContinue.getDrawable()).getCreatedFromResId());
        btContinue.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
