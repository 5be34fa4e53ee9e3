/*
 * Gson response pairing a message and result flag with a single Profile object under data, which
 * is null when the key is absent.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

public class ResponseProfile {

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private Profile data = null;

    @SerializedName("result")
    private boolean result;

    public String getMessage() {
        return message;
    }

    public Profile getData() {
        return data;
    }

    public boolean isResult() {
        return result;
    }


}
