/*
 * Gson model for one string under the JSON key "Empty"; it has no initializer, so it stays null
 * until set or parsed.
 */
package com.valrovan.asapcar.limousine.showpinmap.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaceListModel {

    @SerializedName("Empty")
    @Expose
    private String empty;


    public String getEmpty() {
        return empty;
    }

    public void setEmpty(String empty) {
        this.empty = empty;
    }
}
