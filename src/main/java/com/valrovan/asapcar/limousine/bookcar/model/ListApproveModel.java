/*
 * Maps the approver list reply. BookCar shows each entry's displayName in the spinner in list
 * order, and it sends the id of the chosen entry with the booking.
 */
package com.valrovan.asapcar.limousine.bookcar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of get-trip-approve-list: the people who can approve a trip.
 */
public class ListApproveModel {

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
         * Compared with the default approver's id to preselect an entry, and sent with the trip.
         * Defaults to 0 when absent.
         */
        @SerializedName("id")
        @Expose
        private int id = 0;
        /**
         * Spinner label; an absent key gives an empty label.
         */
        @SerializedName("displayName")
        @Expose
        private String displayName = "";

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }
    }
}
