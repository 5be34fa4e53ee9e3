/*
 * Gson model reading a single status string from the JSON key status; it is null if that key is
 * absent.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

public class MemberAppr {
    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
