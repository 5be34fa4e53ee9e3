// Stand-in for the app's mobile API server: the short-term rental booking paths (short-term/: search, cars, options, OTP, booking, status).
//
// A booking in s.bookings, by transaction id, is written at commit-save-transaction; ShortTermTrip reads it. Its fields
// (named as STTripDetail names them where it has them; numbers as the app sent them, as text):
//   transactionId, tripRefNo ("ST" + id), username, memberName
//   status              "N" when made (then S, A, V, W as the trip goes on, see IStatusCarShortTerm; F once the end-of-trip bill is paid), statusName
//   carId, carName, carImage, carRegNo, numberPeople, numberBag, gear, numberCC: the car
//   carLocationId, carLocationName, carLocationLat, carLocationLng: the branch the car leaves from
//   startLocationId, startLocationName, startLat, startLng, returnLocationId, returnLocationName, returnLat, returnLng
//   pickupDatetime, returnDatetime: "dd/MM/yyyy HH:mm"
//   numberOfDay, pricePerDay, amountOption, amountDelivery, amount (before VAT), taxPercent, amountTax, totalPrice (with VAT)
//   note, promotionCode, shortCarProCDPId, memberCreditCardId, creditCardNo (the card the booking is paid with)
//   payNow              "Y" paid at booking (commit takes the money), "N" paid at pick-up
//   options             [{line, optionId, description, priceNoVat, qty}]; a discount is the line with optionId 5
package standin;

import static standin.StandInServer.answer;
import static standin.StandInServer.find;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class ShortTerm {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm");

    private ShortTerm() {
    }

    static void routes(final StandInServer s) {
        // Bookings saved and not yet committed, by transaction id.
        final Map<Integer, JsonObject> drafts = new LinkedHashMap<>();
        s.route("short-term/get-location-list", form -> {
            String type = form.getOrDefault("locationType", "");
            JsonArray locations = new JsonArray();
            for (JsonElement e : s.reference.getAsJsonArray("shortTermLocations")) {
                if (type.isEmpty() || type.equals(e.getAsJsonObject().get("type").getAsString())) locations.add(e);
            }
            return answer(true, "", locations);
        });
        s.route("short-term/get-save-point-list", form -> answer(true, "",
                s.member(form) == null ? new JsonArray() : s.reference.get("shortTermSavePoints")));
        s.route("short-term/check-promotion-code", form -> {
            JsonObject promotion = promotion(s, form.get("promotionCode"));
            if (promotion == null) return answer(false, "This promotion code can't be used", null);
            JsonArray data = new JsonArray();
            data.add(promotion);
            return answer(true, "", data);
        });
        s.route("short-term/check-before-get-car-list", form -> {
            String refusal = refusal(s, form);
            if (refusal != null) return answer(false, refusal, null);
            JsonArray data = new JsonArray();
            data.add(new JsonObject());
            return answer(true, "", data);
        });
        s.route("short-term/get-car-list", form -> {
            String refusal = refusal(s, form);
            return refusal != null ? answer(false, refusal, null) : answer(true, "", cars(s, form));
        });
        s.route("short-term/get-option", form -> s.member(form) == null ? answer(false, "Please log in", null)
                : answer(true, "", s.reference.get("shortTermOptions")));
        s.route("short-term/send-sms-otp", form -> {
            JsonObject member = s.member(form);
            if (member == null) return answer(false, "Please log in", null);
            member.addProperty("shortTermOtp", String.format("%06d", s.nextId() % 1000000));
            return answer(true, "OTP sent by SMS", null);
        });
        s.route("short-term/save-transaction", form -> {
            JsonObject member = s.member(form);
            if (member == null) return answer(false, "Please log in", null);
            if (!member.has("shortTermOtp") || !member.get("shortTermOtp").getAsString().equals(form.get("otp"))) {
                return answer(false, "The OTP is incorrect", null);
            }
            JsonObject card = find(member.getAsJsonArray("cards"), "id", form.get("creditId"));
            if (card == null) return answer(false, "Please choose a credit card", null);
            JsonObject car = find(s.reference.getAsJsonArray("shortTermCars"), "id", form.get("carId"));
            if (car == null || booked(s, car, date(form.get("startDatetime")), date(form.get("returnDatetime")))) {
                return answer(false, "This car is not free at these times", null);
            }
            member.remove("shortTermOtp");
            JsonObject user = member.getAsJsonObject("user");
            int id = s.nextId();
            JsonObject booking = new JsonObject();
            booking.addProperty("transactionId", id);
            booking.addProperty("tripRefNo", "ST" + id);
            booking.add("username", user.get("username"));
            booking.addProperty("memberName", (user.get("firstName").getAsString() + " " + user.get("lastName").getAsString()).trim());
            booking.addProperty("status", "N");
            booking.addProperty("statusName", "Booked");
            String[][] fromCar = {{"carId", "id"}, {"carName", "name"}, {"carImage", "image"}, {"carRegNo", "carRegNo"},
                    {"numberPeople", "numberOfPeople"}, {"numberBag", "numberOfBag"}, {"gear", "carGear"}, {"numberCC", "carCC"},
                    {"carLocationId", "carLocationId"}, {"carLocationName", "carLocationName"}, {"carLocationLat", "lat"}, {"carLocationLng", "lng"}};
            for (String[] key : fromCar) booking.add(key[0], car.get(key[1]));
            String[][] fromForm = {{"startLocationId"}, {"startLocationName"}, {"startLat"}, {"startLng"}, {"returnLocationId"},
                    {"returnLocationName"}, {"returnLat"}, {"returnLng"}, {"pickupDatetime", "startDatetime"}, {"returnDatetime"},
                    {"numberOfDay", "rentDay"}, {"pricePerDay", "priceRentPerDay"}, {"amountOption"}, {"amountDelivery"}, {"amount"},
                    {"taxPercent"}, {"amountTax"}, {"totalPrice", "amountPlusVat"}, {"note"}, {"promotionCode"}, {"shortCarProCDPId"},
                    {"memberCreditCardId", "creditId"}, {"payNow"}};
            for (String[] key : fromForm) booking.addProperty(key[0], form.getOrDefault(key[key.length - 1], ""));
            booking.add("creditCardNo", card.get("number"));
            booking.add("options", new JsonArray());
            drafts.put(id, booking);
            JsonObject saved = answer(true, "The booking is saved", null);
            saved.addProperty("transactionId", id);
            return saved;
        });
        s.route("short-term/save-option", form -> {
            JsonObject booking = drafts.get(Integer.valueOf(form.get("transactionId")));
            if (booking == null) return answer(false, "No such booking", null);
            JsonObject option = new JsonObject();
            for (String key : new String[]{"line", "optionId", "description", "priceNoVat", "qty"}) option.addProperty(key, form.get(key));
            booking.getAsJsonArray("options").add(option);
            return answer(true, "", null);
        });
        // Paid now, the booking takes its money here: the billing stand-in answers unpaid unless set to paid.
        s.route("short-term/commit-save-transaction", form -> {
            Integer id = Integer.valueOf(form.get("transactionId"));
            JsonObject booking = drafts.get(id);
            if (booking == null) return answer(false, "No such booking", null);
            if ("Y".equals(booking.get("payNow").getAsString()) && !s.paid) return answer(false, "The payment was not made", null);
            s.bookings.put(id, drafts.remove(id));
            return answer(true, "The booking is made", null);
        });
        s.route("short-term/get-trip-status-by-member", form -> {
            JsonObject member = s.member(form);
            if (member == null) return answer(false, "Please log in", null);
            JsonObject last = null;
            for (JsonObject booking : s.bookings.values()) {
                if (booking.get("username").equals(member.getAsJsonObject("user").get("username"))) last = booking;
            }
            if (last == null) return answer(false, "No booking", null);
            JsonObject status = new JsonObject();
            status.add("transactionId", last.get("transactionId"));
            status.add("status", last.get("status"));
            JsonArray data = new JsonArray();
            data.add(status);
            return answer(true, "", data);
        });
    }

    private static JsonObject promotion(StandInServer s, String code) {
        JsonObject promotions = s.reference.getAsJsonObject("shortTermPromotions");
        return code == null || !promotions.has(code.toUpperCase()) ? null : promotions.getAsJsonObject(code.toUpperCase());
    }

    private static LocalDateTime date(String text) {
        try {
            return LocalDateTime.parse(text, DATE);
        } catch (DateTimeParseException | NullPointerException e) {
            return null;
        }
    }

    /** Why the search can't be served, or null. */
    private static String refusal(StandInServer s, Map<String, String> form) {
        LocalDateTime pickup = date(form.get("pickupDatetime"));
        LocalDateTime back = date(form.get("returnDatetime"));
        if (pickup == null || back == null) return "Please choose the pick-up and return times";
        if (pickup.isBefore(LocalDateTime.now().minusMinutes(1))) return "The pick-up time has passed";
        if (!back.isAfter(pickup)) return "The return time must be after the pick-up time";
        String code = form.getOrDefault("promotionCode", "");
        if (!code.isEmpty() && promotion(s, code) == null) return "This promotion code can't be used";
        return cars(s, form).size() == 0 ? "No car is free at these times" : null;
    }

    /** The cars free between the pick-up and the return, priced for the days, the delivery and the promotion. */
    private static JsonArray cars(StandInServer s, Map<String, String> form) {
        LocalDateTime pickup = date(form.get("pickupDatetime"));
        LocalDateTime back = date(form.get("returnDatetime"));
        long days = Math.max(1, (Duration.between(pickup, back).toMinutes() + 1439) / 1440);
        JsonObject promotion = promotion(s, form.get("promotionCode"));
        JsonObject member = s.member(form);
        JsonObject card = null;
        if (member != null) card = find(member.getAsJsonArray("cards"), "isDefault", "Y");
        JsonArray cars = new JsonArray();
        for (JsonElement e : s.reference.getAsJsonArray("shortTermCars")) {
            JsonObject car = e.getAsJsonObject().deepCopy();
            if (booked(s, car, pickup, back)) continue;
            double km = distance(Double.parseDouble(form.get("pickupLat")), Double.parseDouble(form.get("pickupLng")),
                    car.get("lat").getAsDouble(), car.get("lng").getAsDouble());
            long delivery = Math.round(km) * s.reference.get("shortTermDeliveryPerKm").getAsLong();
            car.addProperty("numberOfDay", String.valueOf(days));
            car.addProperty("totalPrice", String.valueOf(car.get("pricePerDate").getAsLong() * days));
            car.addProperty("totalPricePayNow", String.valueOf(car.get("pricePerDayPayNow").getAsLong() * days));
            car.addProperty("deliveryKm", String.format(Locale.ROOT, "%.1f", km));
            car.addProperty("deliveryPrice", String.valueOf(delivery));
            car.addProperty("isShowImageDelivery", delivery > 0);
            if (promotion != null) {
                car.addProperty("discountOptionId", 5);
                car.add("discountDesc", promotion.get("description"));
                car.addProperty("discountPrice", promotion.get("discountPerDay").getAsLong() * days);
                car.addProperty("discountPricePayNow", promotion.get("discountPerDay").getAsLong() * days);
                car.addProperty("discountQty", 1);
                car.add("shortCarProCDPId", promotion.get("shortCarProCDPId"));
            }
            if (card != null) {
                car.add("cardId", card.get("id"));
                car.add("cardNo", card.get("number"));
            }
            cars.add(car);
        }
        return cars;
    }

    /** Whether a booking not yet ended holds the car for a part of the times. */
    private static boolean booked(StandInServer s, JsonObject car, LocalDateTime pickup, LocalDateTime back) {
        for (JsonObject booking : s.bookings.values()) {
            if (car.get("id").equals(booking.get("carId"))
                    && Arrays.asList("N", "S", "A", "V", "W").contains(booking.get("status").getAsString())
                    && (pickup == null || back == null || (pickup.isBefore(date(booking.get("returnDatetime").getAsString()))
                    && date(booking.get("pickupDatetime").getAsString()).isBefore(back)))) return true;
        }
        return false;
    }

    /** Kilometres between two points, on a sphere. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

}
