/*
 * Checks the place search that the short-term home opens for the pick-up or the return. Each test
 * taps a field on ShortTermFixtures.home, gets the started SearchShortTermLocationActivity and
 * waits on its RecyclerView as results arrive. It then reads the result intent and hands it back
 * to the home with ShortTermFixtures.answer. A station picked from the list returns at once. A
 * place found by text first goes through SearchByMapActivity, and the search returns what the map
 * sends back.
 */
package com.valrovan.asapcar.shortterm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.Tappable;
import com.valrovan.asapcar.StandIn;
import com.valrovan.asapcar.limousine.SearchByMap.view.SearchByMapActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** A pick-up or return place is searched among the stations and airports, by text or on the map. */
@RunWith(RobolectricTestRunner.class)
public class SearchShortTermLocationActivityTest {
    private final StandInServer server = StandIn.server();

    @Before
    public void guest() {
        // Each test runs as a guest in English, so the titles and place names compare against
        // English strings.
        Asap.getInstance().setCurrentUser(null);
        Asap.getInstance().setlanguageApp("EN");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aStationChosenFromTheListBecomesThePickUp() {
        ShortTermActivity home = ShortTermFixtures.home();
        Tappable.press(home.findViewById(R.id.tvPickup));
        SearchShortTermLocationActivity search = ShortTermFixtures.started(home, SearchShortTermLocationActivity.class);
        assertEquals(home.getString(R.string.pin_map_hint_pick_up), text(search, R.id.tvTitle));
        // These controls must respond to taps before any test relies on them.
        Tappable.assertTappable(search, R.id.iv_back, R.id.iv_map, R.id.frameAirport, R.id.frameCurrent);

        RecyclerView list = search.findViewById(R.id.rv_list_places);
        // The places the screen lists as it opens come first, or they would replace the stations.
        StandIn.until(() -> list.getAdapter().getItemCount() > 2);
        Tappable.press(search.findViewById(R.id.frameStation));
        // Waits for the location-list call with locationType "S" that the station tab sends, so
        // the next wait counts the stations and not the places listed at start.
        StandIn.until(() -> "S".equals(server.last("short-term/get-location-list").form.get("locationType")));
        // The station list has two rows, and index 1 is the one whose address is checked.
        StandIn.until(() -> list.getAdapter().getItemCount() == 2);
        View station = ShortTermFixtures.row(list, 1);
        assertEquals("Rama IV Rd, Pathum Wan, Bangkok", ((TextView) station.findViewById(R.id.tvAddress)).getText().toString());
        station.findViewById(R.id.frameItem).performClick();

        // The result carries the place id 31 as an int and the latitude as a string, in the extras
        // the home reads.
        Intent chosen = shadowOf(search).getResultIntent();
        assertEquals(31, chosen.getIntExtra("bundle_loc_id", 0));
        assertEquals("13.7393", chosen.getStringExtra("bundle_loc_lat"));
        // The home shows the name of the picked station in its pick-up field.
        ShortTermFixtures.answer(home, search);
        assertEquals("Hua Lamphong Station", text(home, R.id.tvPickup));
    }

    @Test
    public void aPlaceFoundByTextIsSetOnTheMapBeforeItBecomesTheReturn() {
        ShortTermActivity home = ShortTermFixtures.home();
        Tappable.press(home.findViewById(R.id.tvReturn));
        SearchShortTermLocationActivity search = ShortTermFixtures.started(home, SearchShortTermLocationActivity.class);
        RecyclerView list = search.findViewById(R.id.rv_list_places);
        // The places the screen lists as it opens come first, or they would replace the search's.
        StandIn.until(() -> list.getAdapter().getItemCount() > 2);
        // The search button opens the text field, and typing "central" then fills the list with
        // its two matches.
        search.findViewById(R.id.bt_search).performClick();
        ((EditText) search.findViewById(R.id.ed_search)).setText("central");
        StandIn.until(() -> list.getAdapter().getItemCount() == 2);
        ShortTermFixtures.row(list, 1).findViewById(R.id.frameItem).performClick();

        // Choosing a found place opens the map centred on it instead of returning, with its
        // latitude passed as "latkeyname".
        SearchByMapActivity map = ShortTermFixtures.started(search, SearchByMapActivity.class);
        assertEquals("13.7466", map.getIntent().getStringExtra("latkeyname"));
        // Stands in for the map's answer: the search passes the name and coordinates it receives
        // back to the home as its own result.
        shadowOf(search).receiveResult(map.getIntent(), Activity.RESULT_OK, new Intent().putExtra("bundle_loc_name", "Central World, Rama I Rd")
                .putExtra("bundle_loc_lat", "13.7466").putExtra("bundle_loc_lng", "100.5393"));
        ShortTermFixtures.answer(home, search);
        assertEquals("Central World, Rama I Rd", text(home, R.id.tvReturn));
    }
}
