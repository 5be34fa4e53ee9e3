package com.valrovan.asapcar.shortterm.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Response of get-config-omise and add-omise-card: the card-gateway public key and the
 * member's customer token (sent back as "omiseMapCusToken" when a card is added).
 */
public class OmiseToken implements Serializable {
    @Expose
    @SerializedName("result")
    private boolean result = false;
    @Expose
    @SerializedName("data")
    private Data data = null;
    @Expose
    @SerializedName("message")
    private String message = "";

    public boolean isResult() {
        return result;
    }

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class Data implements Serializable {
        @Expose
        @SerializedName("publicKey")
        private String publicKey = "";
        @Expose
        @SerializedName("omiseMapCusToken")
        private String omiseMapCusToken = "";

        public String getPublicKey() {
            return publicKey;
        }

        public String getOmiseMapCusToken() {
            return omiseMapCusToken;
        }
    }
}
