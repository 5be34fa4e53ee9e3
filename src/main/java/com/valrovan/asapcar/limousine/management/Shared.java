/*
 * Static helpers that store login data, tokens, the member group id and the current trip id in
 * SharedPreferences. Login objects are stored as Gson JSON strings and rebuilt from them. Most
 * values live in the key_shared file, while the current trip id has its own key_shared_trip file,
 * so clear leaves that id untouched. Writes use apply, so they reach disk in the background, but
 * the getters see the new values at once.
 */
package com.valrovan.asapcar.limousine.management;

import android.content.Context;
import android.content.SharedPreferences;

import com.valrovan.asapcar.limousine.showpinmap.model.LoginModel;
import com.valrovan.asapcar.model.ResponseLogin;
import com.google.gson.Gson;

public abstract class Shared {
    /**
     * A separate preferences file, kept apart so that clear() does not remove the current trip id.
     */
    private final static String key_shared_trip = "key_shared_trip";
    private final static String key_shared = "key_shared";
    private final static String bundle_login = "bundle_login";
    private final static String bundle_login_old = "bundle_login_old";
    private final static String bundle_token = "bundle_token";
    private final static String bundle_first_token = "bundle_first_token";
    private final static String bundle_member_group_id = "bundle_member_group_id";
    private final static String bundle_current_trip_id = "bundle_current_trip_id";

    public static void setLogin(Context context, LoginModel loginModel) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences.Editor edit = context.getSharedPreferences(key_shared, 0).edit();
        edit.putString(bundle_login, new Gson().toJson(loginModel));
        edit.apply();
    }

    public static LoginModel getLogin(Context context) {
        String mCode = context.getSharedPreferences(key_shared, 0)
                .getString(bundle_login, "");

        // Rebuilds the object from the JSON that setLogin wrote.
        return new Gson().fromJson(mCode, LoginModel.class);
    }

    public static void setLoginOld(Context context, ResponseLogin loginModel) {
        SharedPreferences.Editor edit = context.getSharedPreferences(key_shared, 0).edit();
        edit.putString(bundle_login_old, new Gson().toJson(loginModel));
        edit.apply();
    }

    public static ResponseLogin getLoginOld(Context context) {
        String mCode = context.getSharedPreferences(key_shared, 0)
                .getString(bundle_login_old, "");

        // Rebuilds the object from the JSON that setLoginOld wrote, stored under its own key next
        // to the current login.
        return new Gson().fromJson(mCode, ResponseLogin.class);
    }

    public static void setTokenOnLimo(Context context, String token) {
        SharedPreferences.Editor edit = context.getSharedPreferences(key_shared, 0).edit();
        edit.putString(bundle_token, token);
        edit.apply();
    }

    public static String getTokenOnLimo(Context context) {
        return context.getSharedPreferences(key_shared, 0)
                .getString(bundle_token, "");
    }

    public static void setMemberGroupIdOnLimo(Context context, int member_group_id) {
        SharedPreferences.Editor edit = context.getSharedPreferences(key_shared, 0).edit();
        edit.putInt(bundle_member_group_id, member_group_id);
        edit.apply();
    }

    public static int getMemberGroupIdOnLimo(Context context) {
        // Returns 0 when no id has been saved.
        return context.getSharedPreferences(key_shared, 0)
                .getInt(bundle_member_group_id, 0);
    }

    public static void setCurrentTripID(Context context, int trip_id) {
        SharedPreferences.Editor edit = context.getSharedPreferences(key_shared_trip, 0).edit();
        edit.putInt(bundle_current_trip_id, trip_id);
        edit.apply();
    }

    public static int getCurrentTripID(Context context) {
        // Read from the trip file, not the main file; returns 0 when no trip id has been set.
        return context.getSharedPreferences(key_shared_trip, 0)
                .getInt(bundle_current_trip_id, 0);
    }

    public static void setFirstToken(Context context, String token) {
        SharedPreferences.Editor edit = context.getSharedPreferences(key_shared, 0).edit();
        edit.putString(bundle_first_token, token);
        edit.apply();
    }

    public static String getFirstToken(Context context) {
        return context.getSharedPreferences(key_shared, 0)
                .getString(bundle_first_token, "");
    }

    /**
     * Wipes only the key_shared file: login data, tokens and member group id. The current trip id
     * survives.
     */
    public static void clear(Context context) {
        SharedPreferences.Editor edit = context.getSharedPreferences(key_shared, 0).edit();
        edit.clear();
        edit.apply();
    }

}
