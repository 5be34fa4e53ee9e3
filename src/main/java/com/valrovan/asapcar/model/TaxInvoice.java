/*
 * Read-only Gson mapping of one tax-invoice address; with no setters, values come only from
 * deserialization. taxTypeId and isDefault stay strings, so tests against "1" or "Y" must use
 * string equality, and a missing key gives null rather than a default.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A saved tax-invoice address. taxTypeId "1" is a corporate payer; isDefault is "Y" for the
 * default entry.
 */
public class TaxInvoice implements Serializable {
    /**
     * An int, so a missing id reads as 0, which cannot be told apart here from a real id of 0.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("companyName")
    private String companyName;

    @SerializedName("branchName")
    private String branchName;

    @SerializedName("taxNo")
    private String taxNo;

    @SerializedName("address1")
    private String address1;

    @SerializedName("address2")
    private String address2;

    @SerializedName("address3")
    private String address3;

    /**
     * The key is postCode here, where Profile uses zipCode, so the two models map different JSON
     * keys.
     */
    @SerializedName("postCode")
    private String postCode;

    @SerializedName("taxTypeId")
    private String taxTypeId;

    @SerializedName("isDefault")
    private String isDefault;

    public int getId() {
        return id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getTaxNo() {
        return taxNo;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getAddress3() {
        return address3;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getTaxTypeId() {
        return taxTypeId;
    }

    public String getIsDefault() {
        return isDefault;
    }
}
