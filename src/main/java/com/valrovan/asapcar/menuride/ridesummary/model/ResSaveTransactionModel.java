/*
 * Holds the save-transaction reply as Gson reads it: a result flag, a message and Data rows, each
 * with the inserted trip id. data stays null when the JSON has no data array, so callers must
 * check it before reading the first row. A row without the id keeps 0. The field uses the same
 * key, tripTransactionIdInsert, that BookCarRide reads from its result intent.
 */
package com.valrovan.asapcar.menuride.ridesummary.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of limo/public-save-transaction: data[0].tripTransactionIdInsert is the booked trip.
 */
public class ResSaveTransactionModel {

    @SerializedName("result")
    @Expose
    private boolean result = false;
    @SerializedName("message")
    @Expose
    private String message = "";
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

        @SerializedName("tripTransactionIdInsert")
        @Expose
        private int tripTransactionIdInsert = 0;

        public int getTripTransactionIdInsert() {
            return tripTransactionIdInsert;
        }

        public void setTripTransactionIdInsert(int tripTransactionIdInsert) {
            this.tripTransactionIdInsert = tripTransactionIdInsert;
        }
    }
}
