/*
 * Gson model for a group: an int id plus isActive, name and type strings, each under the JSON key
 * of the same name.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

public class MemberGroup {
    @SerializedName("id")
    private int id;
    @SerializedName("isActive")
    private String isActive;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private String type;

    public int getId() {
        return id;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    /**
     * The only mutator, so isActive is the one value callers change after parsing.
     */
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }
}
