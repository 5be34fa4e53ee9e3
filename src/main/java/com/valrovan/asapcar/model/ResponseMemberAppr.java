/*
 * Read-only Gson envelope wrapping one MemberAppr as data with result and message; result reads as
 * false if the reply omits it.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

public class ResponseMemberAppr {

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private MemberAppr data;

    @SerializedName("result")
    private boolean result;

    public String getMessage() {
        return message;
    }

    public MemberAppr getData() {
        return data;
    }

    public boolean isResult() {
        return result;
    }
}
