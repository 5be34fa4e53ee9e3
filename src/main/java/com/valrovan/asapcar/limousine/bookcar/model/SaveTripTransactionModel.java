/*
 * Maps the reply of the trip save call. BookCar uses only the first data entry. Its limoTripId is
 * carried through saving the points, confirming and the approval.
 */
package com.valrovan.asapcar.limousine.bookcar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of limo/save-trip-transaction: data[0].limoTripId is the new trip, used for its points.
 */
public class SaveTripTransactionModel {

    @SerializedName("result")
    @Expose
    private boolean result = false;
    @SerializedName("message")
    @Expose
    private String message = "";
    /**
     * A null or empty list is treated as failure, even when result is true.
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

        @SerializedName("limoTripId")
        @Expose
        private int limoTripId = 0;

        public int getLimoTripId() {
            return limoTripId;
        }

        public void setLimoTripId(int limoTripId) {
            this.limoTripId = limoTripId;
        }
    }
}
