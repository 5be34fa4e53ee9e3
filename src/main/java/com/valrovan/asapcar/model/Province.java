/*
 * One entry of the province list reply, read-only: an int id and the nameTh text, filled by Gson.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

public class Province {
    @SerializedName("id")
    private int id;

    @SerializedName("nameTh")
    private String nameTh;

    public int getId() {
        return id;
    }

    public String getNameTh() {
        return nameTh;
    }
}
