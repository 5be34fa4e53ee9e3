/*
 * Maps the car list reply. Each entry's picture is shown in the car strip, or as one large picture
 * when the list has a single car. The selected entry's id becomes the car sent with the booking.
 */
package com.valrovan.asapcar.limousine.bookcar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of the car list calls: the cars that can be booked.
 */
public class ListShowBookCarModel {

    @SerializedName("result")
    @Expose
    private boolean result = false;
    @SerializedName("message")
    @Expose
    private String message = "";
    /**
     * Stays null when the reply has no data key.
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

        /**
         * Copied into BookCar's mCarId by selectCar and sent when the trip is saved.
         */
        @SerializedName("id")
        @Expose
        private int id = 0;
        @SerializedName("name")
        @Expose
        private String name = "";
        /**
         * Loaded through the Glide helper; an empty value is passed on as it is.
         */
        @SerializedName("image")
        @Expose
        private String image = "";

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
