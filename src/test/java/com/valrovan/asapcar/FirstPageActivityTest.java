/*
 * Drives the corporate home screen under Robolectric for a member logged in with
 * StandIn.member(10), and checks which key point each menu tile sends to the version check and
 * where the tile leads. Setup registers one local receiver for the two actions the home can
 * broadcast, and appends every action it hears to the shared broadcasts list, so a test can assert
 * exactly which one fired and that nothing else did. open() builds the activity and returns only
 * after the menu config, which setup clears, has been filled again.
 */
package com.valrovan.asapcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valrovan.asapcar.limousine.showpinmap.view.ShowPinActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** The corporate home. */
@RunWith(RobolectricTestRunner.class)
public class FirstPageActivityTest {
    /**
     * Built once per test instance, before setup runs; server.last(path) gives the latest request
     * sent to that path, and the tests read its form fields.
     */
    private final StandInServer server = StandIn.server();
    private final List<String> broadcasts = new ArrayList<>();

    @Before
    public void corporateMember() throws IOException {
        Asap.getInstance().setlanguageApp("EN");
        // Nulled so that open() can tell the home has loaded its own menu config by seeing it
        // become non-null again.
        Asap.getInstance().setCurrentMenuConfig(null);
        StandIn.logIn(StandIn.member(10));
        // Only these two actions are recorded; a broadcast with any other action never reaches the
        // list.
        IntentFilter filter = new IntentFilter("OPEN_MAIN_MENU_USER");
        filter.addAction("FOR_CAR_SHARING_ONLY");
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        }, filter);
    }

    /** Opens the home as MainMenuUser's corporate login does. */
    private FirstPageActivity open() {
        FirstPageActivity home = Robolectric.buildActivity(FirstPageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FirstPageActivity.class)).setup().get();
        StandIn.until(() -> Asap.getInstance().getCurrentMenuConfig() != null);
        // Checked only after the config has arrived, so the profile image is judged on the fully
        // loaded screen.
        Tappable.assertTappable(home, R.id.profile_image);
        return home;
    }

    @Test
    public void theMenusOpenTheLimousineAndCarSharing() {
        FirstPageActivity home = open();
        assertEquals("Malee ", ((TextView) home.findViewById(R.id.name)).getText().toString());
        assertEquals("Y", Asap.getInstance().getCurrentMenuConfig().getBtCutEngine());

        // menu5 is the limousine tile: the version check goes out with key point LIMO_CORP and the
        // pin map opens. peekNextStartedActivity waits without consuming the intent, so the next
        // assertion can still take it.
        Tappable.press(home.findViewById(R.id.menu5));
        StandIn.until(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals("LIMO_CORP", server.last("check-version-all").form.get("keyPoint"));
        assertEquals(ShowPinActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // menu1 does not start a screen itself; the home finishes, and car sharing is reached
        // through the FOR_CAR_SHARING_ONLY broadcast, so the list must hold that one action alone.
        Tappable.press(home.findViewById(R.id.menu1));
        StandIn.until(home::isFinishing);
        assertEquals("ASAPGO_CORP", server.last("check-version-all").form.get("keyPoint"));
        StandIn.until(() -> !broadcasts.isEmpty());
        assertEquals(List.of("FOR_CAR_SHARING_ONLY"), broadcasts);
    }

    @Test
    public void homeGoesBackToTheMainMenu() {
        FirstPageActivity home = open();

        Tappable.press(home.findViewById(R.id.home));
        // Asserted straight after the press, without waiting, because the click itself finishes
        // the home; only the broadcast is awaited.
        assertTrue(home.isFinishing());
        StandIn.until(() -> !broadcasts.isEmpty());
        assertEquals(List.of("OPEN_MAIN_MENU_USER"), broadcasts);
    }
}
