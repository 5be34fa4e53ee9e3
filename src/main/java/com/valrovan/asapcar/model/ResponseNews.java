/*
 * Gson response with a message, a result flag and a list of News entries.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseNews {

    @SerializedName("message")
    private String message;

    /**
     * Explicit null matches the default; an absent data key leaves getData() returning null, not
     * an empty list.
     */
    @SerializedName("data")
    private ArrayList<News> data = null;

    @SerializedName("result")
    private boolean result;

    public String getMessage() {
        return message;
    }

    public ArrayList<News> getData() {
        return data;
    }

    public boolean isResult() {
        return result;
    }


}
