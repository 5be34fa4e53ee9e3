/*
 * Gson envelope whose data is a list of TripHistory entries; with no setters, values come only
 * from deserialization, and missing keys leave data null and result false.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseTripHistory {

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private ArrayList<TripHistory> data;

    @SerializedName("result")
    private boolean result;

    public String getMessage() {
        return message;
    }

    public ArrayList<TripHistory> getData() {
        return data;
    }

    public boolean isResult() {
        return result;
    }
}
