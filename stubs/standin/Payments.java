// Stand-in for the app's mobile API server: the payment paths (card configuration and adding a card, tax-invoice branches; later cards, vouchers, tax invoices).
package standin;

import static standin.StandInServer.answer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class Payments {

    private Payments() {
    }

    static void routes(final StandInServer s) {
        s.route("get-config-omise", form -> {
            JsonObject member = s.member(form);
            if (member == null) return answer(false, "Please log in", null);
            JsonObject config = new JsonObject();
            config.addProperty("publicKey", "pkey_standin");
            config.addProperty("omiseMapCusToken", "cust_" + member.getAsJsonObject("user").get("token").getAsString());
            return answer(true, "", config);
        });
        s.route("add-omise-card", form -> {
            JsonObject member = s.member(form);
            if (member == null) return answer(false, "Please log in", null);
            String token = form.get("omiseCardToken");
            if (token == null || !token.startsWith("tokn_")) return answer(false, "The card token is invalid", null);
            JsonArray cards = member.getAsJsonArray("cards");
            JsonObject card = new JsonObject();
            card.addProperty("id", s.nextId());
            card.addProperty("type", 1);
            card.addProperty("bank", form.get("cardType"));
            card.addProperty("isDefault", cards.size() == 0 ? "Y" : "N");
            card.addProperty("number", form.get("creditCardNo"));
            cards.add(card);
            return answer(true, "The card is added", null);
        });
        s.route("short-term/get-e-tax-branch", form -> answer(true, "", s.reference.get("taxBranches")));
    }
}
