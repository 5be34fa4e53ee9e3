/*
 * Gson envelope for a single Coupon: data, result and message are filled only by deserialization,
 * and data is null when its key is absent.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

public class ResponseCoupon {

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private Coupon data;

    @SerializedName("result")
    private boolean result;

    public String getMessage() {
        return message;
    }

    public Coupon getData() {
        return data;
    }

    public boolean isResult() {
        return result;
    }
}
