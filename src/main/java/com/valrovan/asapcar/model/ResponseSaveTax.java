/*
 * Read-only Gson envelope holding one SaveTaxDataModel as data beside the result flag and message;
 * absent keys leave null or false.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

public class ResponseSaveTax {

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private SaveTaxDataModel data;

    @SerializedName("result")
    private boolean result;

    public String getMessage() {
        return message;
    }

    public SaveTaxDataModel getData() {
        return data;
    }

    public boolean isResult() {
        return result;
    }
}
