/*
 * Gson model for one entry with date, detail and title strings read from keys of the same names;
 * the date stays an unparsed string.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

public class PromotionList {
    @SerializedName("date")
    private String date;

    @SerializedName("detail")
    private String detail;

    @SerializedName("title")
    private String title;

    public String getDate() {
        return date;
    }

    public String getDetail() {
        return detail;
    }

    public String getTitle() {
        return title;
    }

}
