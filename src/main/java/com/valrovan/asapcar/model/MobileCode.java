/*
 * Serializable Gson model pairing a mobileCode value with its display name and a defaultThai
 * string, all three read from keys matching the field names; fields absent from the JSON stay
 * null.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MobileCode implements Serializable {
    @SerializedName("mobileCode")
    private String mobileCode;
    @SerializedName("mobileCodeName")
    private String mobileCodeName;
    @SerializedName("defaultThai")
    private String defaultThai;

    public String getMobileCode() {
        return mobileCode;
    }

    public String getMobileCodeName() {
        return mobileCodeName;
    }

    public String getDefaultThai() {
        return defaultThai;
    }
}
