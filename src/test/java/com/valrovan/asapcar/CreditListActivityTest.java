/*
 * Robolectric tests of CreditListActivity opened from a ReserveActivity set up the way the map
 * does. The member has two cards, the reservation first shows the default card, and then the
 * list's second row is tapped. When the server accepts, the default flag moves to card 8, the list
 * returns that card and the reservation shows its title. When the server refuses, a toast appears
 * and nothing changes.
 */
package com.valrovan.asapcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.model.LocationDetailDataModel;
import com.valrovan.asapcar.model.PackagePrice;
import com.valrovan.asapcar.model.PaymentItem;
import com.valrovan.asapcar.model.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import standin.StandInServer;

/** Choosing the default payment method for a reservation on the map. */
@RunWith(RobolectricTestRunner.class)
public class CreditListActivityTest {
    private final StandInServer server = StandIn.server();
    /**
     * The member's cards as JSON. The server sees changes made here, such as a removed entry, and
     * the tests see the isDefault values the server sets.
     */
    private JsonArray cards;
    private ReserveActivity reserve;
    /**
     * The Intent the reservation started for the list. It is reused both to build the list and to
     * hand the list's result back.
     */
    private Intent choose;

    /** A member with two cards opens the reservation as the map does, then its payment list. */
    @Before
    public void openTheList() throws IOException {
        Asap.getInstance().setisConnectInternet(true);
        Asap.getInstance().setlanguageApp("EN");
        String username = StandIn.member(10);
        cards = StandIn.secondCard(username);
        User user = StandIn.logIn(username);
        Asap.getInstance().setCurrentMemberGroup(user.getMemberGroups().get(0));
        // Package type E, the same value passed to getPackagePrice below.
        Asap.getInstance().setpackageType("E");

        CallApiService api = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        // The car and price are fetched from the API so that createIntent receives models for
        // location 3, as the map would pass them.
        LocationDetailDataModel car = api.getLocationDetail("3").execute().body().getData().get(0);
        PackagePrice pack = api.getPackagePrice(user.getToken(), 3, "103", 10, "E").execute().body().getData().get(0);
        reserve = Robolectric.buildActivity(ReserveActivity.class,
                ReserveActivity.createIntent(RuntimeEnvironment.getApplication(), car, pack, 3)).setup().get();
        // The reservation loads the payments itself. Waiting for **** 4242 ensures the default
        // card has loaded before layout3 is tapped.
        StandIn.until(() -> title(reserve).equals("**** 4242"));
        Tappable.press(reserve.findViewById(R.id.layout3));
        choose = shadowOf(reserve).getNextStartedActivity();
    }

    private static String title(ReserveActivity reserve) {
        return ((TextView) reserve.findViewById(R.id.title_credit)).getText().toString();
    }

    /** Taps the list's second row, the card that is not the default. */
    private CreditListActivity tapSecondCard() {
        CreditListActivity list = Robolectric.buildActivity(CreditListActivity.class, choose).setup().get();
        ListView listView = list.findViewById(R.id.list_view);
        // ListView rows exist only after populateItems, and row 1 is the card that is not the
        // default.
        shadowOf(listView).populateItems();
        Tappable.press(listView.getChildAt(1).findViewById(R.id.layout));
        return list;
    }

    @Test
    public void theChosenCardBecomesTheDefaultAndTheReservationShowsIt() {
        CreditListActivity list = tapSecondCard();
        StandIn.until(list::isFinishing);

        // Card 8 is sent as paymentId, and the server then sets isDefault to N on the first card
        // and Y on the second.
        assertEquals("8", server.last("set-default-payment").form.get("paymentId"));
        assertEquals("N", cards.get(0).getAsJsonObject().get("isDefault").getAsString());
        assertEquals("Y", cards.get(1).getAsJsonObject().get("isDefault").getAsString());
        Intent chosen = shadowOf(list).getResultIntent();
        assertEquals(Integer.valueOf(8), ((PaymentItem) chosen.getSerializableExtra(CreditListActivity.EXTRA_OBJ)).getId());
        // Handing the list's result code and Intent back to the reservation changes its title to
        // the chosen card, **** 5454.
        shadowOf(reserve).receiveResult(choose, shadowOf(list).getResultCode(), chosen);
        assertEquals("**** 5454", title(reserve));
    }

    @Test
    public void aChoiceTheServerRefusesLeavesTheListOpen() {
        // The card was removed elsewhere after the list was loaded.
        cards.remove(1);
        // With the second card gone from the server, setting it as default is refused with This
        // payment is not yours. The list stays open and the first card keeps isDefault Y.
        CreditListActivity list = tapSecondCard();
        StandIn.until(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("This payment is not yours", ShadowToast.getTextOfLatestToast());
        assertFalse(list.isFinishing());
        assertEquals("Y", cards.get(0).getAsJsonObject().get("isDefault").getAsString());
    }
}
