/*
 * Gson envelope wrapping a single Promotion as data; read-only, with data null when absent and
 * result false unless the reply sets it.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

public class ResponsePromotion {

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private Promotion data;

    @SerializedName("result")
    private boolean result;

    public String getMessage() {
        return message;
    }

    public Promotion getData() {
        return data;
    }

    public boolean isResult() {
        return result;
    }
}
