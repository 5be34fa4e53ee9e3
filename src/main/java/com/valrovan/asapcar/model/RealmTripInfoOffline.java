/*
 * Realm-persisted and Gson-readable envelope holding a message, a boolean result and a
 * TripInfoOffline payload under the keys message, result and data; a missing result reads as
 * false.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class RealmTripInfoOffline extends RealmObject implements Serializable {

    @SerializedName("message")
    private String message;

    @SerializedName("result")
    private boolean result;

    @SerializedName("data")
    private TripInfoOffline data;

    public String getMessage() {
        return message;
    }

    public TripInfoOffline getData() {
        return data;
    }

    public boolean isResult() {
        return result;
    }

}
