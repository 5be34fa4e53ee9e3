/*
 * Read-only JSON reply filled by Gson, holding a mobile number, the number an SMS goes to, the SMS
 * text, an otp and a member token. Missing keys leave their getters returning null.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

public class ForgotPassword {
    @SerializedName("messageSMS")
    private String messageSMS;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("otp")
    private String otp;
    @SerializedName("sendSmsMobile")
    private String sendSmsMobile;
    @SerializedName("tokenMemberReturn")
    private String tokenMemberReturn;

    public String getSendSmsMobile() {
        return sendSmsMobile;
    }

    public String getMessageSMS() {
        return messageSMS;
    }

    public String getOtp() {
        return otp;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTokenMemberReturn() {
        return tokenMemberReturn;
    }
}
