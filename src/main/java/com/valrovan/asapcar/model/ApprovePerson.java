/*
 * Approver entry from JSON with a display name and an id; a missing id reads as 0.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

public class ApprovePerson {
    @SerializedName("displayName")
    private String displayName;
    @SerializedName("id")
    private int id;

    public int getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }
}
