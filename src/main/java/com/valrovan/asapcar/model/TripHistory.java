/*
 * Gson model for one past trip: an int id plus creation date, cancel flag, location, package,
 * payment type and trip cost, distance and minute values, all as strings.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

public class TripHistory {
    @SerializedName("id")
    private int id;

    @SerializedName("createDate")
    private String createDate;

    /**
     * A string rather than a boolean, so callers compare its text instead of testing it directly.
     */
    @SerializedName("isCancel")
    private String isCancel;

    @SerializedName("locationName")
    private String locationName;

    @SerializedName("packageName")
    private String packageName;

    @SerializedName("paymentType")
    private String paymentType;

    /**
     * Cost, distance and minutes arrive as raw strings; parse them before summing or comparing
     * numerically.
     */
    @SerializedName("tripBaht")
    private String tripBaht;

    @SerializedName("tripKm")
    private String tripKm;

    @SerializedName("tripMinute")
    private String tripMinute;

    public int getId() {
        return id;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getIsCancel() {
        return isCancel;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getTripBaht() {
        return tripBaht;
    }

    public String getTripKm() {
        return tripKm;
    }

    public String getTripMinute() {
        return tripMinute;
    }
}
