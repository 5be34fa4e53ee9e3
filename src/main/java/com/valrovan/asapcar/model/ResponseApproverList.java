/*
 * Read-only Gson envelope whose data is a list of ApproveList entries; isResult is false and data
 * null whenever the reply lacks those keys.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseApproverList {

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private ArrayList<ApproveList> data;

    @SerializedName("result")
    private boolean result;

    public String getMessage() {
        return message;
    }

    public ArrayList<ApproveList> getData() {
        return data;
    }

    public boolean isResult() {
        return result;
    }
}
