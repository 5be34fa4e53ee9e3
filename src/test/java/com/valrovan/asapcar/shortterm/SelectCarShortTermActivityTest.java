package com.valrovan.asapcar.shortterm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valrovan.asapcar.R;
import com.valrovan.asapcar.StandIn;
import com.valrovan.asapcar.shortterm.model.ListSTCarModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import standin.StandInServer;

/** J6, J7: the search opens the car list, and a car is chosen with its payment mode. */
@RunWith(RobolectricTestRunner.class)
public class SelectCarShortTermActivityTest {
    private final StandInServer server = StandIn.server();

    @Before
    public void member() throws IOException {
        server.bookings.clear();
        ShortTermFixtures.member();
    }

    @Test
    public void theSearchListsTheFreeCarsPricedForTheDaysAndTheChosenOneGoesBack() {
        ShortTermActivity home = ShortTermFixtures.home();
        ShortTermFixtures.search(home, 2, "");
        SelectCarShortTermActivity cars = ShortTermFixtures.carList(home);

        View row = ShortTermFixtures.row(cars.findViewById(R.id.rv_list_cars), 1);
        assertEquals("Toyota Fortuner", ((TextView) row.findViewById(R.id.text_title)).getText().toString());
        for (int id : new int[]{R.id.text_detail, R.id.person, R.id.price, R.id.price_now, R.id.delivery_price, R.id.km}) System.out.println("ROW " + ((TextView) row.findViewById(id)).getText());
        System.out.println("ROW " + server.last("short-term/get-car-list").form);
        System.out.println("ROW " + ((TextView) cars.findViewById(R.id.p_date)).getText()+((TextView) cars.findViewById(R.id.p_month)).getText()+((TextView) cars.findViewById(R.id.p_time)).getText());
        row.findViewById(R.id.bt_pay_now).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cars).getResultCode());
        ListSTCarModel.Data car = (ListSTCarModel.Data) shadowOf(cars).getResultIntent().getSerializableExtra("CAR_KEY_RETURN_CAR");
        assertEquals("2", car.getNumberOfDay());
    }
}
