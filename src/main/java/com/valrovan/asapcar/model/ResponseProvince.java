/*
 * Gson envelope whose data is the list of Province entries, each an int id with its nameTh text;
 * fields are read-only and null or false when absent.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseProvince {

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private ArrayList<Province> data;

    @SerializedName("result")
    private boolean result;

    public String getMessage() {
        return message;
    }

    public ArrayList<Province> getData() {
        return data;
    }

    public boolean isResult() {
        return result;
    }
}
