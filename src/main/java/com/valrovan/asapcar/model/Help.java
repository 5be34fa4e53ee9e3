/*
 * One help entry from JSON with a title, a detail and an order. The order is text, so sorting by
 * it compares strings and puts "10" before "9".
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

public class Help {
    @SerializedName("detail")
    private String detail;
    @SerializedName("order")
    private String order;
    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getOrder() {
        return order;
    }
}
