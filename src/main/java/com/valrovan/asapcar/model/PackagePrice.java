/*
 * Gson model for one price package with an int id and string values for limits, overage charges,
 * price and average price per minute, plus a local isChoose flag a caller toggles to mark
 * selection.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PackagePrice implements Serializable {

    @SerializedName("packageId")
    private int packageId;
    @SerializedName("limitKm")
    private String limitKm;
    @SerializedName("limitTimeMinute")
    private String limitTimeMinute;
    @SerializedName("name")
    private String name;
    @SerializedName("overKmBaht")
    private String overKmBaht;
    @SerializedName("overTimeBaht")
    private String overTimeBaht;
    /**
     * Kept as the raw JSON string; callers must parse it before doing arithmetic.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("avgPricePerMin")
    private String avgPricePerMin;

    /**
     * No annotation and not transient, so Gson still maps it under the key isChoose; it starts
     * false until setChoose is called.
     */
    private boolean isChoose;

    public int getPackageId() {
        return packageId;
    }

    public String getLimitKm() {
        return limitKm;
    }

    public String getLimitTimeMinute() {
        return limitTimeMinute;
    }

    public String getName() {
        return name;
    }

    public String getOverKmBaht() {
        return overKmBaht;
    }

    public String getOverTimeBaht() {
        return overTimeBaht;
    }

    public String getPrice() {
        return price;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public String getAvgPricePerMin() {
        return avgPricePerMin;
    }
}
