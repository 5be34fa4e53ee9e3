/*
 * Gson envelope of a reply carrying a list of ApprovePerson; without setters it is read-only, data
 * is null when its key is absent, and result defaults to false.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseApprovePerson {

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private ArrayList<ApprovePerson> data;

    @SerializedName("result")
    private boolean result;

    public String getMessage() {
        return message;
    }

    public ArrayList<ApprovePerson> getData() {
        return data;
    }

    public boolean isResult() {
        return result;
    }
}
