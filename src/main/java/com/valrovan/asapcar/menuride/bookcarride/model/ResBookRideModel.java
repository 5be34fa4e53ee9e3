/*
 * Holds a response parsed by Gson: a success flag, a message and a list of Data entries carrying
 * fare, distance, car name, promo code and policy text. The @Parcel marks let Parceler carry both
 * classes through the matching $$Parcelable wrappers, which set and read these private fields by
 * name, so field names here are part of that contract. Getters and setters are the only behaviour.
 */
package com.valrovan.asapcar.menuride.bookcarride.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;

/**
 * Renaming or retyping result, data or message needs the same change in
 * ResBookRideModel$$Parcelable, which names them as strings and creates the model through its
 * no-argument constructor.
 */
@Parcel
public class ResBookRideModel {

    @SerializedName("result")
    @Expose
    private boolean result = false;
    @SerializedName("message")
    @Expose
    private String message = "";
    /**
     * Starts as null and stays null when the JSON has no data key, so callers of getData must
     * check for null before iterating. The parcel wrapper writes -1 for this case.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<Data> data = null;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the field itself, so changes made through the returned list change this model.
     */
    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    /**
     * The parcel wrapper creates this class with its no-argument constructor and then fills the
     * fields. The implicit default constructor serves that purpose as long as no other constructor
     * is added.
     */
    @Parcel
    public static class Data{

        /**
         * This is the only numeric field. Amounts such as farePrice, discount and total are kept
         * as the text received, so arithmetic needs parsing first.
         */
        @SerializedName("transactionId")
        @Expose
        private int transactionId = 0;
        @SerializedName("farePrice")
        @Expose
        private String farePrice= "";
        @SerializedName("freeDistance")
        @Expose
        private String freeDistance = "";
        @SerializedName("rental")
        @Expose
        private String rental = "";
        @SerializedName("discount")
        @Expose
        private String discount = "";
        @SerializedName("total")
        @Expose
        private String total = "";
        @SerializedName("promoCode")
        @Expose
        private String promoCode="";
        @SerializedName("carName")
        @Expose
        private String carName = "";
        /**
         * The JSON key, the field name and the string in the parcel wrapper are all farePoilcy, so
         * a rename must update all three together.
         */
        @SerializedName("farePoilcy")
        @Expose
        private String farePoilcy="";
        @SerializedName("paymentPolicy")
        @Expose
        private String paymentPolicy="";
        @SerializedName("cancelPolicy")
        @Expose
        private String cancelPolicy="";
        @SerializedName("textMemberPrice")
        @Expose
        private String textMemberPrice="";
        @SerializedName("driverOnly")
        @Expose
        private String driverOnly="";

        public String getTextMemberPrice() {
            return textMemberPrice;
        }

        public void setTextMemberPrice(String textMemberPrice) {
            this.textMemberPrice = textMemberPrice;
        }

        public String getDriverOnly() {
            return driverOnly;
        }

        public void setDriverOnly(String driverOnly) {
            this.driverOnly = driverOnly;
        }

        public int getTransactionId() {
            return transactionId;
        }

        public void setTransactionId(int transactionId) {
            this.transactionId = transactionId;
        }

        public String getFarePrice() {
            return farePrice;
        }

        public void setFarePrice(String farePrice) {
            this.farePrice = farePrice;
        }

        public String getFreeDistance() {
            return freeDistance;
        }

        public void setFreeDistance(String freeDistance) {
            this.freeDistance = freeDistance;
        }

        public String getRental() {
            return rental;
        }

        public void setRental(String rental) {
            this.rental = rental;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getPromoCode() {
            return promoCode;
        }

        public void setPromoCode(String promoCode) {
            this.promoCode = promoCode;
        }

        public String getCarName() {
            return carName;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        public String getFarePoilcy() {
            return farePoilcy;
        }

        public void setFarePoilcy(String farePoilcy) {
            this.farePoilcy = farePoilcy;
        }

        public String getPaymentPolicy() {
            return paymentPolicy;
        }

        public void setPaymentPolicy(String paymentPolicy) {
            this.paymentPolicy = paymentPolicy;
        }

        public String getCancelPolicy() {
            return cancelPolicy;
        }

        public void setCancelPolicy(String cancelPolicy) {
            this.cancelPolicy = cancelPolicy;
        }
    }
}
