/*
 * Gson envelope wrapping one TripMember as data beside result and message; fields are filled only
 * by deserialization, never by setters.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

public class ResponseTripMember {

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private TripMember data;

    @SerializedName("result")
    private boolean result;

    public String getMessage() {
        return message;
    }

    public TripMember getData() {
        return data;
    }

    public boolean isResult() {
        return result;
    }
}
