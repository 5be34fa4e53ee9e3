// Stand-in for the app's mobile API server: the paths of the car-sharing jobs (log-in, promotion,
// locations and cars, packages, reservation, damage check, start and cancel of a trip).
package standin;

import static standin.StandInServer.answer;
import static standin.StandInServer.find;
import static standin.StandInServer.username;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CarSharing {

    private CarSharing() {
    }

    static void routes(final StandInServer s) {
        s.route("login2", form -> {
            JsonObject member = s.members.get(form.get("username"));
            if (member == null || !member.get("password").getAsString().equals(form.get("password"))) {
                return answer(false, "Username or password is incorrect", null);
            }
            member.getAsJsonObject("user").addProperty("showApprove", Trips.approverId(s, form.get("username")) == null ? "N" : "Y");
            return answer(true, "Success", member.get("user"));
        });
        s.route("save-language", form -> answer(true, "Success", null));
        s.route("get-promotion-today", form -> s.reference.has("promotion")
                ? answer(true, "", s.reference.get("promotion")) : answer(false, "No promotion today", null));

        s.route("get-location-car-rental", form -> {
            JsonArray locations = new JsonArray();
            for (JsonElement e : s.reference.getAsJsonArray("locations")) {
                JsonObject location = e.getAsJsonObject().deepCopy();
                if (!location.get("memberGroupId").getAsString().equals(form.get("memberGroupId"))) continue;
                int free = 0;
                for (JsonObject car : cars(s, location.get("Location_id").getAsInt())) {
                    if ("N".equals(car.get("Reserved").getAsString())) free++;
                }
                location.addProperty("Qty", String.valueOf(free));
                locations.add(location);
            }
            return answer(true, "", locations);
        });
        s.route("get-location-car-rental/detail/*", form -> {
            JsonArray cars = new JsonArray();
            for (JsonObject car : cars(s, Integer.parseInt(form.get("*")))) cars.add(car);
            return cars.size() == 0 ? answer(false, "No car at this location", null) : answer(true, "", cars);
        });
        s.route("get-package-price", form -> s.member(form) == null ? answer(false, "Please log in", null)
                : answer(true, "", s.reference.get("packages")));
        s.route("get-payment-list", form -> {
            JsonObject member = s.member(form);
            return member == null ? answer(false, "Please log in", null) : answer(true, "", member.get("cards"));
        });
        s.route("use-coupon-discount", form -> {
            JsonObject coupons = s.reference.getAsJsonObject("coupons");
            String code = form.get("couponCode");
            if (!coupons.has(code)) return answer(false, "This coupon can't be used", null);
            double total = Double.parseDouble(form.get("total"));
            double discount = Math.min(total, coupons.get(code).getAsDouble());
            JsonObject coupon = new JsonObject();
            coupon.addProperty("discount", String.format("%.0f", discount));
            coupon.addProperty("total", String.format("%.0f", total - discount));
            coupon.addProperty("totalRaw", String.valueOf(total - discount));
            return answer(true, "Coupon " + code + " used", coupon);
        });
        s.route("get-company-policy", form -> answer(true, "", s.reference.get("policy")));
        s.route("send-sms-otp", form -> {
            JsonObject member = s.member(form);
            if (member == null) return answer(false, "Please log in", null);
            member.addProperty("otp", String.format("%04d", s.nextId() % 10000));
            return answer(true, "OTP sent by SMS", null);
        });
        s.route("save-reservation", form -> save(s, form));
        s.route("get-trip", form -> s.member(form) != null && trip(s, form) != null
                ? answer(true, "", null) : answer(false, "No trip", null));
        s.route("get-trip-member", form -> {
            JsonObject trip = trip(s, form);
            if (trip == null) return answer(false, "No trip", null);
            JsonObject member = new JsonObject();
            member.add("tripId", trip.get("tripId"));
            member.add("status", trip.get("status"));
            member.addProperty("statusName", "R".equals(trip.get("status").getAsString()) ? "Reserved" : "Started");
            member.add("limitTimeStart", trip.get("limitTimeStart"));
            return answer(true, "", member);
        });
        s.route("get-trip-info", form -> {
            JsonObject trip = trip(s, form);
            if (trip == null || !trip.get("tripId").getAsString().equals(form.get("tripId"))) return answer(false, "NotFound_Transaction", null);
            return answer(true, "", tripInfo(s, trip));
        });
        // A trip started offline is started here, when the app sends it on reconnecting ("IsOffline" Y).
        s.route("get-trip-info-offline", form -> {
            JsonObject member = s.member(form);
            if (member == null) return answer(false, "Please log in", null);
            JsonObject trip = trip(s, form);
            JsonObject offline = new JsonObject();
            offline.add("username", member.getAsJsonObject("user").get("username"));
            offline.add("password", member.get("password"));
            offline.addProperty("tripStatus", "");
            if (trip == null) return answer(true, "", offline);
            if ("Y".equals(form.get("IsOffline")) && "R".equals(trip.get("status").getAsString())) {
                trip.addProperty("status", "S");
                trip.addProperty("startedAt", System.currentTimeMillis());
            }
            JsonObject info = tripInfo(s, trip);
            offline.add("tripStatus", trip.get("status"));
            offline.add("locationName", info.get("locationName"));
            offline.add("packageName", info.get("packageName"));
            offline.add("packagePrice", info.get("price"));
            offline.add("carRegno", info.get("carRegNo"));
            offline.add("carDescript", info.get("carModal"));
            offline.add("packagePriceAvgMin", info.get("packagePriceAvgMin"));
            offline.add("bluetoothWaittimeEngine", info.get("btWaitTime"));
            for (String key : new String[]{"bluetoothMac", "bluetoothName", "bluetoothKey", "bluetoothIV"}) offline.add(key, info.get(key));
            offline.add("bluetoothPassword", info.get("bluetoothAuthCode"));
            offline.add("asapTel", info.get("callCenterTel"));
            return answer(true, "", offline);
        });
        s.route("get-limit-start-trip", form -> answer(true, "Please start the trip before " + form.get("startTrip"), null));
        s.route("get-pic-damaged-car", form -> answer(true, "", s.reference.get("damagePictures")));
        s.route("start-trip", form -> {
            JsonObject trip = trip(s, form);
            if (trip == null || !trip.get("tripId").getAsString().equals(form.get("tripId")) || !"R".equals(trip.get("status").getAsString())) {
                return answer(false, "The trip can't be started", null);
            }
            trip.addProperty("status", "S");
            trip.addProperty("startedAt", System.currentTimeMillis());
            for (String side : new String[]{"damageFront", "damageBack", "damageRight", "damageLeft", "damageRemark"}) {
                trip.addProperty(side, form.get(side));
            }
            return answer(true, "The trip has started", null);
        });
        s.route("trip-cancel-app", form -> {
            JsonObject trip = trip(s, form);
            if (trip == null || !trip.get("tripId").getAsString().equals(form.get("tripId")) || !"R".equals(trip.get("status").getAsString())) {
                return answer(false, "The reservation can't be cancelled", null);
            }
            s.trips.values().remove(trip);
            return answer(true, "The reservation is cancelled", null);
        });
    }

    /** The member's trip, or null. */
    private static JsonObject trip(StandInServer s, Map<String, String> form) {
        JsonObject member = s.member(form);
        return member == null ? null : s.trips.get(username(member));
    }

    /** The cars at a location, each marked "Reserved" Y or N from the trips. */
    private static List<JsonObject> cars(StandInServer s, int locationId) {
        List<JsonObject> cars = new ArrayList<>();
        for (JsonElement e : s.reference.getAsJsonArray("cars")) {
            JsonObject car = e.getAsJsonObject().deepCopy();
            if (car.get("locationId").getAsInt() != locationId) continue;
            car.addProperty("Reserved", reserved(s, car.get("Car_Register_id").getAsString()) ? "Y" : "N");
            cars.add(car);
        }
        return cars;
    }

    private static boolean reserved(StandInServer s, String carRegId) {
        for (JsonObject trip : s.trips.values()) {
            if (trip.get("carRegId").getAsString().equals(carRegId)) return true;
        }
        return false;
    }


    /** A reservation takes the booking's payment: the billing stand-in answers unpaid unless set to paid. */
    private static JsonObject save(StandInServer s, Map<String, String> form) {
        JsonObject member = s.member(form);
        if (member == null) return answer(false, "Please log in", null);
        String username = username(member);
        JsonObject car = find(s.reference.getAsJsonArray("cars"), "Car_Register_id", form.get("carRegId"));
        if (s.trips.containsKey(username)) return answer(false, "You have a trip already", null);
        if (car == null || reserved(s, form.get("carRegId"))) return answer(false, "This car is not free", null);
        if (find(member.getAsJsonArray("cards"), "id", form.get("paymentId")) == null) return answer(false, "Please choose a payment", null);
        if (member.has("otp") && !member.get("otp").getAsString().equals(form.get("otpCode"))) return answer(false, "The OTP is incorrect", null);
        if (!s.paid) {
            JsonObject unpaid = answer(false, "The payment was not made", null);
            unpaid.addProperty("title", "Payment");
            return unpaid;
        }
        member.remove("otp");
        JsonObject trip = new JsonObject();
        trip.addProperty("tripId", s.nextId());
        trip.addProperty("status", "R");
        trip.addProperty("locationId", car.get("locationId").getAsInt());
        trip.addProperty("carRegId", form.get("carRegId"));
        trip.addProperty("packageId", form.get("packageId"));
        trip.addProperty("couponCode", form.get("couponCode"));
        trip.add("payment", find(member.getAsJsonArray("cards"), "id", form.get("paymentId")));
        trip.addProperty("limitTimeStart", java.time.LocalTime.now().plusMinutes(15).withNano(0).toString());
        s.trips.put(username, trip);
        return answer(true, "Reservation success", null);
    }

    /** The trip as the app shows it, with its car's key box (reference "keyBox"); a started trip's minutes count from its start, and those past the package are charged. */
    static JsonObject tripInfo(StandInServer s, JsonObject trip) {
        JsonObject car = find(s.reference.getAsJsonArray("cars"), "Car_Register_id", trip.get("carRegId").getAsString());
        JsonObject location = find(s.reference.getAsJsonArray("locations"), "Location_id", trip.get("locationId").getAsString());
        JsonObject pack = find(s.reference.getAsJsonArray("packages"), "packageId", trip.get("packageId").getAsString());
        JsonObject info = new JsonObject();
        info.addProperty("carRegId", trip.get("carRegId").getAsInt());
        info.add("carRegNo", car.get("Car_RegNo"));
        info.add("carModel", car.get("Car_Model"));
        info.addProperty("carModal", car.get("Car_name").getAsString() + " " + car.get("Car_Model").getAsString());
        info.addProperty("carLockstatus", trip.has("lock") ? trip.get("lock").getAsString() : "Y");
        info.add("carStatusName", car.get("Car_status_name"));
        info.add("fuelLevelPercent", car.get("Fuel_Level_Precent"));
        info.add("locationId", trip.get("locationId"));
        info.add("locationName", location.get("location_name"));
        info.add("packageName", pack == null ? null : pack.get("name"));
        info.add("limitTimeMinute", pack == null ? null : pack.get("limitTimeMinute"));
        info.add("limitKm", pack == null ? null : pack.get("limitKm"));
        info.add("price", pack == null ? null : pack.get("price"));
        info.addProperty("useKm", "0");
        long minutes = trip.has("startedAt") ? (System.currentTimeMillis() - trip.get("startedAt").getAsLong()) / 60000 : 0;
        info.addProperty("useTimeMinute", String.valueOf(minutes));
        info.addProperty("callCenterTel", s.reference.get("callCenterTel").getAsString());
        info.addProperty("lastUpdate", java.time.LocalTime.now().withNano(0).toString());
        info.addProperty("doorBtOnly", "N");
        info.addProperty("btWaitTime", "2");
        for (Map.Entry<String, JsonElement> e : car.getAsJsonObject("keyBox").entrySet()) info.add(e.getKey(), e.getValue());
        if (pack != null) {
            long overMinute = Math.max(0, minutes - pack.get("limitTimeMinute").getAsLong());
            double overBaht = overMinute * pack.get("overTimeBaht").getAsDouble();
            info.add("overTimeMinuteBaht", pack.get("overTimeBaht"));
            info.add("packagePriceAvgMin", pack.get("avgPricePerMin"));
            info.addProperty("overMinute", String.valueOf(overMinute));
            info.addProperty("overBaht", String.format("%.0f", overBaht));
            info.addProperty("total", String.format("%.0f", pack.get("price").getAsDouble() + overBaht));
        }
        return info;
    }
}
