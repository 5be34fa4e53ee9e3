/*
 * Read-only Gson envelope holding a single UpdateData as data with result and message; absent keys
 * leave data null and result false.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

public class ResponseUpdateData {

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private UpdateData data;

    @SerializedName("result")
    private boolean result;

    public String getMessage() {
        return message;
    }

    public UpdateData getData() {
        return data;
    }

    public boolean isResult() {
        return result;
    }
}
