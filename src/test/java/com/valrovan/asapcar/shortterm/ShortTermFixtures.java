package com.valrovan.asapcar.shortterm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.Tappable;
import com.valrovan.asapcar.StandIn;
import com.valrovan.asapcar.model.User;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/** Walks the short-term screens as a member does, from the home that the menus open. */
final class ShortTermFixtures {

    private static final String PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";

    private ShortTermFixtures() {
    }

    /** A new member of group 10 with one saved card (id 7, "**** 4242"), logged in; its user name. */
    static String member() throws IOException {
        Asap.getInstance().setlanguageApp("EN");
        String username = StandIn.member(10);
        User user = StandIn.logIn(username);
        Asap.getInstance().setCurrentMemberGroup(user.getMemberGroups().get(0));
        return username;
    }

    /** The home, opened as NewFirstPageActivity and the member main menu open it. */
    static ShortTermActivity home() {
        return Robolectric.buildActivity(ShortTermActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShortTermActivity.class)).setup().get();
    }

    /** The row at the position, laid out. */
    static View row(RecyclerView list, int position) {
        StandIn.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The next Intent the activity started, the home's requests for the location permission left out; null when none. */
    static Intent next(Activity caller) {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        while (intent != null && PERMISSIONS.equals(intent.getAction())) intent = shadowOf(caller).getNextStartedActivity();
        return intent;
    }

    /** The screen the caller started next, built from the Intent it sent. */
    static <T extends Activity> T started(Activity caller, Class<T> type) {
        Intent[] intent = new Intent[1];
        StandIn.until(() -> (intent[0] = next(caller)) != null);
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    /** Hands the screen's result back to the caller that started it. */
    static void answer(Activity caller, Activity screen) {
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Picks the listed short-term place at the row (1 station, 2 airport, 3 branch) for the field. */
    static void place(ShortTermActivity home, int field, int row) {
        home.findViewById(field).performClick();
        SearchShortTermLocationActivity search = started(home, SearchShortTermLocationActivity.class);
        row(search.findViewById(R.id.rv_list_places), row).findViewById(R.id.frameItem).performClick();
        answer(home, search);
    }

    /** Picks a day from today and an hour in the date dialog the home opens from the view. */
    static void date(ShortTermActivity home, int view, int day, int hour) {
        home.findViewById(view).performClick();
        View dialog = ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView();
        for (int[] wheel : new int[][]{{R.id.numberPickerDate, day}, {R.id.numberPickerHH, hour}, {R.id.numberPickerMM, 0}}) {
            NumberPicker picker = dialog.findViewById(wheel[0]);
            picker.setValue(wheel[1]);
            shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 0, wheel[1]);
        }
        Tappable.assertTappable(dialog.findViewById(R.id.frameClose));
        Tappable.assertTappable(dialog.findViewById(R.id.tvShowDate));
        Tappable.press(dialog.findViewById(R.id.btnBook));
    }

    /** Branch to the station, from tomorrow 10:00 for the days given, with the promotion code. */
    static void search(ShortTermActivity home, int days, String promotionCode) {
        place(home, R.id.tvPickup, 3);
        place(home, R.id.tvReturn, 1);
        date(home, R.id.picker_date, 1, 10);
        date(home, R.id.return_date, 1 + days, 10);
        ((android.widget.EditText) home.findViewById(R.id.promo_code)).setText(promotionCode);
        home.findViewById(R.id.btnNext).performClick();
    }

    /** The car list the search opens. */
    static SelectCarShortTermActivity carList(ShortTermActivity home) {
        return started(home, SelectCarShortTermActivity.class);
    }

    /** Chooses the car at the row with its pay-now or pay-at-pick-up button and opens the booking the home starts. */
    static BookingDetailShortTermActivity book(ShortTermActivity home, int row, int payButton) {
        SelectCarShortTermActivity cars = carList(home);
        Tappable.press(row(cars.findViewById(R.id.rv_list_cars), row).findViewById(payButton));
        answer(home, cars);
        return started(home, BookingDetailShortTermActivity.class);
    }
}
