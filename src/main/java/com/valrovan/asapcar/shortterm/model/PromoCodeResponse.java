/*
 * Gson-mapped answer to a promotion-code check: result and message carry the server's verdict, and
 * each Data row holds only a promotion id.
 */
package com.valrovan.asapcar.shortterm.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Result of checking a short-term promotion code.
 */
public class PromoCodeResponse implements Serializable {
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
        /** Promotion id passed on as "KEY_SHORT_CAR_PRO_CD_PID". */
        @Expose
        @SerializedName("shortCarProCDPId")
        private int shortCarProCDPId = 0;

        public int getShortCarProCDPId() {
            return shortCarProCDPId;
        }
    }
}
