/*
 * Gson model for one string under the JSON key "Empty", starting as an empty string rather than
 * null.
 */
package com.valrovan.asapcar.limousine.showpinmap.managment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmptyModel {
    @SerializedName("Empty")
    @Expose
    private String empty = "";

    public String getEmpty() {
        return empty;
    }

    public void setEmpty(String empty) {
        this.empty = empty;
    }
}
