// Stand-in for the app's mobile API server: the public ride and assistant paths (limo/public-*: guest token, booking steps, payment, history, promotion).
package standin;

import static standin.StandInServer.answer;
import static standin.StandInServer.find;
import static standin.StandInServer.username;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Public {
    private static final DateTimeFormatter APP_TIME = DateTimeFormatter.ofPattern("d MMM yy HH:mm", Locale.ENGLISH);
    private static final DateTimeFormatter SERVER_TIME = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");

    private Public() {
    }

    static void routes(final StandInServer s) {
        // Guests' first tokens, and the priced bookings (step 2) waiting for payment, by transaction id.
        final Set<String> guests = new HashSet<>();
        final Map<Integer, JsonObject> bookings = new HashMap<>();

        s.route("member-gen-first-token", form -> {
            if (form.getOrDefault("userId", "").isEmpty() || form.getOrDefault("password", "").isEmpty()) {
                return answer(false, "Unknown client", null);
            }
            String token = "F" + s.nextId();
            guests.add(token);
            JsonObject o = answer(true, "Success", null);
            o.addProperty("token", token);
            return o;
        });
        s.route("limo/get-public-promotion-today", form -> s.reference.has("promotion")
                ? answer(true, "", s.reference.get("promotion")) : answer(false, "No promotion today", null));
        s.route("limo/public-get-type", form -> answer(true, "", s.reference.get("publicTypes")));
        s.route("limo/public-transaction-step1", form -> {
            if (s.member(form) == null && !guests.contains(form.get("firstToken"))) return answer(false, "Please log in", null);
            if (form.getOrDefault("pickupName", "").isEmpty() || form.getOrDefault("destinationName", "").isEmpty()) {
                return answer(false, "Please choose the pick-up and the destination", null);
            }
            return answer(true, "", null);
        });
        s.route("limo/get-public-car-list", form -> s.member(form) == null && !guests.contains(form.get("firstToken"))
                ? answer(false, "Please log in", null) : answer(true, "", s.reference.get("publicCars")));
        s.route("limo/public-transaction-step2", form -> {
            if (s.member(form) == null && !guests.contains(form.get("firstToken"))) return answer(false, "Please log in", null);
            JsonObject car = find(s.reference.getAsJsonArray("publicCars"), "id", form.get("publicCarId"));
            if (car == null) return answer(false, "Please choose a car", null);
            JsonObject booking = new JsonObject();
            try {
                booking.addProperty("startDatetime", LocalDateTime.parse(form.get("pickupDatetime"), APP_TIME).format(SERVER_TIME));
                String back = form.getOrDefault("returnDatetime", "");
                booking.addProperty("endDatetime", back.isEmpty() ? "" : LocalDateTime.parse(back, APP_TIME).format(SERVER_TIME));
            } catch (DateTimeParseException e) {
                return answer(false, "Please choose the pick-up time", null);
            }
            String code = form.getOrDefault("promoCode", "").toUpperCase(Locale.ROOT);
            JsonObject codes = s.reference.getAsJsonObject("publicPromoCodes");
            double rental = car.get("farePrice").getAsDouble();
            double discount = codes.has(code) ? Math.min(rental, codes.get(code).getAsDouble()) : 0;
            int id = s.nextId();
            booking.addProperty("limoPublicTypeId", Integer.parseInt(form.get("limoPublicTypeId")));
            booking.add("carName", car.get("name"));
            booking.addProperty("note", form.get("pickupName") + " - " + form.get("destinationName"));
            bookings.put(id, booking);

            JsonObject data = s.reference.getAsJsonObject("publicPolicies").deepCopy();
            data.addProperty("transactionId", id);
            data.add("carName", car.get("name"));
            data.add("farePrice", car.get("farePrice"));
            data.add("freeDistance", car.get("freeDistance"));
            data.addProperty("rental", String.valueOf(rental));
            data.addProperty("discount", String.valueOf(discount));
            data.addProperty("total", String.valueOf(rental - discount));
            data.addProperty("promoCode", discount > 0 ? code : "");
            JsonArray list = new JsonArray();
            list.add(data);
            return answer(true, "", list);
        });
        s.route("limo/public-check-promoCode", form -> {
            JsonObject codes = s.reference.getAsJsonObject("publicPromoCodes");
            String code = form.getOrDefault("promoCode", "").toUpperCase(Locale.ROOT);
            if (!codes.has(code)) return answer(false, "This promo code can't be used", null);
            JsonObject discount = new JsonObject();
            discount.addProperty("discount", codes.get(code).getAsString());
            JsonArray list = new JsonArray();
            list.add(discount);
            return answer(true, "", list);
        });
        // Booking payment: the billing stand-in answers unpaid unless set to paid.
        s.route("limo/public-save-transaction", form -> {
            JsonObject member = s.member(form);
            if (member == null) return answer(false, "Please log in", null);
            JsonObject booking = bookings.get(Integer.parseInt(form.get("publicTransactionId")));
            if (booking == null) return answer(false, "The booking was not found", null);
            if (find(member.getAsJsonArray("cards"), "id", form.get("memberCreditCardId")) == null) return answer(false, "Please choose a card", null);
            if (!s.paid) return answer(false, "The payment was not made", null);
            bookings.values().remove(booking);
            int id = s.nextId();
            JsonObject trip = booking.deepCopy();
            trip.addProperty("id", id);
            trip.addProperty("username", username(member));
            trip.addProperty("kind", booking.get("limoPublicTypeId").getAsInt() == 0 ? "RIDE" : "ASSIS");
            trip.addProperty("statusTrip", "N");
            trip.addProperty("statusName", "Waiting for a driver");
            trip.add("display", booking.get("carName"));
            s.limoTrips.put(id, trip);
            JsonObject inserted = new JsonObject();
            inserted.addProperty("tripTransactionIdInsert", id);
            JsonArray list = new JsonArray();
            list.add(inserted);
            return answer(true, "Booking success", list);
        });
        s.route("limo/get-public-trip-history", form -> {
            JsonObject member = s.member(form);
            if (member == null) return answer(false, "Please log in", null);
            String username = username(member);
            JsonArray trips = new JsonArray();
            for (JsonObject trip : s.limoTrips.values()) {
                if (!trip.get("username").getAsString().equals(username) || "LIMO".equals(trip.get("kind").getAsString())
                        || !trip.get("limoPublicTypeId").getAsString().equals(form.get("typeId"))) continue;
                trips.add(trip);
            }
            return answer(true, "", trips);
        });
    }
}
