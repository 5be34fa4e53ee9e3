/*
 * Discount and totals from JSON kept as strings, so any sum or comparison needs parsing first;
 * absent keys stay null.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

public class Coupon {
    @SerializedName("discount")
    private String discount;
    @SerializedName("total")
    private String total;
    @SerializedName("totalRaw")
    private String totalRaw;

    public String getDiscount() {
        return discount;
    }

    public String getTotal() {
        return total;
    }

    public String getTotalRaw() {
        return totalRaw;
    }
}
