/*
 * Gson mapping of the guest-token reply. Fields start as false and empty strings, so a key missing
 * from the JSON leaves those values instead of null. Setters let code build or adjust one by hand,
 * and @Expose matters only for a Gson built to skip unannotated fields.
 */
package com.valrovan.asapcar.menuride.showpinmapride.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of member-gen-first-token: result, message and the guest token.
 */
public class FirstTokenModel {

    @SerializedName("result")
    @Expose
    private boolean result = false;
    @SerializedName("message")
    @Expose
    private String message = "";
    @SerializedName("token")
    @Expose
    private String token = "";

    public boolean getResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
