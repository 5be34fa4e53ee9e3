/*
 * Read-only Gson envelope holding one TripInfo as data with the result flag and message; missing
 * keys leave null or false.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

public class ResponseTripInfo {

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private TripInfo data;

    @SerializedName("result")
    private boolean result;

    public String getMessage() {
        return message;
    }

    public TripInfo getData() {
        return data;
    }

    public boolean isResult() {
        return result;
    }
}
