/*
 * Serializable Gson model with two strings, showMessage and showMessageText, each read from the
 * key of the same name and null when absent.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SaveTaxDataModel implements Serializable {
    @SerializedName("showMessage")
    private String showMessage;

    @SerializedName("showMessageText")
    private String showMessageText;

    public String getShowMessage() {
        return showMessage;
    }

    public String getShowMessageText() {
        return showMessageText;
    }
}
