/*
 * Holds a decoded trip-detail response: a result flag, a message and a list of Data records, each
 * one flat set of trip, location, price, driver, slip and car fields keyed by its JSON name. Gson
 * builds both classes by reflection and matches each @SerializedName key to its field, so an
 * initializer survives only when the JSON omits that key. The outer class has a getter and a
 * setter for each of its fields, while Data offers getters only. Both implement Serializable, so a
 * parsed response can be written through Java serialization as one object graph.
 */
package com.valrovan.asapcar.shortterm.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level wrapper whose result and message sit in the same JSON object as the data array; Gson
 * creates it through the implicit no-arg constructor, which is why the field initializers below
 * act as defaults.
 */
public class STTripDetail implements Serializable {

    /**
     * Boxed Boolean defaulting to false; Gson keeps the default when the key is absent, but a JSON
     * null stores null here, and isResult then fails with NullPointerException when it unboxes it.
     */
    @SerializedName("result")
    @Expose
    private Boolean result = false;
    /**
     * Stays null, not an empty list, when the response has no data key, so callers of getData must
     * check for null before iterating; Gson fills it with an ArrayList of Data when the key holds
     * an array.
     */
    @SerializedName("data")
    @Expose
    private List<Data> data = null;
    /**
     * Empty string unless the response supplies one; an explicit JSON null replaces the default
     * with null.
     */
    @SerializedName("message")
    @Expose
    private String message = "";

    public boolean isResult() {
        return result;
    }

    /**
     * Autoboxes the primitive, so after this call the field can no longer be null.
     */
    public void setResult(boolean result) {
        this.result = result;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /**
     * One trip record with no setters, so its private fields change only through their
     * initializers, Gson reflection or Java deserialization, and each field keeps its initializer
     * when its key is missing from the JSON.
     */
    public static class Data implements Serializable {

        /**
         * Numeric keys are declared as int or double; Gson rejects a fractional number, or one too
         * large for int, for an int field with a parse error rather than truncating it.
         */
        @SerializedName("transactionId")
        @Expose
        private int transactionId = 0;
        @SerializedName("tripRefNo")
        @Expose
        private String tripRefNo = "";
        @SerializedName("memberName")
        @Expose
        private String memberName = "";
        @SerializedName("status")
        @Expose
        private String status = "";
        @SerializedName("statusName")
        @Expose
        private String statusName = "";
        /**
         * Car location group of an id, a name and a latitude/longitude pair; the start, return and
         * drop-off groups below share this shape, and each coordinate defaults to 0.0, which is
         * also a real position, so a zero pair cannot be told apart from a missing one.
         */
        @SerializedName("carLocationId")
        @Expose
        private int carLocationId = 0;
        @SerializedName("carLocationName")
        @Expose
        private String carLocationName = "";
        @SerializedName("carLocationLat")
        @Expose
        private double carLocationLat = 0.0;
        @SerializedName("carLocationLng")
        @Expose
        private double carLocationLng = 0.0;
        @SerializedName("startLocationId")
        @Expose
        private int startLocationId = 0;
        @SerializedName("startLocationName")
        @Expose
        private String startLocationName = "";
        @SerializedName("startLat")
        @Expose
        private double startLat = 0.0;
        @SerializedName("startLng")
        @Expose
        private double startLng = 0.0;
        @SerializedName("returnLocationId")
        @Expose
        private int returnLocationId = 0;
        @SerializedName("returnLocationName")
        @Expose
        private String returnLocationName = "";
        @SerializedName("returnLat")
        @Expose
        private double returnLat = 0.0;
        @SerializedName("returnLng")
        @Expose
        private double returnLng = 0.0;
        @SerializedName("note")
        @Expose
        private String note = "";
        @SerializedName("carName")
        @Expose
        private String carName = "";
        @SerializedName("carImage")
        @Expose
        private String carImage = "";
        /**
         * Date-times are kept as raw strings; nothing in this class parses or checks their format,
         * so their pattern is whatever the response sends.
         */
        @SerializedName("pickupDatetime")
        @Expose
        private String pickupDatetime = "";
        @SerializedName("returnDatetime")
        @Expose
        private String returnDatetime = "";
        /**
         * Prices are doubles taken as sent; nothing here computes totalPrice from pricePerDay and
         * numberOfDay, so it need not equal their product.
         */
        @SerializedName("pricePerDay")
        @Expose
        private double pricePerDay = 0.0;
        @SerializedName("numberOfDay")
        @Expose
        private int numberOfDay = 0;
        @SerializedName("totalPrice")
        @Expose
        private double totalPrice = 0.0;
        /**
         * Driver fields fall back to 0 and empty strings when their keys are absent.
         */
        @SerializedName("driverId")
        @Expose
        private int driverId = 0;
        @SerializedName("driverName")
        @Expose
        private String driverName = "";
        @SerializedName("driverMobile")
        @Expose
        private String driverMobile = "";
        @SerializedName("driverImage")
        @Expose
        private String driverImage = "";
        @SerializedName("driverRating")
        @Expose
        private int driverRating = 0;
        @SerializedName("checkInDatetime")
        @Expose
        private String checkInDatetime = "";
        /**
         * Both values are kept as given; the class does not derive either from the other price
         * fields.
         */
        @SerializedName("afterTotalOption")
        @Expose
        private double afterTotalOption = 0.0;
        @SerializedName("afterTotalPrice")
        @Expose
        private double afterTotalPrice = 0.0;
        @SerializedName("memberCreditCardId")
        @Expose
        private int memberCreditCardId = 0;
        /**
         * The card number is held as a plain string exactly as received.
         */
        @SerializedName("creditCardNo")
        @Expose
        private String creditCardNo = "";
        @SerializedName("afterNoteCredit")
        @Expose
        private String afterNoteCredit = "";

        /**
         * The slip fields are read from the same flat JSON object as the trip fields, not from a
         * nested object.
         */
        @SerializedName("slipRefNo")
        @Expose
        private String slipRefNo = "";
        @SerializedName("slipDatetime")
        @Expose
        private String slipDatetime = "";
        @SerializedName("dropOffLocationId")
        @Expose
        private int dropOffLocationId = 0;
        @SerializedName("dropOffLocationName")
        @Expose
        private String dropOffLocationName = "";
        @SerializedName("dropOffLat")
        @Expose
        private double dropOffLat = 0.0;
        @SerializedName("dropOffLng")
        @Expose
        private double dropOffLng = 0.0;
        /**
         * slipRentDay is a double while slipNumberOfDay is an int, so a fractional day count in
         * the JSON fails parsing only for the latter.
         */
        @SerializedName("slipRentDay")
        @Expose
        private double slipRentDay = 0.0;
        @SerializedName("slipNumberOfDay")
        @Expose
        private int slipNumberOfDay = 0;
        @SerializedName("slipPriceTotal")
        @Expose
        private double slipPriceTotal = 0.0;
        @SerializedName("slipPriceTotalInclude")
        @Expose
        private double slipPriceTotalInclude = 0.0;
        @SerializedName("slipAmountDeliveryAll")
        @Expose
        private double slipAmountDeliveryAll = 0.0;
        @SerializedName("slipTotalInclude")
        @Expose
        private double slipTotalInclude = 0.0;

        @SerializedName("carRegNo")
        @Expose
        private String carRegNo = "";
        @SerializedName("numberPeople")
        @Expose
        private int numberPeople = 0;
        /**
         * numberBag is a String although numberPeople is an int; Gson's String handling also
         * accepts a bare JSON number, so 2 arrives as "2".
         */
        @SerializedName("numberBag")
        @Expose
        private String numberBag = "";
        @SerializedName("gear")
        @Expose
        private String gear = "";
        @SerializedName("numberCC")
        @Expose
        private int numberCC = 0;

        /**
         * Getters return the stored values directly; a String getter returns null only when the
         * JSON carried an explicit null for that key.
         */
        public String getStatusName() {
            return statusName;
        }

        public String getStatus() {
            return status;
        }

        public int getTransactionId() {
            return transactionId;
        }

        public String getCarLocationName() {
            return carLocationName;
        }

        public int getCarLocationId() {
            return carLocationId;
        }

        public double getAfterTotalOption() {
            return afterTotalOption;
        }

        public double getAfterTotalPrice() {
            return afterTotalPrice;
        }

        public double getCarLocationLat() {
            return carLocationLat;
        }

        public double getCarLocationLng() {
            return carLocationLng;
        }

        public double getPricePerDay() {
            return pricePerDay;
        }

        public double getReturnLat() {
            return returnLat;
        }

        public double getReturnLng() {
            return returnLng;
        }

        public double getStartLat() {
            return startLat;
        }

        public double getStartLng() {
            return startLng;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public int getDriverId() {
            return driverId;
        }

        public int getDriverRating() {
            return driverRating;
        }

        public int getMemberCreditCardId() {
            return memberCreditCardId;
        }

        public int getNumberOfDay() {
            return numberOfDay;
        }

        public int getReturnLocationId() {
            return returnLocationId;
        }

        public int getStartLocationId() {
            return startLocationId;
        }

        public String getAfterNoteCredit() {
            return afterNoteCredit;
        }

        public String getCarImage() {
            return carImage;
        }

        public String getCarName() {
            return carName;
        }

        public String getDriverImage() {
            return driverImage;
        }

        public String getCheckInDatetime() {
            return checkInDatetime;
        }

        public String getCreditCardNo() {
            return creditCardNo;
        }

        public String getDriverMobile() {
            return driverMobile;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getNote() {
            return note;
        }

        public String getPickupDatetime() {
            return pickupDatetime;
        }

        public String getReturnDatetime() {
            return returnDatetime;
        }

        public String getReturnLocationName() {
            return returnLocationName;
        }

        public String getSlipRefNo() {
            return slipRefNo;
        }

        public String getStartLocationName() {
            return startLocationName;
        }

        public String getTripRefNo() {
            return tripRefNo;
        }

        public double getDropOffLat() {
            return dropOffLat;
        }

        public double getDropOffLng() {
            return dropOffLng;
        }

        public double getSlipAmountDeliveryAll() {
            return slipAmountDeliveryAll;
        }

        public int getDropOffLocationId() {
            return dropOffLocationId;
        }

        public double getSlipPriceTotal() {
            return slipPriceTotal;
        }

        public double getSlipPriceTotalInclude() {
            return slipPriceTotalInclude;
        }

        public String getSlipDatetime() {
            return slipDatetime;
        }

        public double getSlipRentDay() {
            return slipRentDay;
        }

        public double getSlipTotalInclude() {
            return slipTotalInclude;
        }

        public int getNumberCC() {
            return numberCC;
        }

        public int getSlipNumberOfDay() {
            return slipNumberOfDay;
        }

        public int getNumberPeople() {
            return numberPeople;
        }

        public String getCarRegNo() {
            return carRegNo;
        }

        public String getDropOffLocationName() {
            return dropOffLocationName;
        }

        public String getGear() {
            return gear;
        }

        public String getNumberBag() {
            return numberBag;
        }
    }

}
