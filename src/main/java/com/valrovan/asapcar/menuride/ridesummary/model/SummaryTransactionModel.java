/*
 * Carries the values of one ride transaction: two token strings, pickup, destination and return
 * places with their coordinates, a car ID and an assistant ID, a driver flag, pickup and return
 * times, and a promo code. Gson maps each field to the JSON key given in its annotation.
 * SummaryTransactionModel$$Parcelable copies the same fields by their Java names into an Android
 * Parcel. The accessors are plain getters and setters with no checks.
 */
package com.valrovan.asapcar.menuride.ridesummary.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class SummaryTransactionModel {

    @Expose
    @SerializedName("token")
    private String token = "";
    @Expose
    @SerializedName("firstToken")
    private String firstToken = "";
    @Expose
    @SerializedName("pickupName")
    private String pickupName = "";
    @Expose
    @SerializedName("pickupLat")
    private double pickupLat = 0;
    @Expose
    @SerializedName("pickupLng")
    private double pickupLng = 0;
    @Expose
    @SerializedName("destinationName")
    private String destinationName = "";
    @Expose
    @SerializedName("destinationLat")
    private double destinationLat = 0;
    @Expose
    @SerializedName("destinationLng")
    private double destinationLng = 0;
    @Expose
    @SerializedName("returnName")
    private String returnName = "";
    @Expose
    @SerializedName("returnLat")
    private double returnLat = 0;
    @Expose
    @SerializedName("returnLng")
    private double returnLng = 0;
    /**
     * Both IDs stay 0 until a setter assigns them.
     */
    @Expose
    @SerializedName("publicCarId")
    private int publicCarId = 0;
    /**
     * Held as a String, not a boolean, both in JSON and in the parcel, where it is written with
     * writeString.
     */
    @Expose
    @SerializedName("isHaveDriver")
    private String isHaveDriver = "";
    /**
     * Date and time values are kept as plain strings; this class does not parse them or check
     * their format.
     */
    @Expose
    @SerializedName("pickupDatetime")
    private String pickupDatetime = "";
    @Expose
    @SerializedName("returnDatetime")
    private String returnDatetime = "";
    @Expose
    @SerializedName("assistantID")
    private int assistantID = 0;
    @Expose
    @SerializedName("promoCode")
    private String promoCode = "";

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getFirstToken() {
        return firstToken;
    }

    public void setFirstToken(String firstToken) {
        this.firstToken = firstToken;
    }

    public String getPickupName() {
        return pickupName;
    }

    public void setPickupName(String pickupName) {
        this.pickupName = pickupName;
    }

    public double getPickupLat() {
        return pickupLat;
    }

    public void setPickupLat(double pickupLat) {
        this.pickupLat = pickupLat;
    }

    public double getPickupLng() {
        return pickupLng;
    }

    public void setPickupLng(double pickupLng) {
        this.pickupLng = pickupLng;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    public double getDestinationLat() {
        return destinationLat;
    }

    public void setDestinationLat(double destinationLat) {
        this.destinationLat = destinationLat;
    }

    public double getDestinationLng() {
        return destinationLng;
    }

    public void setDestinationLng(double destinationLng) {
        this.destinationLng = destinationLng;
    }

    public String getReturnName() {
        return returnName;
    }

    public void setReturnName(String returnName) {
        this.returnName = returnName;
    }

    public double getReturnLat() {
        return returnLat;
    }

    public void setReturnLat(double returnLat) {
        this.returnLat = returnLat;
    }

    public double getReturnLng() {
        return returnLng;
    }

    public void setReturnLng(double returnLng) {
        this.returnLng = returnLng;
    }

    public int getPublicCarId() {
        return publicCarId;
    }

    public void setPublicCarId(int publicCarId) {
        this.publicCarId = publicCarId;
    }

    /**
     * Returns the String field even though the name reads like a boolean test.
     */
    public String isHaveDriver() {
        return isHaveDriver;
    }

    /**
     * The setter name drops the is prefix. Gson and the parcel wrapper read and write the field
     * itself, so this naming does not affect them.
     */
    public void setHaveDriver(String isHaveDriver) {
        this.isHaveDriver = isHaveDriver;
    }

    public String getPickupDatetime() {
        return pickupDatetime;
    }

    public void setPickupDatetime(String pickupDatetime) {
        this.pickupDatetime = pickupDatetime;
    }

    public String getReturnDatetime() {
        return returnDatetime;
    }

    public void setReturnDatetime(String returnDatetime) {
        this.returnDatetime = returnDatetime;
    }

    public int getAssistantID() {
        return assistantID;
    }

    public void setAssistantID(int assistantID) {
        this.assistantID = assistantID;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }
}
