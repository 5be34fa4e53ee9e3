/*
 * Gson envelope whose data is a list of Help entries; read-only, with data null and result false
 * for any key the reply leaves out.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseHelp {

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private ArrayList<Help> data;

    @SerializedName("result")
    private boolean result;

    public String getMessage() {
        return message;
    }

    public ArrayList<Help> getData() {
        return data;
    }

    public boolean isResult() {
        return result;
    }
}
