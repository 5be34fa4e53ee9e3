/*
 * Holds app-wide session state in one lazily created shared instance and saves a few login values
 * to SharedPreferences. In-memory fields such as the current user, menu config, member group,
 * tokens, flags and language last only as long as the process and start at their defaults. The
 * methods that take a Context instead read and write named preference files, so those values
 * survive restarts; each of those getters returns null for a key that was never written.
 * getDeviceId reads the platform's ANDROID_ID setting on each call.
 */
package com.valrovan.asapcar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.valrovan.asapcar.model.MemberGroup;
import com.valrovan.asapcar.model.MenuConfig;
import com.valrovan.asapcar.model.User;

public class Asap {
    /**
     * Stays null until the first getInstance call creates it.
     */
    private static Asap instance;
    /**
     * Null until setCurrentUser is called; callers such as ApproverActivity check it for null
     * before reading the token.
     */
    private User currentUser;
    private MenuConfig currentMenuConfig;
    private MemberGroup currentMemberGroup;
    /**
     * Unlike keyNoti, MobileCodeName and MobileCode, which start as empty strings, this field and
     * tokenNoti, languageApp and packageType start as null until set.
     */
    private String firstToken;
    private String keyNoti = "";
    private boolean isShowpromotion = false;
    private boolean isCompany = false;
    private String MobileCodeName = "";
    private String MobileCode = "";
    private boolean isSCDW = false;
    private String tokenNoti;
    /**
     * Defaults to false until setisConnectInternet is called.
     */
    private boolean isConnectInternet;
    private String languageApp;
    private String packageType;
    /**
     * Public, so new Asap() builds a separate object whose fields are not shared with the instance
     * returned by getInstance.
     */
    public Asap() {
    }

    /**
     * Creates the shared instance on first call; every later call returns that same object.
     */
    public static Asap getInstance() {
        if (instance == null) {
            instance = new Asap();
        }
        return instance;
    }

    public void setMobileCode(String mobileCode) {
        this.MobileCode = mobileCode;
    }
    public String getMobileCode() {
        return this.MobileCode;
    }

    public void setMobileCodeName(String mobileCodeName) {
        this.MobileCodeName = mobileCodeName;
    }
    public String getMobileCodeName() {
        return this.MobileCodeName;
    }

    public void setFirstToken(String firstToken) {
        this.firstToken = firstToken;
    }
    public String getFirstToken() {
        return this.firstToken;
    }

    public void setKeyNoti(String keyNoti) {
        this.keyNoti = keyNoti;
    }
    public String getKeyNoti() {
        return this.keyNoti;
    }

    public void setlanguageApp(String language) {
        this.languageApp = language;
    }
    public String getlanguageApp() {
        return this.languageApp;
    }

    //package type
    public void setpackageType(String packagetype) {
        this.packageType = packagetype;
    }
    public String getpackageType() {
        return this.packageType;
    }

    public void settokenNoti(String tokenNoti) {
        this.tokenNoti = tokenNoti;
    }
    public String gettokenNoti() {
        return this.tokenNoti;
    }


    public void setisConnectInternet(boolean isConnectInternet) {
        this.isConnectInternet = isConnectInternet;
    }
    public boolean getisConnectInternet() {
        return this.isConnectInternet;
    }


    /**
     * Replaces the in-memory user only; nothing here writes the user to preferences.
     */
    public void setCurrentUser(User currentUser) {
        this.currentUser = currentUser;
    }
    public User getCurrentUser() {
        return currentUser;
    }

    public void setCurrentMenuConfig(MenuConfig currentMenuConfig) {
        this.currentMenuConfig = currentMenuConfig;
    }
    public MenuConfig getCurrentMenuConfig() {
        return currentMenuConfig;
    }

    public void setCurrentMemberGroup(MemberGroup currentMemberGroup) {
        this.currentMemberGroup = currentMemberGroup;
    }
    public MemberGroup getCurrentMemberGroup() {
        return currentMemberGroup;
    }

    public void setShowpromotion(boolean isShowpromotion) {
        this.isShowpromotion = isShowpromotion;
    }
    public boolean getShowpromotion() {
        return this.isShowpromotion;
    }
    public void setCompany(boolean isCompany) {
        this.isCompany = isCompany;
    }
    public boolean getCompany() {
        return this.isCompany;
    }

    public void setSCDW(boolean isSCDW) {
        this.isSCDW = isSCDW;
    }
    public boolean getSCDW() {
        return this.isSCDW;
    }

    /**
     * Writes key user in file PREFS_USER_ID with commit, which stores the value synchronously
     * before returning.
     */
    public void setUserName(Context context, String userName){
        SharedPreferences prefs = context.getSharedPreferences("PREFS_USER_ID",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = prefs.edit();
        editor1.putString("user",userName);
        editor1.commit();
    }
    public String getUserName(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("PREFS_USER_ID", Context.MODE_PRIVATE);
        // Returns null if setUserName has never stored a value.
        String restoredText = prefs.getString("user", null);
        return restoredText;
    }

    /**
     * Stores the value under key pass in its own file, PREFS_USER_PW, separate from the user name
     * file.
     */
    public void setPW(Context context, String pw){
        SharedPreferences prefs = context.getSharedPreferences("PREFS_USER_PW",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = prefs.edit();
        editor1.putString("pass",pw);
        editor1.commit();
    }
    public String getPW(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("PREFS_USER_PW", Context.MODE_PRIVATE);
        String restoredText = prefs.getString("pass", null);
        return restoredText;
    }







    /**
     * Reads Settings.Secure.ANDROID_ID through the content resolver on every call; nothing is
     * cached. The lint suppression covers reading this identifier.
     */
    @SuppressLint("HardwareIds")
    public String getDeviceId(Context context){
        String android_id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return android_id;
    }

    /**
     * PREFS_LOGIN is shared by the autologin, fblogin, fbid, gglogin and ggid keys; each setter
     * edits and commits only its own key, so the other keys are kept.
     */
    public void setAutoLogin(Context context, String autoLogin){
        SharedPreferences prefs = context.getSharedPreferences("PREFS_LOGIN",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = prefs.edit();
        editor1.putString("autologin",autoLogin);
        editor1.commit();
    }
    public String getAutoLogin(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("PREFS_LOGIN", Context.MODE_PRIVATE);
        String restoredText = prefs.getString("autologin", null);
        return restoredText;
    }

    //fb
    public void setFacebookLogin(Context context, String flogin){
        SharedPreferences prefs = context.getSharedPreferences("PREFS_LOGIN",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = prefs.edit();
        editor1.putString("fblogin",flogin);
        editor1.commit();
    }
    /**
     * Returns null until setFacebookLogin stores a value under fblogin.
     */
    public String getFacebookLogin(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("PREFS_LOGIN", Context.MODE_PRIVATE);
        String restoredText = prefs.getString("fblogin", null);
        return restoredText;
    }


    //fb
    public void setFacebookID(Context context, String fID){
        SharedPreferences prefs = context.getSharedPreferences("PREFS_LOGIN",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = prefs.edit();
        editor1.putString("fbid",fID);
        editor1.commit();
    }
    /**
     * Returns null until setFacebookID stores a value under fbid.
     */
    public String getFacebookID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("PREFS_LOGIN", Context.MODE_PRIVATE);
        String restoredText = prefs.getString("fbid", null);
        return restoredText;
    }

    //gmail
    public void setGoogleLogin(Context context, String glogin){
        SharedPreferences prefs = context.getSharedPreferences("PREFS_LOGIN",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = prefs.edit();
        editor1.putString("gglogin",glogin);
        editor1.commit();
    }
    /**
     * Returns null until setGoogleLogin stores a value under gglogin.
     */
    public String getGoogleLogin(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("PREFS_LOGIN", Context.MODE_PRIVATE);
        String restoredText = prefs.getString("gglogin", null);
        return restoredText;
    }
    //gmail
    public void setGoogleID(Context context, String ggID){
        SharedPreferences prefs = context.getSharedPreferences("PREFS_LOGIN",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = prefs.edit();
        editor1.putString("ggid",ggID);
        editor1.commit();
    }
    /**
     * Returns null until setGoogleID stores a value under ggid.
     */
    public String getGoogleID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("PREFS_LOGIN", Context.MODE_PRIVATE);
        String restoredText = prefs.getString("ggid", null);
        return restoredText;
    }



}
