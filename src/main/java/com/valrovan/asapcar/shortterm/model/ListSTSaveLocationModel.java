/*
 * Gson-mapped response listing the member's saved places, each a name with latitude and longitude,
 * plus the server's result flag and message.
 */
package com.valrovan.asapcar.shortterm.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The member's saved places offered on the short-term home screen.
 */
public class ListSTSaveLocationModel implements Serializable {
    @Expose
    @SerializedName("result")
    private boolean result = false;
    @Expose
    @SerializedName("data")
    private ArrayList<Data> data = null;
    @Expose
    @SerializedName("message")
    private String message = "";

    public boolean isResult() {
        return result;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class Data implements Serializable {
        @Expose
        @SerializedName("name")
        private String name = "";
        /**
         * Coordinates are strings, "" by default, and need parsing before use.
         */
        @Expose
        @SerializedName("lat")
        private String lat = "";
        @Expose
        @SerializedName("lng")
        private String lng = "";

        public String getName() {
            return name;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
