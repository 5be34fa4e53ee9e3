// Stand-in for the app's mobile API server: the account paths (log-in, sign-up, OTP, password reset and change, profile, driver licence, company link).
package standin;

import static standin.StandInServer.answer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Map;

final class Account {

    private Account() {
    }

    static void routes(final StandInServer s) {
        s.route("login", form -> {
            JsonObject member = s.members.get(form.get("username"));
            if (member == null || !member.get("password").getAsString().equals(form.get("password"))) {
                return answer(false, "Username or password is incorrect", null);
            }
            return answer(true, "Success", member.get("user"));
        });
        s.route("register", form -> {
            if (s.members.containsKey(form.get("username"))) return answer(false, "This e-mail is already registered", null);
            save(register(s, form.get("username"), form.get("password"), form.get("firstName"), form.get("mobile")), form);
            return answer(true, "Registered", null);
        });
        s.route("register-new", form -> {
            if (s.members.containsKey(form.get("email"))) return answer(false, "This e-mail is already registered", null);
            register(s, form.get("email"), form.get("password"), form.get("fullName"), form.get("phone"));
            s.sms.remove(form.get("phone"));
            return answer(true, "Registered", null);
        });
        // Each send makes a new code for the phone; its member's reset token is sent again until the password change uses it.
        s.route("member-send-OTP", form -> {
            String phone = form.get("phone");
            if (phone == null || phone.isEmpty()) return answer(false, "Please enter your mobile number", null);
            JsonObject sent = new JsonObject();
            sent.addProperty("mobile", phone);
            s.sms.put(phone, String.format("%04d", s.nextId() % 10000));
            sent.addProperty("otp", s.sms.get(phone));
            sent.addProperty("tokenMemberReturn", "");
            for (JsonObject member : s.members.values()) {
                if (new JsonPrimitive(phone).equals(member.getAsJsonObject("user").get("mobile"))) {
                    if (!member.has("resetToken")) member.addProperty("resetToken", "R" + s.nextId());
                    sent.add("tokenMemberReturn", member.get("resetToken"));
                    break;
                }
            }
            JsonArray data = new JsonArray();
            data.add(sent);
            return answer(true, "OTP sent by SMS", data);
        });
        s.route("member-change-password", form -> {
            for (JsonObject member : s.members.values()) {
                if (member.has("resetToken") && member.get("resetToken").getAsString().equals(form.get("token"))) {
                    member.remove("resetToken");
                    s.sms.remove(member.getAsJsonObject("user").get("mobile").getAsString());
                    member.addProperty("password", form.get("password"));
                    return answer(true, "The password is changed", null);
                }
            }
            return answer(false, "This number is not registered", null);
        });
        s.route("forget-password-send-email", form -> {
            for (JsonObject member : s.members.values()) {
                if (new JsonPrimitive(String.valueOf(form.get("email"))).equals(profile(member).get("email"))) {
                    return answer(true, "The password was sent to " + form.get("email"), null);
                }
            }
            return answer(false, "This e-mail is not registered", null);
        });
        s.route("get-mobile-code", form -> answer(true, "", s.reference.get("mobileCodes")));
        s.route("get-province", form -> answer(true, "", s.reference.get("provinces")));
        s.route("get-profile", form -> {
            JsonObject member = s.member(form);
            return member == null ? answer(false, "Please log in", null) : answer(true, "", profile(member));
        });
        s.route("edit-profile", form -> {
            JsonObject member = s.member(form);
            if (member == null) return answer(false, "Please log in", null);
            save(member, form);
            return answer(true, "The profile is saved", profile(member));
        });
        s.route("upload-file", form -> {
            String name = "upload" + s.nextId() + ".jpg";
            JsonObject file = new JsonObject();
            file.addProperty("result", true);
            file.addProperty("name", name);
            file.addProperty("fullPath", "{server}uploads/" + name);
            file.addProperty("realPath", "uploads/" + name);
            return file;
        });
        s.route("change-password", form -> {
            JsonObject member = s.member(form);
            if (member == null) return answer(false, "Please log in", null);
            if (!member.get("password").getAsString().equals(form.get("password"))) return answer(false, "The current password is incorrect", null);
            member.addProperty("password", form.get("newPassword"));
            return answer(true, "The password is changed", null);
        });
        s.route("save-pin-company", form -> {
            JsonObject member = s.member(form);
            if (member == null) return answer(false, "Please log in", null);
            for (JsonElement e : s.reference.getAsJsonArray("companies")) {
                JsonObject company = e.getAsJsonObject();
                if (!company.get("pin").getAsString().equals(form.get("pin"))) continue;
                JsonObject group = new JsonObject();
                group.add("id", company.get("memberGroupId"));
                group.add("name", company.get("name"));
                group.addProperty("type", "C");
                group.addProperty("isActive", "Y");
                member.getAsJsonObject("user").getAsJsonArray("memberGroupList").add(group);
                JsonObject payment = new JsonObject();
                payment.addProperty("id", s.nextId());
                payment.addProperty("type", 2);
                payment.add("bank", company.get("name"));
                payment.addProperty("isDefault", "N");
                member.getAsJsonArray("cards").add(payment);
                return answer(true, "The company account is linked", null);
            }
            return answer(false, "The PIN is incorrect", null);
        });
    }

    /** A new member, not yet approved, in a personal group whose locations are the public ones (member group "0"). */
    private static JsonObject register(StandInServer s, String username, String password, String name, String mobile) {
        JsonObject personal = new JsonObject();
        personal.addProperty("id", 0);
        personal.addProperty("name", "Personal");
        personal.addProperty("type", "E");
        personal.addProperty("isActive", "Y");
        JsonArray groups = new JsonArray();
        groups.add(personal);
        JsonObject member = s.addMember(username, password, name, mobile, groups);
        member.getAsJsonObject("user").addProperty("isActive", "N");
        return member;
    }

    /** The member's profile: what register and edit-profile saved over the user's own fields. */
    private static JsonObject profile(JsonObject member) {
        if (!member.has("profile")) {
            JsonObject user = member.getAsJsonObject("user");
            JsonObject profile = new JsonObject();
            for (String key : new String[]{"firstName", "lastName", "mobile", "username", "hardwareId"}) profile.add(key, user.get(key));
            profile.add("email", user.get("username"));
            member.add("profile", profile);
        }
        return member.getAsJsonObject("profile");
    }

    private static void save(JsonObject member, Map<String, String> form) {
        JsonObject profile = profile(member);
        for (String key : new String[]{"firstName", "lastName", "birthday", "address1", "address2", "zipCode", "email", "mobile", "hardwareId"}) {
            profile.addProperty(key, form.get(key));
        }
        profile.addProperty("provinceId", Integer.parseInt(form.get("provinceId")));
        if (form.get("imageJsonList") != null) profile.add("imageJsonList", JsonParser.parseString(form.get("imageJsonList")));
        for (String key : new String[]{"firstName", "lastName", "mobile"}) member.getAsJsonObject("user").addProperty(key, form.get(key));
    }
}
