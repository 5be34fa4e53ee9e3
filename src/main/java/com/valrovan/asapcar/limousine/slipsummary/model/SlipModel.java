/*
 * Holds a slip reply as read from JSON by Gson: a result flag and a list of Data entries, each
 * with car, driver, member, pickup, drop and amount details. SerializedName ties each field to its
 * JSON key, so renaming a Java field leaves parsing intact but changing a key string breaks it.
 * All values except id, isDriverOnly and result are plain strings, so callers parse times,
 * coordinates and amounts themselves.
 */
package com.valrovan.asapcar.limousine.slipsummary.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SlipModel {

    /**
     * Data is an inner class, not static, so code that builds one needs an enclosing SlipModel,
     * written as slip.new Data().
     */
    public class Data {

        @SerializedName("id")
        @Expose
        private Integer id = 0;
        @SerializedName("tripRef")
        @Expose
        private String tripRef = "";
        @SerializedName("tripCreateDatetime")
        @Expose
        private String tripCreateDatetime = "";
        @SerializedName("carName")
        @Expose
        private String carName = "";
        @SerializedName("carRegNo")
        @Expose
        private String carRegNo = "";
        /**
         * Boxed Boolean, so setIsDriverOnly(null) is allowed and makes getIsDriverOnly return
         * null, and unboxing that into a boolean throws.
         */
        @SerializedName("isDriverOnly")
        @Expose
        private Boolean isDriverOnly = false;
        @SerializedName("driverName")
        @Expose
        private String driverName = "";
        @SerializedName("memberName")
        @Expose
        private String memberName = "";
        @SerializedName("pickupDatetime")
        @Expose
        private String pickupDatetime = "";
        @SerializedName("pickupName")
        @Expose
        private String pickupName = "";
        /**
         * Coordinates are kept as strings, so a caller must parse them before any numeric use such
         * as placing a map pin.
         */
        @SerializedName("pickupLng")
        @Expose
        private String pickupLng = "";
        @SerializedName("pickupLat")
        @Expose
        private String pickupLat = "";
        @SerializedName("dropDatetime")
        @Expose
        private String dropDatetime = "";
        @SerializedName("startDatetime")
        @Expose
        private String startDatetime = "";
        @SerializedName("endDatetime")
        @Expose
        private String endDatetime = "";
        @SerializedName("dropName")
        @Expose
        private String dropName = "";
        @SerializedName("dropLng")
        @Expose
        private String dropLng = "";
        @SerializedName("dropLat")
        @Expose
        private String dropLat = "";
        /**
         * The four amounts are strings, so summing or formatting them needs a parse first.
         */
        @SerializedName("amount1")
        @Expose
        private String amount1 = "";
        @SerializedName("amount2")
        @Expose
        private String amount2 = "";
        @SerializedName("amount3")
        @Expose
        private String amount3 = "";
        @SerializedName("amount4")
        @Expose
        private String amount4 = "";
        @SerializedName("textOther")
        @Expose
        private String textOther = "";


        /**
         * Returns the boxed Integer. It starts at 0, but setId accepts null.
         */
        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getTripRef() {
            return tripRef;
        }

        public void setTripRef(String tripRef) {
            this.tripRef = tripRef;
        }

        public String getTripCreateDatetime() {
            return tripCreateDatetime;
        }

        public void setTripCreateDatetime(String tripCreateDatetime) {
            this.tripCreateDatetime = tripCreateDatetime;
        }

        public String getCarName() {
            return carName;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        public String getCarRegNo() {
            return carRegNo;
        }

        public void setCarRegNo(String carRegNo) {
            this.carRegNo = carRegNo;
        }

        public Boolean getIsDriverOnly() {
            return isDriverOnly;
        }

        public void setIsDriverOnly(Boolean isDriverOnly) {
            this.isDriverOnly = isDriverOnly;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getPickupDatetime() {
            return pickupDatetime;
        }

        public void setPickupDatetime(String pickupDatetime) {
            this.pickupDatetime = pickupDatetime;
        }

        public String getPickupName() {
            return pickupName;
        }

        public void setPickupName(String pickupName) {
            this.pickupName = pickupName;
        }

        public String getPickupLng() {
            return pickupLng;
        }

        public void setPickupLng(String pickupLng) {
            this.pickupLng = pickupLng;
        }

        public String getPickupLat() {
            return pickupLat;
        }

        public void setPickupLat(String pickupLat) {
            this.pickupLat = pickupLat;
        }

        public String getDropDatetime() {
            return dropDatetime;
        }

        public void setDropDatetime(String dropDatetime) {
            this.dropDatetime = dropDatetime;
        }

        public String getStartDatetime() {
            return startDatetime;
        }

        public void setStartDatetime(String startDatetime) {
            this.startDatetime = startDatetime;
        }

        public String getEndDatetime() {
            return endDatetime;
        }

        public void setEndDatetime(String endDatetime) {
            this.endDatetime = endDatetime;
        }

        public String getDropName() {
            return dropName;
        }

        public void setDropName(String dropName) {
            this.dropName = dropName;
        }

        public String getDropLng() {
            return dropLng;
        }

        public void setDropLng(String dropLng) {
            this.dropLng = dropLng;
        }

        public String getDropLat() {
            return dropLat;
        }

        public void setDropLat(String dropLat) {
            this.dropLat = dropLat;
        }

        public String getAmount1() {
            return amount1;
        }

        public void setAmount1(String amount1) {
            this.amount1 = amount1;
        }

        public String getAmount2() {
            return amount2;
        }

        public void setAmount2(String amount2) {
            this.amount2 = amount2;
        }

        public String getAmount3() {
            return amount3;
        }

        public void setAmount3(String amount3) {
            this.amount3 = amount3;
        }

        public String getAmount4() {
            return amount4;
        }

        public void setAmount4(String amount4) {
            this.amount4 = amount4;
        }

        public String getTextOther() {
            return textOther;
        }

        public void setTextOther(String textOther) {
            this.textOther = textOther;
        }

    }


    /**
     * If the JSON has no result key, Gson leaves this at false, because it builds SlipModel with
     * its no-argument constructor and the initializer runs.
     */
    @SerializedName("result")
    @Expose
    private Boolean result = false;
    /**
     * Starts null and stays null when the reply has no data key, so callers check for null before
     * reading the list.
     */
    @SerializedName("data")
    @Expose
    private List<Data> data = null;

    /**
     * Returns the boxed value, so an explicit JSON null for result makes this null rather than
     * false.
     */
    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this model.
     */
    public List<Data> getData() {
        return data;
    }

    /**
     * Stores the given list by reference; later changes to it by the caller show through getData.
     */
    public void setData(List<Data> data) {
        this.data = data;
    }
}
