/*
 * Gson target for the payment-card list reply: result, message and the card list, which keep
 * false, empty and null when their keys are absent.
 */
package com.valrovan.asapcar.paymentmember.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valrovan.asapcar.model.PaymentItem;

import java.util.ArrayList;

/**
 * Reply of get-payment-list: the member's payment cards.
 */
public class ListPaymentModel {

    @SerializedName("result")
    @Expose
    private boolean result = false;
    @SerializedName("message")
    @Expose
    private String message = "";
    @SerializedName("data")
    @Expose
    private ArrayList<PaymentItem> data = null;
}
