/*
 * Stores a trip's login, package, car and Bluetooth details in the local Realm database so they
 * can be read back later, keyed by username so each user has at most one stored record. The same
 * fields also carry Gson SerializedName keys, so the object maps to and from JSON under those
 * names. Values are set either by Gson or in one call to CopyDataTripInfoOffline, and are read
 * back through the getters.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class TripInfoOffline extends RealmObject implements Serializable{
    /**
     * Realm primary key: writing a second record with the same username either replaces or
     * conflicts with the first, depending on the Realm call used to write it.
     */
    @PrimaryKey
    @SerializedName("username")
    private String username;

    @SerializedName("password")
    private String password;

    /**
     * Defaults to an empty string, so a new object reads as empty rather than null until a status
     * is copied in.
     */
    @SerializedName("tripStatus")
    private String tripStatus = "";

    @SerializedName("tripType")
    private String tripType;

    @SerializedName("locationName")
    private String locationName;

    @SerializedName("packageName")
    private String packageName;

    @SerializedName("packagePrice")
    private String packagePrice;

    @SerializedName("packagePriceAvgMin")
    private String packagePriceAvgMin;

    @SerializedName("carRegno")
    private String carRegno;

    @SerializedName("carDescript")
    private String carDescript;

    @SerializedName("estStartTripDatetime")
    private String estStartTripDatetime;

    @SerializedName("bluetoothMac")
    private String bluetoothMac;

    @SerializedName("bluetoothName")
    private String bluetoothName;

    @SerializedName("bluetoothKey")
    private String bluetoothKey;

    @SerializedName("bluetoothIV")
    private String bluetoothIV;

    @SerializedName("bluetoothPassword")
    private String bluetoothPassword;

    @SerializedName("bluetoothWaittimeEngine")
    private String bluetoothWaittimeEngine;

    @SerializedName("asapTel")
    private String asapTel;

    /**
     * Realm needs a public constructor with no arguments to create instances when reading stored
     * records back.
     */
    public TripInfoOffline()
    {

    }
    /**
     * Overwrites all eighteen fields in one step, including the primary key and the default
     * tripStatus, so a null argument replaces whatever was there. Every parameter is a String in
     * the same order as the fields, so swapping two arguments still compiles and stores them under
     * the wrong names; pass_bt goes to bluetoothPassword and tWait_engine to
     * bluetoothWaittimeEngine. On an object Realm already manages, this must run inside a write
     * transaction, and there the username may not be changed.
     */
    public void CopyDataTripInfoOffline(String userName, String password, String trip_status, String trip_type
            , String locationName, String packageName, String packagePrice, String packagePriceAvgMin
            , String carRegno, String carDescript, String estStartTripDatetime, String blueMac, String blueName
            , String blueKey, String blueiv, String pass_bt, String tWait_engine, String asaptel){

        this.username = userName;
        this.password = password;
        this.tripStatus = trip_status;
        this.tripType = trip_type;
        this.locationName = locationName;
        this.packageName = packageName;
        this.packagePrice = packagePrice;
        this.packagePriceAvgMin = packagePriceAvgMin;
        this.carRegno = carRegno;
        this.carDescript = carDescript;
        this.estStartTripDatetime = estStartTripDatetime;
        this.bluetoothMac = blueMac;
        this.bluetoothName = blueName;
        this.bluetoothKey = blueKey;
        this.bluetoothIV = blueiv;
        this.bluetoothPassword = pass_bt;
        this.bluetoothWaittimeEngine = tWait_engine;
        this.asapTel = asaptel;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getTripStatus() {
        return tripStatus;
    }

    public String getTripType() {
        return tripType;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackagePrice() {
        return packagePrice;
    }

    public String getPackagePriceAvgMin() {
        return packagePriceAvgMin;
    }

    public String getCarRegno() {
        return carRegno;
    }

    public String getCarDescript() {
        return carDescript;
    }

    public String getEstStartTripDatetime() {
        return estStartTripDatetime;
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

    public String getBluetoothPassword() {
        return bluetoothPassword;
    }

    public String getBluetoothWaittimeEngine() {
        return bluetoothWaittimeEngine;
    }

    public String getAsapTel() {
        return asapTel;
    }
}
