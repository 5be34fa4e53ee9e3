/*
 * Holds the promo-code check reply as Gson reads it: a result flag, a message and a list of Data
 * rows, each with one discount. The discount is a string, so callers must parse it before any
 * arithmetic. data stays null when the reply has no data array, while the other fields keep their
 * "" or false defaults.
 */
package com.valrovan.asapcar.menuride.ridesummary.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of limo/public-check-promoCode: data[0].discount is the amount taken off.
 */
public class ResPromoCodeModel {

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

        @SerializedName("discount")
        @Expose
        private String discount = "";

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }
    }
}
