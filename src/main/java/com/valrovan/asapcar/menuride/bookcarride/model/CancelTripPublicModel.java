/*
 * Holds the reply to a cancel-trip request as Gson reads it. Fields absent from the JSON keep
 * their defaults, result false and message "", so a reply without a result counts as not
 * cancelled.
 */
package com.valrovan.asapcar.menuride.bookcarride.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of limo/cancel-trip-transaction for a public trip: result and message.
 */
public class CancelTripPublicModel {

    @SerializedName("result")
    @Expose
    private boolean result = false;
    @SerializedName("message")
    @Expose
    private String message = "";

    public boolean isResult() {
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
}
