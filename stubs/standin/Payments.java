// Stand-in for the app's mobile API server: the payment paths (card configuration, adding, removing
// and choosing the default card, tax-invoice profiles and their branches, vouchers).
package standin;

import static standin.StandInServer.answer;
import static standin.StandInServer.find;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
        s.route("set-default-payment", form -> {
            JsonObject member = s.member(form);
            if (member == null) return answer(false, "Please log in", null);
            JsonObject chosen = find(member.getAsJsonArray("cards"), "id", form.get("paymentId"));
            if (chosen == null || !chosen.get("type").getAsString().equals(form.get("type"))) return answer(false, "This payment is not yours", null);
            for (JsonElement e : member.getAsJsonArray("cards")) e.getAsJsonObject().addProperty("isDefault", e == chosen ? "Y" : "N");
            return answer(true, "The default payment is set", null);
        });
        s.route("delete-credit-card", form -> {
            JsonObject member = s.member(form);
            if (member == null) return answer(false, "Please log in", null);
            JsonObject card = find(member.getAsJsonArray("cards"), "id", form.get("memberCreditCardId"));
            if (card == null || card.get("type").getAsInt() != 1) return answer(false, "This card is not yours", null);
            member.getAsJsonArray("cards").remove(card);
            return answer(true, "The card is removed", null);
        });

        s.route("get-tax-invoice-list", form -> {
            JsonObject member = s.member(form);
            return member == null ? answer(false, "Please log in", null) : answer(true, "", taxInvoices(member));
        });
        s.route("save-tax-invoice", form -> {
            JsonObject member = s.member(form);
            if (member == null) return answer(false, "Please log in", null);
            JsonArray invoices = taxInvoices(member);
            JsonObject invoice = "0".equals(form.get("id")) ? new JsonObject() : find(invoices, "id", form.get("id"));
            if (invoice == null) return answer(false, "This tax invoice is not yours", null);
            if (!invoice.has("id")) {
                invoice.addProperty("id", s.nextId());
                invoice.addProperty("isDefault", invoices.size() == 0 ? "Y" : "N");
                invoices.add(invoice);
            }
            for (String key : new String[]{"companyName", "branchName", "taxNo", "address1", "address2", "address3", "postCode", "taxTypeId"}) {
                invoice.addProperty(key, form.get(key));
            }
            return answer(true, "The tax invoice is saved", null);
        });
        s.route("save-default-tax-invoice", form -> {
            JsonObject member = s.member(form);
            if (member == null) return answer(false, "Please log in", null);
            JsonObject chosen = find(taxInvoices(member), "id", form.get("id"));
            if (chosen == null) return answer(false, "This tax invoice is not yours", null);
            for (JsonElement e : taxInvoices(member)) e.getAsJsonObject().addProperty("isDefault", e == chosen ? "Y" : "N");
            return answer(true, "The default tax invoice is set", null);
        });
        s.route("delete-tax-invoice", form -> {
            JsonObject member = s.member(form);
            if (member == null) return answer(false, "Please log in", null);
            JsonObject invoice = find(taxInvoices(member), "id", form.get("id"));
            if (invoice == null) return answer(false, "This tax invoice is not yours", null);
            taxInvoices(member).remove(invoice);
            return answer(true, "The tax invoice is deleted", null);
        });
        s.route("short-term/get-e-tax-branch", form -> answer(true, "", s.reference.get("taxBranches")));

        s.route("check-voucher-promo-code", form -> {
            JsonObject voucher = find(s.reference.getAsJsonArray("promotions"), "voucherNo", form.get("voucherNo"));
            JsonObject codes = s.reference.getAsJsonObject("voucherPromoCodes");
            if (voucher == null || !voucher.has("price") || !codes.has(form.get("promoCode"))) return answer(false, "This promo code can't be used", null);
            double price = voucher.get("price").getAsDouble() - codes.get(form.get("promoCode")).getAsDouble();
            double vat = Math.round(price * voucher.get("vat").getAsDouble() / voucher.get("price").getAsDouble() * 100) / 100.0;
            JsonObject amounts = new JsonObject();
            amounts.addProperty("price", String.valueOf(price));
            amounts.addProperty("vat", String.valueOf(vat));
            amounts.addProperty("total", String.valueOf(price + vat));
            JsonArray data = new JsonArray();
            data.add(amounts);
            return answer(true, "The promo code is used", data);
        });
        // A voucher purchase takes the card's money: the billing stand-in answers unpaid unless set to paid.
        s.route("save-voucher", form -> {
            JsonObject member = s.member(form);
            if (member == null) return answer(false, "Please log in", null);
            if (find(member.getAsJsonArray("cards"), "id", form.get("memberCreditCardId")) == null) return answer(false, "Please choose a credit card", null);
            if (!s.paid) return answer(false, "The payment was not made", null);
            JsonObject voucher = new JsonObject();
            for (String key : new String[]{"voucherNo", "amount", "textSave"}) voucher.addProperty(key, form.get(key));
            if (!member.has("vouchers")) member.add("vouchers", new JsonArray());
            member.getAsJsonArray("vouchers").add(voucher);
            return answer(true, "The voucher is bought", null);
        });
    }

    /** The member's tax-invoice profiles: [TaxInvoice]. */
    private static JsonArray taxInvoices(JsonObject member) {
        if (!member.has("taxInvoices")) member.add("taxInvoices", new JsonArray());
        return member.getAsJsonArray("taxInvoices");
    }

}
