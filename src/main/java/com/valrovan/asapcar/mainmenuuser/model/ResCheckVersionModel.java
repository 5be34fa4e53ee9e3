package com.valrovan.asapcar.mainmenuuser.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of check-version-all (also of delete-credit-card). result false means the app must show
 * message; typeSkip then says whether the user may go on ("Y") or must update.
 */
public class ResCheckVersionModel {

    @SerializedName("result")
    @Expose
    private boolean result = false;
    @SerializedName("message")
    @Expose
    private String message = "";
    @SerializedName("typeSkip")
    @Expose
    private String typeSkip = "";

    public boolean isResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getTypeSkip() {
        return typeSkip;
    }
}
