package com.valrovan.asapcar.paymentmember.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of check-voucher-promo-code: the voucher's amounts after the promo code.
 */
public class ResCheckPromoCodeModel {

    @SerializedName("result")
    @Expose
    private boolean result = false;
    @SerializedName("message")
    @Expose
    private String message = "";
    /**
     * Null when the key is absent; callers read the first entry.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<Data> data = null;

    public boolean isResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    /**
     * Amounts are numeric strings, parsed by the callers.
     */
    public static class Data {

        @SerializedName("price")
        @Expose
        private String price = "";
        @SerializedName("vat")
        @Expose
        private String vat = "";
        @SerializedName("total")
        @Expose
        private String total = "";

        public String getPrice() {
            return price;
        }

        public String getVat() {
            return vat;
        }

        public String getTotal() {
            return total;
        }
    }
}
