/*
 * Read-only record of one approval entry filled from JSON by Gson: trip, user, package, car,
 * route, dates and approval states, all as text except the trip id. With no setters, the fields
 * get values only through deserialization.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

public class ApproveList {
    @SerializedName("approveBefore")
    private String approveBefore;
    @SerializedName("approveUpdate")
    private String approveUpdate;
    @SerializedName("car")
    private String car;
    @SerializedName("destination")
    private String destination;
    @SerializedName("dropOff")
    private String dropOff;
    @SerializedName("dropoffDatetime")
    private String dropoffDatetime;
    @SerializedName("packageName")
    private String packageName;
    @SerializedName("pickup")
    private String pickup;
    /**
     * Dates are kept as the server's text; nothing here parses them.
     */
    @SerializedName("pickupDatetime")
    private String pickupDatetime;
    @SerializedName("remark")
    private String remark;
    @SerializedName("statusApprove")
    private String statusApprove;
    /**
     * An Integer, so it stays null when the key is missing instead of becoming 0.
     */
    @SerializedName("tripId")
    private Integer tripId;
    @SerializedName("typeSystem")
    private String typeSystem;
    @SerializedName("username")
    private String username;

    public String getTypeSystem() {
        return typeSystem;
    }

    /**
     * Getter names mix lower and upper case after "get", such as gettripId and getPickup, so
     * callers must use them as written.
     */
    public Integer gettripId() {
        return tripId;
    }

    public String getusername() {
        return username;
    }

    public String getpackageName() {
        return packageName;
    }

    public String getcar() {
        return car;
    }

    public String getremark() {
        return remark;
    }

    public String getstatusApprove() {
        return statusApprove;
    }

    public String getapproveBefore() {
        return approveBefore;
    }

    public String getapproveUpdate() {
        return approveUpdate;
    }

    public String getPickup() {
        return pickup;
    }

    public String getDestination() {
        return destination;
    }

    public String getDropOff() {
        return dropOff;
    }

    public String getPickupDatetime() {
        return pickupDatetime;
    }

    public String getDropoffDatetime() {
        return dropoffDatetime;
    }

}
