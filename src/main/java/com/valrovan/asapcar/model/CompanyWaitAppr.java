/*
 * Single Gson flag telling whether a company is waiting for approval; a reply without the key
 * leaves it false.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

public class CompanyWaitAppr {
    @SerializedName("isHasCompanyWaitingApprove")
    private boolean isHasCompanyWaitingApprove;

    public boolean isHasCompanyWaitingApprove() {
        return isHasCompanyWaitingApprove;
    }

    public void setHasCompanyWaitingApprove(boolean hasCompanyWaitingApprove) {
        isHasCompanyWaitingApprove = hasCompanyWaitingApprove;
    }
}
