/*
 * Login envelope: NewLoginActivity checks isResult, then reads the User in data and its member
 * groups, or shows message on failure.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

public class ResponseLogin {

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private User data;

    @SerializedName("result")
    private boolean result;

    public String getMessage() {
        return message;
    }

    public User getData() {
        return data;
    }

    public boolean isResult() {
        return result;
    }
}
