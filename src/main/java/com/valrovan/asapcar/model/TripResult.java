/*
 * Holds a finished trip's summary as parsed by Gson: reference number, payment, package and
 * overage amounts, tax-invoice details, car and member. Every value but id stays a String exactly
 * as received, so amounts such as totalBaht or finishOverBaht must be parsed by the caller before
 * any arithmetic. Only getters are provided, so an instance is read-only after parsing, and
 * Serializable lets it be passed whole through Java serialization.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TripResult implements Serializable{

    @SerializedName("packageBaht")
    private String packageBaht;

    /**
     * A primitive int, unlike the boxed ids in the other trip models, so a response without id
     * gives 0, which cannot be told apart from a real 0.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("refNo")
    private String refNo;

    @SerializedName("paymentType")
    private String paymentType;

    @SerializedName("creditCardNo")
    private String creditCardNo;

    @SerializedName("finishDate")
    private String finishDate;

    /**
     * Kept as text, not boolean, so callers compare the received string instead of testing true or
     * false.
     */
    @SerializedName("isDefault")
    private String isDefault;

    @SerializedName("overKm")
    private String overKm;

    @SerializedName("overMinute")
    private String overMinute;

    /**
     * The three address lines are stored separately and never joined here; a line whose key is
     * absent is null, not empty.
     */
    @SerializedName("taxAddress1")
    private String taxAddress1;

    @SerializedName("taxAddress2")
    private String taxAddress2;

    @SerializedName("taxAddress3")
    private String taxAddress3;

    @SerializedName("taxBranchName")
    private String taxBranchName;

    @SerializedName("taxCompany")
    private String taxCompany;

    @SerializedName("taxNo")
    private String taxNo;

    @SerializedName("totalBaht")
    private String totalBaht;

    @SerializedName("finishOverBaht")
    private String finishOverBaht;

    @SerializedName("packageName")
    private String packageName;

    @SerializedName("carDescript")
    private String carDescript;

    @SerializedName("carRegNo")
    private String carRegNo;

    @SerializedName("memberName")
    private String memberName;

    public int getId() {
        return id;
    }

    public String getRefNo() {
        return refNo;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getCreditCardNo() {
        return creditCardNo;
    }

    public String getFinishDate() {
        return finishDate;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public String getOverKm() {
        return overKm;
    }

    public String getOverMinute() {
        return overMinute;
    }

    public String getTaxAddress1() {
        return taxAddress1;
    }

    public String getTaxAddress2() {
        return taxAddress2;
    }

    public String getTaxAddress3() {
        return taxAddress3;
    }

    public String getTaxBranchName() {
        return taxBranchName;
    }

    public String getTaxCompany() {
        return taxCompany;
    }

    public String getTaxNo() {
        return taxNo;
    }

    public String getTotalBaht() {
        return totalBaht;
    }

    public String getFinishOverBaht() {
        return finishOverBaht;
    }

    public String getPackageBaht() {
        return packageBaht;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getCarDescript() {
        return carDescript;
    }

    public String getCarRegNo() {
        return carRegNo;
    }

    public String getMemberName() {
        return memberName;
    }
}
