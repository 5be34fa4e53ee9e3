/*
 * Same shape as the trip-info reply, but data is a TripInfoOffline; read-only, with null or false
 * left for any key the reply omits.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

public class ResponseTripInfoOffline {

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private TripInfoOffline data;

    @SerializedName("result")
    private boolean result;

    public String getMessage() {
        return message;
    }

    public TripInfoOffline getData() {
        return data;
    }

    public boolean isResult() {
        return result;
    }
}
