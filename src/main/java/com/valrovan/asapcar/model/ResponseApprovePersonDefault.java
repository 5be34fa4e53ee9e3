/*
 * Same envelope shape as the list reply, but data holds a single ApprovePerson; an absent result
 * key reads as false, an absent data key as null.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

public class ResponseApprovePersonDefault {

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private ApprovePerson data;

    @SerializedName("result")
    private boolean result;

    public String getMessage() {
        return message;
    }

    public ApprovePerson getData() {
        return data;
    }

    public boolean isResult() {
        return result;
    }
}
