package com.valrovan.asapcar.shortterm;

import android.app.Dialog;
import android.content.Intent;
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

/** A short-term booking of a logged-in member, as the booking's own paths leave it in the stand-in. */
final class ShortTermTripFixtures {
    private static int lastId = 5000;

    private ShortTermTripFixtures() {
    }

    /** Logs a new member in and books a car for two days at the status given; returns the booking's id. */
    static int booking(String status) throws IOException {
        String username = StandIn.member(0);
        StandIn.logIn(username);
        JsonObject booking = new JsonObject();
        booking.addProperty("username", username);
        booking.addProperty("status", status);
        booking.addProperty("transactionId", ++lastId);
        booking.addProperty("tripRefNo", "ST" + lastId);
        booking.addProperty("memberName", "Malee");
        booking.addProperty("carName", "Honda City");
        booking.addProperty("carRegNo", "5GH 3456");
        booking.addProperty("pickupDatetime", "20/12/2026 09:00");
        booking.addProperty("returnDatetime", "22/12/2026 09:00");
        booking.addProperty("startLocationName", "Airport");
        booking.addProperty("returnLocationName", "City Hotel");
        booking.addProperty("pricePerDay", 1200);
        booking.addProperty("numberOfDay", 2);
        booking.addProperty("totalPrice", 2568);
        booking.addProperty("creditCardNo", "**** 4242");
        booking.addProperty("slipRentDay", 1200);
        booking.addProperty("slipNumberOfDay", 2);
        booking.addProperty("slipAmountDeliveryAll", 300);
        JsonArray options = new JsonArray();
        options.add(option("Child seat", 100, 2, "DAY"));
        options.add(option("Express return", 300, 1, "EXPRESS"));
        booking.add("options", options);
        StandIn.server().bookings.put(lastId, booking);
        return lastId;
    }

    private static JsonObject option(String name, double pricePerDay, int days, String type) {
        JsonObject option = new JsonObject();
        option.addProperty("descript1", name);
        option.addProperty("pricePerDay", pricePerDay);
        option.addProperty("numberOfDay", days);
        option.addProperty("totalPrice", pricePerDay * days);
        option.addProperty("type", type);
        return option;
    }

    /** The Intent the booking's screens send to the next one: the trip's status and its information. */
    static Intent intent(Class<?> screen, int id) throws IOException {
        STTripStatus.Data status = new Gson().fromJson("{\"transactionId\":" + id + ",\"status\":\""
                + StandIn.server().bookings.get(id).get("status").getAsString() + "\"}", STTripStatus.Data.class);
        STTripDetail.Data info = ApiControlBaseService.call().retrofit().create(CallApiService.class)
                .STGetTripInfo(Asap.getInstance().getCurrentUser().getToken(), id, 2).execute().body().getData().get(0);
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("STATUS_KEY_TRIP", status).putExtra("STATUS_KEY_TRIP_INFO", info);
    }

    /** The Intent the paid bill sends on: the trip's status, its information and its options. */
    static Intent paid(Class<?> screen, int id) throws IOException {
        return intent(screen, id).putExtra("STATUS_KEY_TRIP_OPTION", ApiControlBaseService.call().retrofit().create(CallApiService.class)
                .STGetTripOptionInfo(Asap.getInstance().getCurrentUser().getToken(), id, 3).execute().body());
    }

    /** Waits for the short-term dialog with the title given and taps its button (tvConfirm or tvCancel). */
    static void answer(String title, int button) {
        StandIn.until(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && title.equals(((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        });
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }
}
