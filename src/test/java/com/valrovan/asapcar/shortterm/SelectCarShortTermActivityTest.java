/*
 * Checks the car list that a short-term search opens. Each test searches from
 * ShortTermFixtures.home and takes the started SelectCarShortTermActivity from
 * ShortTermFixtures.carList. It then reads rows from its RecyclerView and the result the list
 * sets. A member's choice ends the list with RESULT_OK and a ListSTCarModel.Data. A guest's choice
 * first opens the login, and the list is reloaded with the member's token and group.
 */
package com.valrovan.asapcar.shortterm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.Tappable;
import com.valrovan.asapcar.StandIn;
import com.valrovan.asapcar.newregister.NewLoginActivity;
import com.valrovan.asapcar.shortterm.model.ListSTCarModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import standin.StandInServer;

/** A car is chosen from the list with its payment mode. */
@RunWith(RobolectricTestRunner.class)
public class SelectCarShortTermActivityTest {
    private final StandInServer server = StandIn.server();

    @Before
    public void noBookings() {
        // An active booking sends the home to its waiting screen instead of the search, as
        // ShortTermActivityTest shows, so every booking is removed first.
        server.bookings.clear();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aFreeCarIsChosenToBePaidAtPickUp() throws IOException {
        ShortTermFixtures.member();
        ShortTermActivity home = ShortTermFixtures.home();
        ShortTermFixtures.search(home, 2, "");
        SelectCarShortTermActivity cars = ShortTermFixtures.carList(home);
        RecyclerView list = cars.findViewById(R.id.rv_list_cars);

        // Row 1 shows the list price, the current price, the delivery charge and the distance,
        // each formatted by the list.
        View fortuner = ShortTermFixtures.row(list, 1);
        assertEquals("Toyota Fortuner", text(fortuner, R.id.text_title));
        assertEquals("฿2,500", text(fortuner, R.id.price));
        assertEquals("฿2,300", text(fortuner, R.id.price_now));
        assertEquals("฿480", text(fortuner, R.id.delivery_price));
        assertEquals("(23.7 km)", text(fortuner, R.id.km));
        // The Fortuner row hides pay-on-pick-up with INVISIBLE, so only row 0, the Honda City,
        // offers it.
        assertEquals(View.INVISIBLE, fortuner.findViewById(R.id.bt_pay_on_pick).getVisibility());
        Tappable.press(ShortTermFixtures.row(list, 0).findViewById(R.id.bt_pay_on_pick));

        // Choosing a car finishes the list with RESULT_OK and puts the car, flagged as paid at
        // pick-up, under CAR_KEY_RETURN_CAR.
        assertEquals(Activity.RESULT_OK, shadowOf(cars).getResultCode());
        ListSTCarModel.Data car = (ListSTCarModel.Data) shadowOf(cars).getResultIntent().getSerializableExtra("CAR_KEY_RETURN_CAR");
        assertEquals("Honda City", car.getName());
        assertTrue(car.isChoosePayOnPick());
    }

    @Test
    public void aGuestLogsInBeforeChoosingAndTheListReloadsForTheMember() throws IOException {
        // With no user and no group, the list is fetched as a guest.
        Asap.getInstance().setCurrentUser(null);
        Asap.getInstance().setCurrentMemberGroup(null);
        ShortTermActivity home = ShortTermFixtures.home();
        ShortTermFixtures.search(home, 2, "");
        SelectCarShortTermActivity cars = ShortTermFixtures.carList(home);
        Tappable.assertTappable(cars, R.id.frame_go_to_home);
        Tappable.press(ShortTermFixtures.row(cars.findViewById(R.id.rv_list_cars), 0).findViewById(R.id.bt_pay_now));
        // The guest's list was fetched with an empty token, and pressing pay now opens the login
        // instead of choosing.
        assertEquals("", server.last("short-term/get-car-list").form.get("token"));
        NewLoginActivity login = ShortTermFixtures.started(cars, NewLoginActivity.class);

        // Member 10 logs in through StandIn, and the login's RESULT_OK is passed to the list as if
        // the login screen had finished.
        String token = StandIn.logIn(StandIn.member(10)).getToken();
        shadowOf(cars).receiveResult(login.getIntent(), Activity.RESULT_OK, null);
        // The reload is detected by the newest get-car-list call carrying the new token. It also
        // carries the member's group id "10".
        StandIn.until(() -> token.equals(server.last("short-term/get-car-list").form.get("token")));
        assertEquals("10", server.last("short-term/get-car-list").form.get("memberGroupId"));
    }
}
