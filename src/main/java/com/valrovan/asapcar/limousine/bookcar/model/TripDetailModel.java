/*
 * Maps the trip detail reply; BookCar reads only the first data entry to fill the trip view. The
 * status code decides which panels show and what the wait button sends, while statusName is the
 * label shown. Fields missing from the reply keep their defaults: empty text, 0, and N for
 * isDriverOnly.
 */
package com.valrovan.asapcar.limousine.bookcar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of limo/get-trip-detail: the trip, its LIMO_STATUS code (status), car and driver.
 */
public class TripDetailModel {

    @SerializedName("result")
    @Expose
    private boolean result = false;
    @SerializedName("message")
    @Expose
    private String message = "";
    /**
     * Stays null when the reply has no data key. BookCar then treats the reply as failure and
     * shows its message.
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

    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    public static class Data {

        @SerializedName("id")
        @Expose
        private int id = 0;
        @SerializedName("statusTrip")
        @Expose
        private String statusTrip = "";
        /**
         * Shown as the wait button's text.
         */
        @SerializedName("statusName")
        @Expose
        private String statusName = "";
        @SerializedName("carName")
        @Expose
        private String carName = "";
        /**
         * Shown as the plate on the panel for trips with a car.
         */
        @SerializedName("carRegNo")
        @Expose
        private String carRegNo = "";
        /**
         * Shown on the panel for driver-only trips.
         */
        @SerializedName("driverName")
        @Expose
        private String driverName = "";
        /**
         * The start and end times are shown exactly as received and are never parsed.
         */
        @SerializedName("startDatetime")
        @Expose
        private String startDatetime = "";
        @SerializedName("endDatetime")
        @Expose
        private String endDatetime = "";
        /**
         * Compared with the LIMO_STATUS codes. The two waiting codes show the driver panel and
         * give the wait button its update. The approve-wait and pickup-wait codes show the cancel
         * button.
         */
        @SerializedName("status")
        @Expose
        private String status = "";
        /**
         * A Y or N string, not a boolean. Only exactly Y counts as driver-only, so a missing key
         * means a trip with a car.
         */
        @SerializedName("isDriverOnly")
        @Expose
        private String isDriverOnly = "N";
        @SerializedName("carImage")
        @Expose
        private String carImage = "";
        @SerializedName("driverImage")
        @Expose
        private String driverImage = "";
        /**
         * Dialled through a tel: URI. An empty value makes the phone button do nothing.
         */
        @SerializedName("driverPhone")
        @Expose
        private String driverPhone = "";
        /**
         * Fed to both rating bars; 0 when absent.
         */
        @SerializedName("driverRating")
        @Expose
        private float driverRating = 0;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getStatusTrip() {
            return statusTrip;
        }

        public void setStatusTrip(String statusTrip) {
            this.statusTrip = statusTrip;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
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

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIsDriverOnly() {
            return isDriverOnly;
        }

        public void setIsDriverOnly(String isDriverOnly) {
            this.isDriverOnly = isDriverOnly;
        }

        public String getCarImage() {
            return carImage;
        }

        public void setCarImage(String carImage) {
            this.carImage = carImage;
        }

        public String getDriverImage() {
            return driverImage;
        }

        public void setDriverImage(String driverImage) {
            this.driverImage = driverImage;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public void setDriverPhone(String driverPhone) {
            this.driverPhone = driverPhone;
        }

        public float getDriverRating() {
            return driverRating;
        }

        public void setDriverRating(float driverRating) {
            this.driverRating = driverRating;
        }
    }
}
