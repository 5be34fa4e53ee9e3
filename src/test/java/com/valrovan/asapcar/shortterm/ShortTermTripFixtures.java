/*
 * Seeds short-term bookings for the tests and rebuilds the Intents that the booking screens pass
 * to each other. booking() logs a new member in and puts a JSON booking with two options straight
 * into the bookings map of StandIn.server(). intent() and paid() then read that entry's status and
 * fetch the trip's information and options through CallApiService with the current user's token,
 * so a booking must exist first. newBooking() instead drives the app's own screens from the home
 * through the OTP check, and answer() taps a button in a dialog once a dialog with the given title
 * shows.
 */
package com.valrovan.asapcar.shortterm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.StandIn;
import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.shortterm.model.STTripDetail;
import com.valrovan.asapcar.shortterm.model.STTripStatus;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/** A short-term booking of a logged-in member, with the fields short-term/save-transaction writes (ShortTerm.java). */
public final class ShortTermTripFixtures {
    /**
     * Static and never reset, not even when newBooking() clears the bookings, so ids do not repeat
     * within a run; the first booking() gets 5001 and the reference ST5001.
     */
    private static int lastId = 5000;

    private ShortTermTripFixtures() {
    }

    /** Logs a new member in and books a car for two days at the status given; returns the booking's id. */
    public static int booking(String status) throws IOException {
        // Uses member 0, unlike ShortTermFixtures.member(), which asks for group 10; the member is
        // logged in before the booking is stored, and intent() and paid() later send the current
        // user's token.
        String username = StandIn.member(0);
        StandIn.logIn(username);
        JsonObject booking = new JsonObject();
        booking.addProperty("username", username);
        booking.addProperty("status", status);
        // Pre-increment: lastId is raised once, and that same value serves as the transactionId,
        // the ST reference and the map key that booking() returns.
        booking.addProperty("transactionId", ++lastId);
        booking.addProperty("tripRefNo", "ST" + lastId);
        booking.addProperty("memberName", "Malee");
        booking.addProperty("carId", "51");
        booking.addProperty("carName", "Honda City");
        booking.addProperty("carRegNo", "5GH 3456");
        booking.addProperty("carLocationLat", "13.69");
        booking.addProperty("carLocationLng", "100.75");
        booking.addProperty("pickupDatetime", "20/12/2030 09:00");
        booking.addProperty("returnDatetime", "22/12/2030 09:00");
        booking.addProperty("startLocationName", "Airport");
        booking.addProperty("returnLocationName", "City Hotel");
        // Two days at 1200 a day, 300 for delivery and options of 100 and 50 without VAT;
        // SlipActivityTest checks the totals derived from these, while
        // WaitingCarShortTermActivityTest expects totalPrice as the shown price.
        booking.addProperty("numberOfDay", "2");
        booking.addProperty("pricePerDay", "1200");
        booking.addProperty("amountDelivery", "300");
        booking.addProperty("totalPrice", "3103");
        booking.addProperty("creditCardNo", "**** 4242");
        JsonArray options = new JsonArray();
        options.add(option("1", "2", "Child seat", "100"));
        options.add(option("2", "5", "Discount", "50"));
        booking.add("options", options);
        // Stored under the id, so a test can remove it to make the next server call for this
        // booking fail.
        StandIn.server().bookings.put(lastId, booking);
        return lastId;
    }

    /**
     * One option line with quantity 1; the two options added above are why the slip test expects
     * two child views in its option layout.
     */
    private static JsonObject option(String line, String optionId, String description, String priceNoVat) {
        JsonObject option = new JsonObject();
        option.addProperty("line", line);
        option.addProperty("optionId", optionId);
        option.addProperty("description", description);
        option.addProperty("priceNoVat", priceNoVat);
        option.addProperty("qty", "1");
        return option;
    }

    /** The Intent the booking's screens send to the next one: the trip's status and its information, as they fetch it. */
    static Intent intent(Class<?> screen, int id) throws IOException {
        // Built with Gson from a JSON string rather than fetched, and it carries only the id and
        // the stored status; with no booking under the id, get(id) returns null and the chained
        // call throws NullPointerException.
        STTripStatus.Data status = new Gson().fromJson("{\"transactionId\":" + id + ",\"status\":\""
                + StandIn.server().bookings.get(id).get("status").getAsString() + "\"}", STTripStatus.Data.class);
        // Fetches the trip information with the argument 1 and keeps the first element of the
        // answer's data list.
        STTripDetail.Data info = ApiControlBaseService.call().retrofit().create(CallApiService.class)
                .STGetTripInfo(Asap.getInstance().getCurrentUser().getToken(), id, 1).execute().body().getData().get(0);
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("STATUS_KEY_TRIP", status).putExtra("STATUS_KEY_TRIP_INFO", info);
    }

    /** The Intent the paid bill sends on: the trip's status, its information and its options. */
    static Intent paid(Class<?> screen, int id) throws IOException {
        // intent() runs first, so all three requests use the same id and token; the whole body of
        // the option request, made with the argument 3, becomes the third extra.
        return intent(screen, id).putExtra("STATUS_KEY_TRIP_OPTION", ApiControlBaseService.call().retrofit().create(CallApiService.class)
                .STGetTripOptionInfo(Asap.getInstance().getCurrentUser().getToken(), id, 3).execute().body());
    }

    /** Books the first car for two days, paid at pick-up, through the booking's own screens, up to the tax-invoice question. */
    static BookingDetailShortTermActivity newBooking() throws IOException {
        // Cleared so that the booking these screens save is the only entry, which SlipActivityTest
        // relies on when it waits for a size of 1.
        StandIn.server().bookings.clear();
        JsonObject member = StandIn.server().members.get(ShortTermFixtures.member());
        ShortTermActivity home = ShortTermFixtures.home();
        ShortTermFixtures.search(home, 2, "");
        // Row 0 is the first car, booked with the pay-at-pick-up button.
        BookingDetailShortTermActivity detail = ShortTermFixtures.book(home, 0, R.id.bt_pay_on_pick);
        detail.findViewById(R.id.booking).performClick();
        // Tapping booking starts another screen; peek leaves its Intent queued, and the next line
        // takes it off the queue and answers it with RESULT_OK and an empty Intent.
        StandIn.until(() -> shadowOf(detail).peekNextStartedActivity() != null);
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        // The OTP is read from the member's JSON entry on the server once it is there and the pin
        // field is on screen; it is typed in before verifyOTP is tapped.
        StandIn.until(() -> member.has("shortTermOtp") && detail.findViewById(R.id.pin).isShown());
        ((EditText) detail.findViewById(R.id.pin)).setText(member.get("shortTermOtp").getAsString());
        detail.findViewById(R.id.verifyOTP).performClick();
        return detail;
    }

    /** Waits for the short-term dialog with the title given and taps its button (tvConfirm or tvCancel). */
    static void answer(String title, int button) {
        // Checks the latest dialog: it must be showing and its tvTitle must match exactly, so an
        // older dialog with another title does not end the wait.
        StandIn.until(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && title.equals(((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        });
        // Reads the latest dialog again instead of keeping the one seen in the wait; the button id
        // must exist in that dialog.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }
}
