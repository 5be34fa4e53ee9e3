// Stand-in for the app's mobile API server: the short-term rental paths after booking (short-term/: status, driver licence, end-of-trip bill, tax invoice, slip).
package standin;

import static standin.StandInServer.answer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class ShortTermTrip {

    /** The states a booking moves through: booked, car on its way, car arrived, driver licence to verify, bill to pay; F once paid. */
    private static final String STATES = "NSAVW";
    private static final String[] STATE_NAMES = {"Booking received", "The car is on its way", "The car has arrived",
            "Verify your driver licence", "Waiting for payment"};

    private ShortTermTrip() {
    }

    static void routes(final StandInServer s) {
        s.route("short-term/save-tax-invoice-confirm", form -> {
            JsonObject booking = booking(s, form, "tripId");
            if (booking == null) return answer(false, "NotFound_Transaction", null);
            booking.addProperty("taxInvoiceConfirm", form.get("flagConfirm"));
            return answer(true, "", null);
        });
        s.route("short-term/save-trip-tax-invoice", form -> {
            JsonObject booking = booking(s, form, "transactionId");
            if (booking == null) return answer(false, "NotFound_Transaction", null);
            JsonObject invoice = new JsonObject();
            for (String field : new String[]{"companyName", "branchName", "taxRef", "address1", "address2", "address3", "postCode", "taxTypeId"}) {
                invoice.addProperty(field, form.get(field));
            }
            booking.add("taxInvoice", invoice);
            return answer(true, "The tax invoice is saved", null);
        });
        // A look at the booking of type 1 (the booking made, the home and the waiting screen's 10 s refresh) is the
        // stand-in's clock: after each, the booking moves one state on, from V (licence to verify) only once the licence is in.
        s.route("short-term/get-trip-information", form -> {
            JsonObject booking = booking(s, form, "transactionId");
            if (booking == null) return answer(false, "NotFound_Transaction", null);
            JsonObject info = booking.deepCopy();
            int state = STATES.indexOf(booking.get("status").getAsString());
            info.addProperty("statusName", state < 0 ? "Finished" : STATE_NAMES[state]);
            info.add("slipRentDay", booking.get("pricePerDay"));
            info.add("slipNumberOfDay", booking.get("numberOfDay"));
            info.add("slipAmountDeliveryAll", booking.get("amountDelivery"));
            JsonArray data = new JsonArray();
            data.add(info);
            if ("1".equals(form.get("type")) && state >= 0 && state < STATES.length() - 1 && (state != 3 || booking.has("licence3"))) {
                booking.addProperty("status", String.valueOf(STATES.charAt(state + 1)));
                if (state == 0) {
                    for (Map.Entry<String, JsonElement> e : s.reference.getAsJsonObject("shortTermDriver").entrySet()) booking.add(e.getKey(), e.getValue());
                }
            }
            return answer(true, "", data);
        });
        s.route("short-term/upload-driver-license", form -> {
            JsonObject booking = booking(s, form, "tripId");
            if (booking == null || !"V".equals(booking.get("status").getAsString())) return answer(false, "There is no booking to verify", null);
            booking.addProperty("licence" + form.get("saveFileType"), form.get("pathName"));
            return answer(true, "", null);
        });
        s.route("short-term/get-trip-option-info", form -> {
            JsonObject booking = booking(s, form, "transactionId");
            if (booking == null) return answer(false, "NotFound_Transaction", null);
            // The booking's option lines, priced per day as the booking priced them; the discount (option 5) once, taken off.
            JsonArray lines = new JsonArray();
            int days = booking.get("numberOfDay").getAsInt();
            for (JsonElement e : booking.getAsJsonArray("options")) {
                JsonObject option = e.getAsJsonObject();
                boolean discount = "5".equals(option.get("optionId").getAsString());
                double price = option.get("priceNoVat").getAsDouble();
                JsonObject line = new JsonObject();
                line.add("line", option.get("line"));
                line.add("id", option.get("optionId"));
                line.add("descript1", option.get("description"));
                line.addProperty("pricePerDay", price);
                line.addProperty("numberOfDay", days);
                line.addProperty("totalPrice", discount ? -Math.abs(price) : price * option.get("qty").getAsInt() * days);
                line.addProperty("type", discount ? "EXPRESS" : "DAY");
                lines.add(line);
            }
            return answer(true, "", lines);
        });
        // The end-of-trip bill takes money: the billing stand-in answers unpaid unless set to paid; paid, the booking keeps the card.
        s.route("short-term/commit-payment", form -> {
            JsonObject booking = booking(s, form, "transactionId");
            if (booking == null || !"W".equals(booking.get("status").getAsString())) return answer(false, "There is no bill to pay", null);
            JsonObject card = null;
            for (JsonElement e : s.member(form).getAsJsonArray("cards")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(form.get("creditCardId"))) card = e.getAsJsonObject();
            }
            if (card == null) return answer(false, "Please select a credit card", null);
            if (!s.paid) return answer(false, "The payment was not made", null);
            booking.addProperty("status", "F");
            booking.add("creditCardNo", card.get("number"));
            return answer(true, "Payment successful", null);
        });
    }

    /** The member's booking whose id the form carries under the key given, or null. */
    private static JsonObject booking(StandInServer s, Map<String, String> form, String key) {
        JsonObject member = s.member(form);
        JsonObject booking = member == null ? null : s.bookings.get(Integer.parseInt(form.get(key)));
        return booking == null || !booking.get("username").equals(member.getAsJsonObject("user").get("username")) ? null : booking;
    }
}
