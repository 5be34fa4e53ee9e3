/*
 * Serializable Gson model for one payment entry: int id and type, plus bank, isDefault and number
 * strings, with setters so callers can build or edit entries as well as parse them.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentItem implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("type")
    private int type;

    @SerializedName("bank")
    private String bank;

    @SerializedName("isDefault")
    private String isDefault;

    @SerializedName("number")
    private String number;

    /**
     * Boxes the primitive id, so the result is never null; an id missing from the JSON comes back
     * as 0.
     */
    public Integer getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getBank() {
        return bank;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public String getNumber() {
        return number;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
