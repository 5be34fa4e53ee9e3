/*
 * Gson mapping of a result flag and message. Both start as false and an empty string, so a reply
 * lacking either key still yields a readable object rather than a null message.
 */
package com.valrovan.asapcar.menuride.showpinmapride.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of limo/public-transaction-step1: result and message.
 */
public class PublicTransactionModel {

    @SerializedName("result")
    @Expose
    private boolean result = false;
    @SerializedName("message")
    @Expose
    private String message = "";

    public boolean getResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
