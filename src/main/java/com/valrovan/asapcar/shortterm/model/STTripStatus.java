package com.valrovan.asapcar.shortterm.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Current short-term trip of the member; Data travels in Intents as "STATUS_KEY_TRIP".
 */
public class STTripStatus implements Serializable {
    @Expose
    @SerializedName("result")
    private boolean result = false;
    @Expose
    @SerializedName("data")
    private ArrayList<Data> data = null;
    @Expose
    @SerializedName("message")
    private String message = "";

    public boolean isResult() {
        return result;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class Data implements Serializable {
        @Expose
        @SerializedName("transactionId")
        private int transactionId = 0;
        /** Trip status code: N, S, A, V or W (see IStatusCarShortTerm). */
        @Expose
        @SerializedName("status")
        private String status = "";

        public int getTransactionId() {
            return transactionId;
        }

        public String getStatus() {
            return status;
        }
    }
}
