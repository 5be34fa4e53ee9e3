/*
 * Holds one trip's car, package, usage and Bluetooth details as read from JSON by Gson, which
 * fills each private field from the key named in its SerializedName annotation. There are no
 * setters or constructor logic, so an instance only gets values through that reflective parse and
 * afterwards hands them back unchanged through getters. Almost every value, including distances,
 * minutes, fuel level and money, is kept as a raw String, so any conversion to numbers is left to
 * the caller. Implementing Serializable lets a parsed instance be passed whole through Java
 * serialization.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TripInfo implements Serializable{

    @SerializedName("callCenterTel")
    private String callCenterTel;

    /**
     * Read from the key carModal, which is a different key from carModel below; both are kept and
     * neither is derived from the other.
     */
    @SerializedName("carModal")
    private String carModal;

    @SerializedName("carRegNo")
    private String carRegNo;

    @SerializedName("carModel")
    private String carModel;

    @SerializedName("packageName")
    private String packageName;

    @SerializedName("lastUpdate")
    private String lastUpdate;

    /**
     * Boxed Integer rather than int, so a response without this key leaves it null instead of 0;
     * callers that unbox it must check for null first.
     */
    @SerializedName("carRegId")
    private Integer carRegId;

    /**
     * Kept as text, so comparing usage with limitKm or limitTimeMinute needs both sides parsed
     * first: as strings "120" sorts before "20", while as numbers 120 is over a limit of 20.
     */
    @SerializedName("useKm")
    private String useKm;

    @SerializedName("useTimeMinute")
    private String useTimeMinute;

    @SerializedName("carLockstatus")
    private String carLockstatus;

    @SerializedName("limitTimeMinute")
    private String limitTimeMinute;

    @SerializedName("limitKm")
    private String limitKm;

    @SerializedName("image")
    private String image;

    /**
     * Also boxed, so an absent key means null here, as with carRegId.
     */
    @SerializedName("locationId")
    private Integer locationId;

    @SerializedName("locationName")
    private String locationName;

    @SerializedName("carStatusName")
    private String carStatusName;

    @SerializedName("fuelLevelPercent")
    private String fuelLevelPercent;

    @SerializedName("overTimeMinuteBaht")
    private String overTimeMinuteBaht;

    @SerializedName("companyApprove")
    private String companyApprove;

    @SerializedName("paymentType")
    private String paymentType;

    /**
     * The Bluetooth values arrive as separate strings and are returned as they are; nothing here
     * checks that they are present or belong together.
     */
    @SerializedName("bluetoothAuthCode")
    private String bluetoothAuthCode;
    @SerializedName("bluetoothIV")
    private String bluetoothIV;
    @SerializedName("bluetoothKey")
    private String bluetoothKey;
    @SerializedName("bluetoothMac")
    private String bluetoothMac;
    @SerializedName("bluetoothName")
    private String bluetoothName;
    @SerializedName("btWaitTime")
    private String btWaitTime;
    @SerializedName("doorBtOnly")
    private String doorBtOnly;

    @SerializedName("total")
    private String total;

    @SerializedName("price")
    private String price;

    public String getPrice() {
        return price;
    }

    public String getTotal() {
        return total;
    }


    //getter


    public String getLimitTimeMinute() {
        return limitTimeMinute;
    }

    public String getLimitKm() {
        return limitKm;
    }

    public Integer getCarRegId() {
        return carRegId;
    }


    public String getCallCenterTel() {
        return callCenterTel;
    }

    public String getCarLockstatus() {
        return carLockstatus;
    }

    public String getCarModal() {
        return carModal;
    }


    public String getCarRegNo() {
        return carRegNo;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public String getPackageName() {
        return packageName;
    }


    public String getUseKm() {
        return useKm;
    }


    public String getUseTimeMinute() {
        return useTimeMinute;
    }


    public String getCarModel() {
        return carModel;
    }


    public String getImage() {
        return image;
    }


    public Integer getLocationId() {
        return locationId;
    }


    public String getCarStatusName() {
        return carStatusName;
    }


    public String getFuelLevelPercent() {
        return fuelLevelPercent;
    }

    public String getOverTimeMinuteBaht() {
        return overTimeMinuteBaht;
    }

    public String getCompanyApprove() {
        return companyApprove;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getBluetoothAuthCode() {
        return bluetoothAuthCode;
    }
    public String getBluetoothIV() {
        return bluetoothIV;
    }
    public String getBluetoothKey() {
        return bluetoothKey;
    }
    public String getBluetoothMac() {
        return bluetoothMac;
    }
    public String getBluetoothName() {
        return bluetoothName;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getBtWaitTime() {
        return btWaitTime;
    }

    public String getDoorBtOnly() {
        return doorBtOnly;
    }
}
