// Stand-in for the app's mobile API server: the car-sharing trip paths after the reservation (approvals, control of the car, finish, slip, tax invoice, history).
package standin;

import static standin.StandInServer.answer;
import static standin.StandInServer.username;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class Trips {

    private Trips() {
    }

    static void routes(final StandInServer s) {
        // Approvals that members asked for (car sharing after save-reservation, limousine after its booking):
        // {"username", "approveId", "note", "typeSystem", "tripId", "destinationLocationId", "destinationRemark", ...form}.
        final List<JsonObject> approvals = new ArrayList<>();
        // Finished car-sharing trips, for their slip and the history: {"username", "finishedAt", TripResult and TripHistory fields}.
        final List<JsonObject> finished = new ArrayList<>();
        s.route("get-trip-approve-list", form -> {
            JsonArray approvers = approvers(s, form.get("memberGroupId"));
            return approvers.size() == 0 ? answer(false, "No approver for this group", null) : answer(true, "", approvers);
        });
        s.route("get-default-trip-approve", form -> {
            JsonObject member = s.member(form);
            if (member == null) return answer(false, "Please log in", null);
            String group = form.get("memberGroupId");
            if (group == null) {
                JsonArray groups = member.getAsJsonObject("user").getAsJsonArray("memberGroupList");
                group = groups.size() == 0 ? "" : groups.get(0).getAsJsonObject().get("id").getAsString();
            }
            JsonArray approvers = approvers(s, group);
            if (approvers.size() == 0) return answer(false, "No approver for this group", null);
            // The member's group form asks for a list; the token-only form for one approver.
            if (form.containsKey("type")) {
                JsonArray first = new JsonArray();
                first.add(approvers.get(0));
                return answer(true, "", first);
            }
            return answer(true, "", approvers.get(0));
        });
        s.route("save-trip-approve", form -> {
            JsonObject member = s.member(form);
            if (member == null) return answer(false, "Please log in", null);
            String username = username(member);
            JsonObject approval = new JsonObject();
            form.forEach(approval::addProperty);
            approval.remove("token");
            approval.addProperty("username", username);
            if (!form.containsKey("typeSystem")) {
                JsonObject trip = s.trips.get(username);
                if (trip == null) return answer(false, "No trip to approve", null);
                JsonObject info = CarSharing.tripInfo(s, trip);
                approval.addProperty("typeSystem", "CARSHARING");
                approval.add("tripId", trip.get("tripId"));
                approval.add("packageName", info.get("packageName"));
                approval.addProperty("car", info.get("carModal").getAsString() + " " + info.get("carRegNo").getAsString());
                approval.add("approveBefore", trip.get("limitTimeStart"));
            } else {
                approval.addProperty("tripId", form.get("limoTripTransactionId"));
                JsonObject limo = s.limoTrips.get(Integer.valueOf(form.get("limoTripTransactionId")));
                if (limo != null) {
                    approval.add("pickupDatetime", limo.get("startDatetime"));
                    approval.add("dropoffDatetime", limo.get("endDatetime"));
                    for (JsonElement e : limo.getAsJsonArray("points")) {
                        approval.add("1".equals(e.getAsJsonObject().get("pointNumber").getAsString()) ? "pickup" : "dropOff", e.getAsJsonObject().get("locationName"));
                    }
                }
            }
            approval.addProperty("remark", form.get("note"));
            approval.addProperty("destination", "0".equals(form.get("destinationLocationId")) ? form.get("destinationRemark")
                    : locationName(s, form.get("destinationLocationId")));
            approval.addProperty("statusApprove", "W");
            approvals.add(approval);
            return answer(true, "The trip is sent for approval", null);
        });
        // The approvals sent to the approver (reference "approvers") whose member calls, less the rejected ones.
        s.route("get-approver-list", form -> {
            JsonObject member = s.member(form);
            Integer id = member == null ? null : approverId(s, username(member));
            if (id == null) return answer(false, "You are not an approver", null);
            JsonArray list = new JsonArray();
            for (JsonObject approval : approvals) {
                if (approval.get("approveId").getAsString().equals(id.toString())
                        && !"N".equals(approval.get("statusApprove").getAsString())) list.add(approval);
            }
            return answer(true, "", list);
        });
        // type 1 approves, 2 cancels the approval, 3 rejects; an approved limousine trip waits for its pick-up, a rejected one is cancelled,
        // as a rejected car-sharing reservation is (as trip-cancel-app cancels it: the trip is gone and its car free).
        s.route("approver-command", form -> {
            JsonObject member = s.member(form);
            Integer id = member == null ? null : approverId(s, username(member));
            for (JsonObject approval : approvals) {
                if (id == null || !approval.get("approveId").getAsString().equals(id.toString())
                        || !approval.get("tripId").getAsString().equals(form.get("tripId"))
                        || !approval.get("typeSystem").getAsString().equals(form.get("typeSystem"))) continue;
                String state = new String[]{"", "Y", "C", "N"}[Integer.parseInt(form.get("type"))];
                approval.addProperty("statusApprove", state);
                approval.addProperty("approveUpdate", LocalDateTime.now().format(DATE));
                JsonObject limo = "LIMO".equals(form.get("typeSystem")) ? s.limoTrips.get(Integer.valueOf(form.get("tripId"))) : null;
                if (limo != null) {
                    limo.addProperty("status", "Y".equals(state) ? "WAIT_PICKUP" : "N".equals(state) ? "CANCEL" : "WAIT_APPROVE_CONFIRM");
                    if ("N".equals(state)) limo.addProperty("statusTrip", "C");
                }
                if ("N".equals(state) && "CARSHARING".equals(form.get("typeSystem"))) {
                    s.trips.values().removeIf(trip -> trip.get("tripId").getAsString().equals(form.get("tripId")) && "R".equals(trip.get("status").getAsString()));
                }
                return answer(true, "Done", null);
            }
            return answer(false, "No such trip waits for your approval", null);
        });

        // The car of the running trip: its doors and its engine.
        for (final String command : new String[]{"door-lock", "door-unlock", "cut-engine", "uncut-engine"}) {
            s.route("set-cmd-" + command, form -> {
                JsonObject member = s.member(form);
                JsonObject trip = member == null ? null : s.trips.get(username(member));
                if (trip == null || !"S".equals(trip.get("status").getAsString())) return answer(false, "No trip is running", null);
                if (command.startsWith("door")) trip.addProperty("lock", command.equals("door-lock") ? "Y" : "N");
                else trip.addProperty("engine", command.equals("cut-engine") ? "cut" : "on");
                return answer(true, "Done", null);
            });
        }
        // Finishing takes the trip's payment: the billing stand-in answers unpaid unless set to paid.
        s.route("finish-trip", form -> {
            JsonObject member = s.member(form);
            if (member == null) return answer(false, "Please log in", null);
            JsonObject trip = s.trips.get(username(member));
            if (trip == null || !"S".equals(trip.get("status").getAsString()) || !trip.get("tripId").getAsString().equals(form.get("tripId"))) {
                return answer(false, "No trip is running", null);
            }
            if (!s.paid) return answer(false, "The payment was not made", null);
            JsonObject info = CarSharing.tripInfo(s, trip);
            JsonObject user = member.getAsJsonObject("user");
            JsonObject card = trip.getAsJsonObject("payment");
            LocalDateTime now = LocalDateTime.now();
            JsonObject done = new JsonObject();
            done.addProperty("username", username(member));
            done.addProperty("finishedAt", now.toString());
            done.add("id", trip.get("tripId"));
            done.addProperty("refNo", "CS" + trip.get("tripId").getAsString());
            done.addProperty("createDate", now.format(DATE));
            done.addProperty("finishDate", now.format(DATE));
            done.addProperty("memberName", (user.get("firstName").getAsString() + " " + user.get("lastName").getAsString()).trim());
            done.add("carRegNo", info.get("carRegNo"));
            done.add("carDescript", info.get("carModal"));
            done.add("locationName", info.get("locationName"));
            done.add("packageName", info.get("packageName"));
            done.add("packageBaht", info.get("price"));
            done.addProperty("tripKm", String.valueOf((int) Double.parseDouble(form.get("carKm"))));
            done.add("tripMinute", info.get("useTimeMinute"));
            done.addProperty("overKm", "0");
            done.add("overMinute", info.get("overMinute"));
            done.add("finishOverBaht", info.get("overBaht"));
            done.add("totalBaht", info.get("total"));
            done.add("tripBaht", info.get("total"));
            done.addProperty("paymentType", card.get("type").getAsInt() == 1 ? "Credit Card" : "Company");
            done.add("creditCardNo", card.get("number"));
            done.addProperty("isCancel", "N");
            done.addProperty("ratingPoint", form.get("ratingPoint"));
            done.addProperty("ratingRemark", form.get("ratingRemark"));
            // The member's default tax invoice (Payments keeps them on the member as "taxInvoices"), offered after the trip.
            done.addProperty("isDefault", "N");
            for (JsonElement e : member.has("taxInvoices") ? member.getAsJsonArray("taxInvoices") : new JsonArray()) {
                JsonObject tax = e.getAsJsonObject();
                if (!"Y".equals(tax.get("isDefault").getAsString())) continue;
                done.addProperty("isDefault", "Y");
                done.add("taxCompany", tax.get("companyName"));
                done.add("taxBranchName", tax.get("branchName"));
                done.add("taxNo", tax.get("taxNo"));
                done.add("taxAddress1", tax.get("address1"));
                done.add("taxAddress2", tax.get("address2"));
                done.add("taxAddress3", tax.get("address3"));
            }
            s.trips.remove(username(member));
            finished.add(done);
            return answer(true, "The trip is finished", null);
        });
        s.route("get-trip-display-result", form -> {
            JsonObject done = finished(s, finished, form);
            if (done == null) return answer(false, "No finished trip", null);
            JsonArray slip = new JsonArray();
            slip.add(done);
            return answer(true, "", slip);
        });
        s.route("save-trip-tax-invoice", form -> {
            JsonObject done = finished(s, finished, form);
            if (done == null || !"Y".equals(done.get("isDefault").getAsString())) return answer(false, "Please add a tax invoice address", null);
            done.addProperty("taxInvoice", "Y");
            return answer(true, "The tax invoice will be sent", null);
        });
        s.route("get-trip-history", form -> {
            JsonObject member = s.member(form);
            if (member == null) return answer(false, "Please log in", null);
            JsonArray list = new JsonArray();
            for (JsonObject done : finished) {
                if (done.get("username").getAsString().equals(username(member))
                        && done.get("finishedAt").getAsString().startsWith(form.get("year") + "-" + form.get("month"))) list.add(done);
            }
            return answer(true, "", list);
        });
    }

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm");

    /** The member's finished trip with the form's tripId, or null. */
    private static JsonObject finished(StandInServer s, List<JsonObject> finished, java.util.Map<String, String> form) {
        JsonObject member = s.member(form);
        for (JsonObject done : finished) {
            if (member != null && done.get("username").getAsString().equals(username(member)) && done.get("id").getAsString().equals(form.get("tripId"))) return done;
        }
        return null;
    }

    /** The id of the approver (reference "approvers") with this user name, or null. */
    static Integer approverId(StandInServer s, String username) {
        for (JsonElement e : s.reference.getAsJsonArray("approvers")) {
            if (e.getAsJsonObject().get("username").getAsString().equals(username)) return e.getAsJsonObject().get("id").getAsInt();
        }
        return null;
    }

    private static String locationName(StandInServer s, String locationId) {
        for (JsonElement e : s.reference.getAsJsonArray("locations")) {
            if (e.getAsJsonObject().get("Location_id").getAsString().equals(locationId)) return e.getAsJsonObject().get("location_name").getAsString();
        }
        return "";
    }

    /** The approvers of a member group, from reference.json: [{"id", "displayName"}]. */
    private static JsonArray approvers(StandInServer s, String memberGroupId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.reference.getAsJsonArray("approvers")) {
            JsonObject approver = e.getAsJsonObject();
            if (!approver.get("memberGroupId").getAsString().equals(memberGroupId)) continue;
            JsonObject person = new JsonObject();
            person.add("id", approver.get("id"));
            person.add("displayName", approver.get("displayName"));
            list.add(person);
        }
        return list;
    }
}
