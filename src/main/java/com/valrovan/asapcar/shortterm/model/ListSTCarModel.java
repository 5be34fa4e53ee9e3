/*
 * Gson-mapped response for the car list: a result flag, a message and a list of cars, each also
 * carrying discount data. Field initializers supply defaults, so any key missing from the JSON
 * keeps them. Apart from the discount fields, textMemberPrice and choosePayOnPick, Data has only
 * getters, so its values are fixed by parsing. Both classes are Serializable, so a parsed list can
 * be put into an intent or bundle whole.
 */
package com.valrovan.asapcar.shortterm.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ListSTCarModel implements Serializable {
    /**
     * Defaults to false, so a reply without this key reads the same as a failed one.
     */
    @Expose
    @SerializedName("result")
    private boolean result = false;
    /**
     * Left null when the JSON has no data key, so callers must check it before iterating.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<Data> data = null;
    @Expose
    @SerializedName("message")
    private String message = "";

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested, so Gson can create it without an outer instance; every field is a primitive
     * or String, so Java serialization can copy it.
     */
    public static class Data implements Serializable{

        /**
         * Discount fields are ints, so a fractional JSON value here would fail parsing instead of
         * being rounded.
         */
        @Expose @SerializedName("discountOptionId") private int discountOptionId = 0;
        @Expose @SerializedName("discountDesc") private String discountDesc = "";
        @Expose @SerializedName("discountPrice") private int discountPrice = 0;
        @Expose @SerializedName("discountPricePayNow") private int discountPricePayNow = 0;
        @Expose @SerializedName("discountQty") private int discountQty = 0;

        public int getDiscountOptionId() {
            return discountOptionId;
        }

        public void setDiscountOptionId(int discountOptionId) {
            this.discountOptionId = discountOptionId;
        }

        public String getDiscountDesc() {
            return discountDesc;
        }

        public void setDiscountDesc(String discountDesc) {
            this.discountDesc = discountDesc;
        }

        public int getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(int discountPrice) {
            this.discountPrice = discountPrice;
        }

        public int getDiscountPricePayNow() {
            return discountPricePayNow;
        }

        public void setDiscountPricePayNow(int discountPricePayNow) {
            this.discountPricePayNow = discountPricePayNow;
        }

        public int getDiscountQty() {
            return discountQty;
        }

        public void setDiscountQty(int discountQty) {
            this.discountQty = discountQty;
        }

        /**
         * Most counts and prices are Strings, so callers parse them before doing arithmetic; Gson
         * also fills a String field from a JSON number, for example 1500 becomes "1500".
         */
        @Expose @SerializedName("image") private String image = "";
        @Expose @SerializedName("imageFront") private String imageFront = "";
        @Expose @SerializedName("id") private int id = 0;
        @Expose @SerializedName("name") private String name = "";
        @Expose @SerializedName("numberOfPeople") private String numberOfPeople = "";
        @Expose @SerializedName("numberOfBag") private String numberOfBag = "";
        @Expose @SerializedName("carGear") private String carGear = "";
        @Expose @SerializedName("carCC") private String carCC = "";
        @Expose @SerializedName("pricePerDate") private String pricePerDate = "";
        @Expose @SerializedName("numberOfDay") private String numberOfDay = "";
        @Expose @SerializedName("totalPrice") private String totalPrice = "";
        @Expose @SerializedName("deliveryPrice") private String deliveryPrice = "";
        @Expose @SerializedName("taxPercent") private String taxPercent = "";
        @Expose @SerializedName("cardNoted") private String cardNoted = "";
        @Expose @SerializedName("cardId") private int cardId = 0;
        @Expose @SerializedName("cardNo") private String cardNo = "";
        /**
         * Only this field's getter is named isShowImageDelivery, mirroring the JSON key rather
         * than Java bean style.
         */
        @Expose @SerializedName("isShowImageDelivery") private boolean isShowImageDelivery = false;
        @Expose @SerializedName("carLocationId") private int carLocationId = 0;
        @Expose @SerializedName("carLocationName") private String carLocationName = "";
        @Expose @SerializedName("deliveryKm") private String deliveryKm = "";
        @Expose @SerializedName("lat") private String lat = "";
        @Expose @SerializedName("lng") private String lng = "";
        /**
         * The one double among the price fields, unlike the String totalPricePayNow beside it, so
         * the two need different handling.
         */
        @Expose @SerializedName("pricePerDayPayNow") private double pricePerDayPayNow = 0;
        @Expose @SerializedName("totalPricePayNow") private String totalPricePayNow = "";
        /**
         * Comes from the JSON, whereas choosePayOnPick below is set in code; the two are stored
         * separately.
         */
        @Expose @SerializedName("isPayOnPick") private boolean isPayOnPick = false;
        @Expose @SerializedName("carGroupPrice") private String carGroupPrice = "";
        @Expose @SerializedName("rateNo") private String rateNo = "";
        @Expose @SerializedName("rateName") private String rateName = "";
        @Expose @SerializedName("shortCarProCDPId") private int shortCarProCDPId = 0;
        @Expose @SerializedName("textMemberPrice") private String textMemberPrice = "";

        private boolean choosePayOnPick = false;

        public String getTextMemberPrice() {
            return textMemberPrice;
        }

        public void setTextMemberPrice(String textMemberPrice) {
            this.textMemberPrice = textMemberPrice;
        }

        /**
         * One of the few setters in Data, used for choosePayOnPick, which the JSON never sets.
         */
        public void setChoosePayOnPick(boolean choosePayOnPick) {
            this.choosePayOnPick = choosePayOnPick;
        }

        public boolean isChoosePayOnPick() {
            return choosePayOnPick;
        }


        public boolean isPayOnPick() {
            return isPayOnPick;
        }

        public String getTotalPricePayNow() {
            return totalPricePayNow;
        }

        public double getPricePerDayPayNow() {
            return pricePerDayPayNow;
        }

        public boolean isShowImageDelivery() {
            return isShowImageDelivery;
        }

        public int getId() {
            return id;
        }

        public int getCardId() {
            return cardId;
        }

        public int getCarLocationId() {
            return carLocationId;
        }

        public String getCarCC() {
            return carCC;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getCardNoted() {
            return cardNoted;
        }

        public String getCarGear() {
            return carGear;
        }

        public String getCarLocationName() {
            return carLocationName;
        }

        public String getDeliveryPrice() {
            return deliveryPrice;
        }

        public String getDeliveryKm() {
            return deliveryKm;
        }

        public String getImage() {
            return image;
        }

        public String getImageFront() {
            return imageFront;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getName() {
            return name;
        }

        public String getNumberOfBag() {
            return numberOfBag;
        }

        public String getNumberOfDay() {
            return numberOfDay;
        }

        public String getNumberOfPeople() {
            return numberOfPeople;
        }

        public String getPricePerDate() {
            return pricePerDate;
        }

        public String getTaxPercent() {
            return taxPercent;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getCarGroupPrice() {
            return carGroupPrice;
        }

        public String getRateName() {
            return rateName;
        }

        public String getRateNo() {
            return rateNo;
        }

        public int getShortCarProCDPId() {
            return shortCarProCDPId;
        }
    }
}
