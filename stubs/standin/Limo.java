// Stand-in for the app's mobile API server: the corporate limousine paths (limo/: booking, trip detail and update, cancel, history, slip, promotion).
package standin;

import static standin.StandInServer.answer;
import static standin.StandInServer.find;
import static standin.StandInServer.username;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

final class Limo {

    private static final String FORMAT = "dd/MM/yyyy HH:mm";

    private Limo() {
    }

    static void routes(final StandInServer s) {
        s.route("limo/get-promotion-today-limo", form -> s.reference.has("limoPromotion")
                ? answer(true, "", s.reference.get("limoPromotion")) : answer(false, "No promotion today", null));
        s.route("limo/get-save-location", form -> answer(true, "", s.reference.get("limoPlaces")));
        s.route("limo/get-car-list", form -> {
            if (s.member(form) == null) return answer(false, "Please log in", null);
            JsonArray cars = new JsonArray();
            for (JsonElement e : s.reference.getAsJsonArray("limoCars")) {
                if (e.getAsJsonObject().get("memberGroupId").getAsString().equals(form.get("memberGroupId"))) cars.add(e);
            }
            return cars.size() == 0 ? answer(false, "No car for this group", null) : answer(true, "", cars);
        });

        // A trip is a draft ("D") until it is confirmed with all its points; then it is open ("N"),
        // waiting for approval, and later finished ("F") or cancelled ("C").
        s.route("limo/save-trip-transaction", form -> {
            JsonObject member = s.member(form);
            if (member == null) return answer(false, "Please log in", null);
            if (car(s, form.get("carId")) == null) return answer(false, "Please choose a car", null);
            Date start = date(form.get("startDatetime"));
            Date end = date(form.get("endDatetime"));
            if (start == null || end == null || !end.after(start)) return answer(false, "The return time must be after the pickup time", null);
            JsonObject trip = new JsonObject();
            int id = s.nextId();
            trip.addProperty("id", id);
            trip.addProperty("username", username(member));
            trip.addProperty("kind", "LIMO");
            trip.addProperty("statusTrip", "D");
            for (String key : new String[]{"carId", "isDriverOnly", "startDatetime", "endDatetime", "note", "approveId", "numberPoint"}) {
                trip.addProperty(key, form.get(key));
            }
            trip.addProperty("createDatetime", now());
            trip.add("points", new JsonArray());
            s.limoTrips.put(id, trip);
            JsonObject saved = new JsonObject();
            saved.addProperty("limoTripId", id);
            JsonArray data = new JsonArray();
            data.add(saved);
            return answer(true, "The trip is saved", data);
        });
        s.route("limo/save-trip-transaction-point", form -> {
            JsonObject trip = trip(s, form);
            if (trip == null || !"D".equals(trip.get("statusTrip").getAsString())) return answer(false, "No trip to add the point to", null);
            if (form.getOrDefault("locationName", "").isEmpty()) return answer(false, "Please choose the place", null);
            JsonObject point = new JsonObject();
            for (String key : new String[]{"pointNumber", "locationId", "locationName", "lat", "lng"}) {
                point.addProperty(key, form.get(key));
            }
            trip.getAsJsonArray("points").add(point);
            return answer(true, "", null);
        });
        s.route("limo/confirm-trip-transaction", form -> {
            JsonObject trip = trip(s, form);
            if (trip == null || !"D".equals(trip.get("statusTrip").getAsString())
                    || !String.valueOf(trip.getAsJsonArray("points").size()).equals(trip.get("numberPoint").getAsString())) {
                return answer(false, "The trip can't be confirmed", null);
            }
            trip.addProperty("statusTrip", "N");
            trip.addProperty("status", "WAIT_APPROVE_CONFIRM");
            return answer(true, "The trip is booked", null);
        });
        s.route("limo/get-trip-history", form -> {
            JsonObject member = s.member(form);
            if (member == null) return answer(false, "Please log in", null);
            JsonArray rows = new JsonArray();
            for (JsonObject trip : s.limoTrips.values()) {
                if (!"LIMO".equals(trip.get("kind").getAsString()) || "D".equals(trip.get("statusTrip").getAsString())
                        || !trip.get("username").equals(member.getAsJsonObject("user").get("username"))) continue;
                JsonObject row = new JsonObject();
                row.add("id", trip.get("id"));
                row.add("statusTrip", trip.get("statusTrip"));
                row.addProperty("statusName", statusName(trip));
                row.addProperty("startDatetime", trip.get("startDatetime").getAsString() + ":00");
                row.addProperty("endDatetime", trip.get("endDatetime").getAsString() + ":00");
                row.add("display", car(s, trip.get("carId").getAsString()).get("name"));
                row.add("note", trip.get("note"));
                rows.add(row);
            }
            return answer(true, "", rows);
        });
        // Shared with the public ride and the assistant: the trip as kept, and for a corporate trip its status name, car and driver.
        s.route("limo/get-trip-detail", form -> {
            JsonObject trip = trip(s, form);
            if (trip == null || "D".equals(trip.get("statusTrip").getAsString())) return answer(false, "No such trip", null);
            JsonObject detail = trip.deepCopy();
            detail.remove("username");
            detail.remove("points");
            if ("LIMO".equals(trip.get("kind").getAsString())) {
                JsonObject car = car(s, trip.get("carId").getAsString());
                detail.addProperty("statusName", statusName(trip));
                detail.add("carName", car.get("name"));
                detail.add("carImage", car.get("image"));
                for (String key : new String[]{"carRegNo", "driverName", "driverPhone", "driverImage", "driverRating"}) {
                    detail.add(key, car.get(key));
                }
            }
            JsonArray data = new JsonArray();
            data.add(detail);
            return answer(true, "", data);
        });
        // type 1: the passenger is picked up; type 2: the trip is over.
        s.route("limo/limo-trip-update", form -> {
            JsonObject trip = trip(s, form);
            String from = "1".equals(form.get("type")) ? "WAIT_PICKUP" : "2".equals(form.get("type")) ? "WAIT_FINISH" : "";
            if (trip == null || !trip.has("status") || !from.equals(trip.get("status").getAsString())) {
                return answer(false, "The trip can't be updated", null);
            }
            if ("WAIT_PICKUP".equals(from)) {
                trip.addProperty("status", "WAIT_FINISH");
                trip.addProperty("pickupDatetime", now());
            } else {
                trip.addProperty("status", "FINISH");
                trip.addProperty("statusTrip", "F");
                trip.addProperty("dropDatetime", now());
            }
            return answer(true, "", null);
        });
        // Shared with the public ride and the assistant: any trip of the member, by limoTripId, unless it is over.
        s.route("limo/cancel-trip-transaction", form -> {
            JsonObject trip = trip(s, form);
            if (trip == null || "F".equals(trip.get("statusTrip").getAsString()) || "C".equals(trip.get("statusTrip").getAsString())) {
                return answer(false, "The trip can't be cancelled", null);
            }
            trip.addProperty("statusTrip", "C");
            trip.addProperty("status", "CANCEL");
            trip.addProperty("statusName", "Cancelled");
            if (form.containsKey("cancelRemark")) trip.addProperty("cancelRemark", form.get("cancelRemark"));
            return answer(true, "The trip is cancelled", null);
        });
        s.route("limo/get-trip-slip", form -> {
            JsonObject trip = trip(s, form);
            if (trip == null || !"F".equals(trip.get("statusTrip").getAsString())) return answer(false, "The slip is ready once the trip is over", null);
            JsonObject member = s.member(form);
            JsonObject car = car(s, trip.get("carId").getAsString());
            JsonArray points = trip.getAsJsonArray("points");
            JsonObject pickup = point(points, "1");
            JsonObject drop = point(points, "2");
            JsonObject slip = new JsonObject();
            slip.add("id", trip.get("id"));
            slip.addProperty("tripRef", "LM" + trip.get("id").getAsString());
            slip.add("tripCreateDatetime", trip.get("createDatetime"));
            slip.add("carName", car.get("name"));
            slip.add("carRegNo", car.get("carRegNo"));
            slip.addProperty("isDriverOnly", "Y".equals(trip.get("isDriverOnly").getAsString()));
            slip.add("driverName", car.get("driverName"));
            slip.add("memberName", member.getAsJsonObject("user").get("firstName"));
            slip.add("startDatetime", trip.get("startDatetime"));
            slip.add("endDatetime", trip.get("endDatetime"));
            slip.add("pickupDatetime", trip.get("pickupDatetime"));
            slip.add("dropDatetime", trip.get("dropDatetime"));
            slip.add("pickupName", pickup.get("locationName"));
            slip.add("pickupLat", pickup.get("lat"));
            slip.add("pickupLng", pickup.get("lng"));
            slip.add("dropName", drop.get("locationName"));
            slip.add("dropLat", drop.get("lat"));
            slip.add("dropLng", drop.get("lng"));
            JsonArray data = new JsonArray();
            data.add(slip);
            return answer(true, "", data);
        });
    }

    /** The member's trip named by limoTripId, of any kind, or null. */
    private static JsonObject trip(StandInServer s, Map<String, String> form) {
        JsonObject member = s.member(form);
        if (member == null || form.get("limoTripId") == null) return null;
        JsonObject trip = s.limoTrips.get(Integer.valueOf(form.get("limoTripId")));
        return trip != null && trip.get("username").equals(member.getAsJsonObject("user").get("username")) ? trip : null;
    }

    /** A corporate car of reference "limoCars", with its driver, or null. */
    private static JsonObject car(StandInServer s, String id) {
        return find(s.reference.getAsJsonArray("limoCars"), "id", id);
    }

    private static JsonObject point(JsonArray points, String number) {
        JsonObject point = find(points, "pointNumber", number);
        return point == null ? new JsonObject() : point;
    }

    private static String statusName(JsonObject trip) {
        switch (trip.get("status").getAsString()) {
            case "WAIT_APPROVE_CONFIRM": return "Waiting for approval";
            case "WAIT_PICKUP": return "Waiting for pickup";
            case "WAIT_FINISH": return "On the way";
            case "FINISH": return "Finished";
            default: return "Cancelled";
        }
    }

    private static Date date(String text) {
        try {
            return text == null ? null : new SimpleDateFormat(FORMAT, Locale.ENGLISH).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String now() {
        return new SimpleDateFormat(FORMAT, Locale.ENGLISH).format(new Date());
    }
}
