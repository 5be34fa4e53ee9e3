/*
 * Read-only Gson envelope holding one CompanyWaitAppr as data, with the usual result flag and
 * message; a missing result key reads as false.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

public class ResponseCompanyWaitAppr {

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private CompanyWaitAppr data;

    @SerializedName("result")
    private boolean result;

    public String getMessage() {
        return message;
    }

    public CompanyWaitAppr getData() {
        return data;
    }

    public boolean isResult() {
        return result;
    }
}
