/*
 * Serializable Gson model carrying one text value from the JSON key textPolicy.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PolicyDataModel implements Serializable {
    @SerializedName("textPolicy")
    private String textPolicy;

    public String getTextPolicy() {
        return textPolicy;
    }
}
