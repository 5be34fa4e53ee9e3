/*
 * Result flag and message only, with no data; NewLoginActivity finishes the login whatever this
 * reply says.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

public class ResponseLanguage {

    @SerializedName("message")
    private String message;

    @SerializedName("result")
    private boolean result;

    public String getMessage() {
        return message;
    }

    public boolean isResult() {
        return result;
    }
}
