package com.valrovan.asapcar.shortterm.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Plain result/message response shared by the short-term save, commit, OTP and tax calls.
 */
public class STCommonModel implements Serializable {
    @Expose
    @SerializedName("result")
    private boolean result = false;
    @Expose
    @SerializedName("message")
    private String message = "";

    public boolean isResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
