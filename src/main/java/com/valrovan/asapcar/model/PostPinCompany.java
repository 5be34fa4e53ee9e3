/*
 * Write-only request model holding a token and a pin; an unset pin stays null, which Gson omits by
 * default.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PostPinCompany implements Serializable {

    @SerializedName("token")
    private String token;

    @SerializedName("pin")
    private Integer pin;

    public void setToken(String token) {
        this.token = token;
    }

    public void setPin(Integer pin) {
        this.pin = pin;
    }
}
