/*
 * Gson response with a message, a result flag and a list of ForgotPassword entries.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseOTPForgot {

    @SerializedName("message")
    private String message = "";

    @SerializedName("data")
    private List<ForgotPassword> data;

    @SerializedName("result")
    private boolean result;

    public String getMessage() {
        return message;
    }

    public List<ForgotPassword> getData() {
        return data;
    }

    public boolean isResult() {
        return result;
    }
}
