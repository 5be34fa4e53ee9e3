// Stand-in for the app's mobile API server: the main menus and information screens (version check, promotions, help, emergency number, approval state).
package standin;

import static standin.StandInServer.answer;

import com.google.gson.JsonObject;

final class Menus {

    private Menus() {
    }

    static void routes(final StandInServer s) {
        s.route("check-version-all", form -> {
            if (older(form.get("versionApp"), s.latestVersion)) {
                JsonObject update = answer(false, "Version " + s.latestVersion + " is out. Please update the app.", null);
                update.addProperty("typeSkip", "Y");
                return update;
            }
            return answer(true, "", null);
        });
        s.route("get-promotion-first-page", form -> answer(true, "", s.reference.get("promotions")));
        s.route("get-promotion-list", form -> answer(true, "", s.reference.get("promotions")));
        s.route("get-config", form -> answer(true, "", s.reference.get("config")));
        s.route("get-emergency-number", form -> answer(true, "", s.reference.get("emergencyNumber")));
        s.route("get-help", form -> answer(true, "", s.reference.get("help")));
        s.route("check-member-approve", form -> {
            JsonObject member = s.member(form);
            if (member == null) return answer(false, "Please log in", null);
            JsonObject status = new JsonObject();
            status.add("status", member.getAsJsonObject("user").get("isActive"));
            return answer(true, "", status);
        });
    }

    /** True when version a (dotted numbers) comes before version b. */
    private static boolean older(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) return p < q;
        }
        return false;
    }
}
