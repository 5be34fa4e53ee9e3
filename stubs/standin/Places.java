// Stand-in for the app's mobile API server: the Places text search that the app calls at maps/api/place/textsearch/json, answered from reference.json.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

final class Places {

    private Places() {
    }

    static void routes(final StandInServer s) {
        s.route("maps/api/place/textsearch/json", form -> {
            String query = form.getOrDefault("query", "").toLowerCase(Locale.ROOT);
            JsonArray results = new JsonArray();
            for (JsonElement e : s.reference.getAsJsonArray("places")) {
                JsonObject place = e.getAsJsonObject();
                // Keeps places whose name and address contain the query, unlike Places text
                // search, which ranks by relevance.
                if (!query.isEmpty() && (place.get("name").getAsString() + " " + place.get("formatted_address").getAsString())
                        .toLowerCase(Locale.ROOT).contains(query)) results.add(place);
            }
            JsonObject o = new JsonObject();
            o.add("results", results);
            o.addProperty("status", results.size() == 0 ? "ZERO_RESULTS" : "OK");
            return o;
        });
    }
}
