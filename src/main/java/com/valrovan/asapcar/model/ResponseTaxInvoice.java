/*
 * Gson envelope listing TaxInvoice entries with result and message. Java serialization writes the
 * data list too, so TaxInvoice also implementing Serializable is what lets the whole reply go into
 * an Intent without failing.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable because the short-term screens pass the whole list in an Intent.
 */
public class ResponseTaxInvoice implements Serializable {

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private ArrayList<TaxInvoice> data;

    @SerializedName("result")
    private boolean result;

    public String getMessage() {
        return message;
    }

    public ArrayList<TaxInvoice> getData() {
        return data;
    }

    public boolean isResult() {
        return result;
    }
}
