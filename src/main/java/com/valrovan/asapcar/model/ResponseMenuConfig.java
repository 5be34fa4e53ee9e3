/*
 * Gson envelope holding a single MenuConfig as data; fields have no setters or initial values, so
 * absent keys leave null and false.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

public class ResponseMenuConfig {

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private MenuConfig data;

    @SerializedName("result")
    private boolean result;

    public String getMessage() {
        return message;
    }

    public MenuConfig getData() {
        return data;
    }

    public boolean isResult() {
        return result;
    }
}
