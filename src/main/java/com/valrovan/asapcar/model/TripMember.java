/*
 * Holds a trip's id, status code, status name and time-limit start as parsed by Gson from the
 * named JSON keys; tripId is a boxed Integer, so it stays null when its key is missing.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TripMember implements Serializable{

    @SerializedName("limitTimeStart")
    private String limitTimeStart;

    @SerializedName("status")
    private String status;

    @SerializedName("tripId")
    private Integer tripId;

    @SerializedName("statusName")
    private String statusName;

    public String getStatus() {
        return status;
    }

    public Integer getTripId() {
        return tripId;
    }

    public String getLimitTimeStart() {
        return limitTimeStart;
    }

    public String getStatusName() {
        return statusName;
    }
}
