/*
 * Read-only Gson reply for the guest token: it has no data field, and the token sits at the top
 * level beside result and message.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

public class ResponseFirstToken {

    @SerializedName("message")
    private String message;

    /**
     * Guest token issued before login.
     */
    @SerializedName("token")
    private String token;

    @SerializedName("result")
    private boolean result;

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public boolean isResult() {
        return result;
    }
}
