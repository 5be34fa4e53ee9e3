/*
 * Gson target for the save-voucher reply; isResult and getMessage return the flag and message,
 * which stay false and empty when the reply leaves them out.
 */
package com.valrovan.asapcar.paymentmember.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of save-voucher.
 */
public class ResSaveVoucherModel {

    @SerializedName("result")
    @Expose
    private boolean result = false;
    @SerializedName("message")
    @Expose
    private String message = "";

    public boolean isResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
