/*
 * Envelope whose data is a plain string instead of an object, next to result and message; all
 * three are read-only and default to null or false.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

public class ResponseEmergency {

    @SerializedName("message")
    private String message;

    /**
     * The emergency phone number.
     */
    @SerializedName("data")
    private String data;

    @SerializedName("result")
    private boolean result;

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

    public boolean isResult() {
        return result;
    }
}
