/*
 * Gson envelope holding one PolicyDataModel as data with a result flag and message; it has no
 * setters, so only deserialization fills it.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

public class ResponsePolicy {

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private PolicyDataModel data;

    @SerializedName("result")
    private boolean result;

    public String getMessage() {
        return message;
    }

    public PolicyDataModel getData() {
        return data;
    }

    public boolean isResult() {
        return result;
    }
}
