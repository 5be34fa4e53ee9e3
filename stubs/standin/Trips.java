// Stand-in for the app's mobile API server: the car-sharing trip paths after the reservation (approvals, control of the car, finish, slip, history, offline).
package standin;

import static standin.StandInServer.answer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Trips {

    private Trips() {
    }

    static void routes(final StandInServer s) {
        // Approvals that members asked for (car sharing after save-reservation, limousine after its booking):
        // {"username", "approveId", "note", "typeSystem", "tripId", "destinationLocationId", "destinationRemark", ...form}.
        final List<JsonObject> approvals = new ArrayList<>();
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
            String username = member.getAsJsonObject("user").get("username").getAsString();
            JsonObject approval = new JsonObject();
            form.forEach(approval::addProperty);
            approval.remove("token");
            approval.addProperty("username", username);
            if (!form.containsKey("typeSystem")) {
                JsonObject trip = s.trips.get(username);
                if (trip == null) return answer(false, "No trip to approve", null);
                approval.addProperty("typeSystem", "CARSHARING");
                approval.add("tripId", trip.get("tripId"));
            } else {
                approval.addProperty("tripId", form.get("limoTripTransactionId"));
            }
            approval.addProperty("statusApprove", "W");
            approvals.add(approval);
            return answer(true, "The trip is sent for approval", null);
        });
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
