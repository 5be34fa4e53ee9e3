/*
 * Robolectric test of CheckDamageCarActivity's rules before a trip starts. Next is refused until
 * the perfect-condition box is ticked, and a side tapped as damaged blocks it as well. Once the
 * side is back to perfect and the box is ticked, the screen returns an ImageDamage with no damage
 * and an empty remark.
 */
package com.valrovan.asapcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.valrovan.asapcar.model.ImageDamage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import standin.StandInServer;

/** The damage check's rules (the check itself, sent with start-trip: MapsActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class CheckDamageCarActivityTest {
    /**
     * The test reads the recorded get-pic-damaged-car request from this server.
     */
    private final StandInServer server = StandIn.server();

    @Test
    public void anUndamagedCarMustBeTickedPerfectAndADamagedSideNeedsARemark() throws IOException {
        Asap.getInstance().setlanguageApp("EN");
        StandIn.logIn(StandIn.member(10));
        CheckDamageCarActivity damage = Robolectric.buildActivity(CheckDamageCarActivity.class, new Intent()).setup().get();
        // The test waits until the photos have been requested and the progress layout is hidden,
        // so that later taps reach the loaded screen.
        StandIn.until(() -> server.last("get-pic-damaged-car") != null && !damage.findViewById(R.id.progress_layout).isShown());

        damage.findViewById(R.id.next_to_start_trip).performClick();
        assertEquals("Please choose The car is in perfect condition", ShadowToast.getTextOfLatestToast());
        assertFalse(damage.isFinishing());

        // A side shows its photo and state; a tap marks it damaged.
        Tappable.assertTappable(damage.findViewById(R.id.card_item_left));
        assertEquals("Perfect", ((TextView) damage.findViewById(R.id.dm_left_title)).getText().toString());
        damage.findViewById(R.id.card_item_left).performClick();
        assertEquals("Damaged", ((TextView) damage.findViewById(R.id.dm_left_title)).getText().toString());
        // With the left side damaged and no remark given, next is refused and the screen stays
        // open.
        damage.findViewById(R.id.next_to_start_trip).performClick();
        assertFalse(damage.isFinishing());

        // A second tap turns the side back to Perfect. scb is then ticked, and next finishes with
        // the result.
        damage.findViewById(R.id.card_item_left).performClick();
        Tappable.press(damage.findViewById(R.id.scb));
        Tappable.press(damage.findViewById(R.id.next_to_start_trip));
        ImageDamage perfect = (ImageDamage) shadowOf(damage).getResultIntent().getSerializableExtra(CheckDamageCarActivity.EXTRA_CAR_DMG);
        // N is the left side's flag for no damage, and the remark stays empty because none was
        // entered.
        assertEquals("N", perfect.isLeftHaveDmg());
        assertEquals("", perfect.getRemark());
    }
}
