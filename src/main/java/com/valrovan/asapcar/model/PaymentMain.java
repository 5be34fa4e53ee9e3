/*
 * Serializable holder for a list of payment entries and the currently chosen one, both set and
 * read through plain accessors with no Gson annotations.
 */
package com.valrovan.asapcar.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PaymentMain implements Serializable {
    private ArrayList<PaymentItem> listPayment;

    /**
     * Nothing here ties this to an element of listPayment.
     */
    private PaymentItem currentPayment;

    public ArrayList<PaymentItem> getListPayment() {
        return listPayment;
    }

    public PaymentItem getCurrentPayment() {
        return currentPayment;
    }

    public void setCurrentPayment(PaymentItem currentPayment) {
        this.currentPayment = currentPayment;
    }

    public void setListPayment(ArrayList<PaymentItem> listPayment) {
        this.listPayment = listPayment;
    }
}
