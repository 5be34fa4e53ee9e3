/*
 * Serializable request model filled through setters with a token and card fields, then written by
 * Gson under the keys given in each annotation.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PostAddPayment  implements Serializable {

    /**
     * All six fields are strings, so values such as month and year are sent exactly as the caller
     * formats them.
     */
    @SerializedName("token")
    private String token;

    @SerializedName("cardNumber")
    private String cardNumber;

    @SerializedName("cvcCode")
    private String cvcCode;

    @SerializedName("month")
    private String month;

    @SerializedName("ownerName")
    private String ownerName;

    @SerializedName("year")
    private String year;

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCvcCode() {
        return cvcCode;
    }

    public String getMonth() {
        return month;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getToken() {
        return token;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCvcCode(String cvcCode) {
        this.cvcCode = cvcCode;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    /**
     * Gson skips null fields by default, so any field never set is left out of the serialized JSON
     * rather than sent as null.
     */
    public void setToken(String token) {
        this.token = token;
    }
}
