/*
 * Generic Gson response with message, title and result; a response lacking result reads as false,
 * and missing strings stay null.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

public class ResponseCommon {

    @SerializedName("message")
    private String message;

    @SerializedName("title")
    private String title;

    @SerializedName("result")
    private boolean result;

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public boolean isResult() {
        return result;
    }

}
