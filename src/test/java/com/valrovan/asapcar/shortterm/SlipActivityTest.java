/*
 * Checks the receipt slip that the paid bill opens. It compares the slip's amounts for a seeded
 * booking and for one made through the app's own screens, and it saves the slip as a picture with
 * and without the storage permission. open() builds SlipActivity from ShortTermTripFixtures.paid()
 * and waits until the slip has a size.
 */
package com.valrovan.asapcar.shortterm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrovan.asapcar.R;
import com.valrovan.asapcar.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

/** The receipt slip, shown and saved. */
@RunWith(RobolectricTestRunner.class)
public class SlipActivityTest {

    /** Opens the slip of the booking as the paid bill does when no tax invoice is wanted. */
    private static SlipActivity open(int id) throws IOException {
        SlipActivity slip = Robolectric.buildActivity(SlipActivity.class, ShortTermTripFixtures.paid(SlipActivity.class, id)).setup().get();
        // A height above zero means the slip layout has been measured, so the reads below and the
        // saved picture work on a laid-out view.
        StandIn.until(() -> slip.findViewById(R.id.layout_slip).getHeight() > 0);
        return slip;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aBookingMadeInTheAppShowsItsAmountsOnTheSlip() throws IOException {
        BookingDetailShortTermActivity detail = ShortTermTripFixtures.newBooking();
        // The booking is saved through the server after verifyOTP, so the test waits for it;
        // newBooking() cleared the map, so the single key is that booking's id.
        StandIn.until(() -> StandIn.server().bookings.size() == 1);
        SlipActivity slip = open(StandIn.server().bookings.keySet().iterator().next());
        // The slip for that booking must show the same delivery, subtotal and total texts as the
        // booking detail that made it.
        for (int id : new int[]{R.id.cost_delivery_value, R.id.cost_sub_total_value, R.id.cost_total_value}) {
            assertEquals(text(detail, id), text(slip, id));
        }
    }

    @Test
    public void theSlipShowsTheTripsAmountsAndIsSavedAsAPicture() throws IOException {
        SlipActivity slip = open(ShortTermTripFixtures.booking("F"));
        assertTrue(text(slip, R.id.tv_ref_detail).startsWith("ST"));
        assertEquals("Honda City", text(slip, R.id.carName));
        // From the seeded trip, 1200 a day for 2 days gives 2,400.00, and adding 300 for delivery
        // and the options of 100 and 50 gives the 2,850.00 subtotal; 199.50 on top of that gives
        // 3,049.50, not the stored totalPrice of 3103.
        assertEquals("1,200 x 2 Days", text(slip, R.id.rent_day));
        assertEquals("2,400.00฿", text(slip, R.id.cost_rent_value));
        assertEquals(2, ((ViewGroup) slip.findViewById(R.id.option_dynamic_layout)).getChildCount());
        assertEquals("300.00฿", text(slip, R.id.cost_delivery_value));
        assertEquals("2,850.00฿", text(slip, R.id.cost_sub_total_value));
        assertEquals("199.50฿", text(slip, R.id.vat_value));
        assertEquals("3,049.50฿", text(slip, R.id.cost_total_value));

        // Granted before the tap, so save writes the picture at once instead of asking for
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        slip.findViewById(R.id.save).performClick();

        assertEquals("Save Image to Gallery", ShadowToast.getTextOfLatestToast());
        // The picture is expected as the only file in an ASAP folder under the public Pictures
        // directory, and it must not be empty; the slip then finishes.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ASAP").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        assertTrue(slip.isFinishing());
    }

    @Test
    public void aRefusedStoragePermissionLeavesTheSlipOpen() throws IOException {
        SlipActivity slip = open(ShortTermTripFixtures.booking("F"));
        slip.findViewById(R.id.save).performClick();
        // Without the grant, the tap asks for permission with request code 33.
        assertEquals(33, shadowOf(slip).getLastRequestedPermission().requestCode);

        // The denial is passed back by hand with that same code, and the slip must stay open.
        slip.onRequestPermissionsResult(33, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(slip.isFinishing());
    }
}
