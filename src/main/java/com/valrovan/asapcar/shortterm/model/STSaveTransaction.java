/*
 * Gson-mapped save-transaction response carrying result, message and a transactionId that stays 0
 * when the key is absent.
 */
package com.valrovan.asapcar.shortterm.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Response of save-transaction; the new transaction id sits on the wrapper itself.
 */
public class STSaveTransaction implements Serializable {
    @Expose
    @SerializedName("result")
    private boolean result = false;
    @Expose
    @SerializedName("transactionId")
    private int transactionId = 0;
    @Expose
    @SerializedName("message")
    private String message = "";

    public boolean isResult() {
        return result;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public String getMessage() {
        return message;
    }
}
