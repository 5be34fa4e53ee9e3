/*
 * Gson-mapped reply holding a success flag, a message and the list of saved places. Each Data row
 * keeps lat and lng as text, so a caller that needs numbers has to parse them itself. Every field
 * has a default, so a key missing from the JSON leaves false, "" or null.
 */
package com.valrovan.asapcar.limousine.showpinmap.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Response of the saved-location call: the user's saved places with coordinates as strings.
 */
public class ListSaveLocationModel {

    @SerializedName("result")
    @Expose
    private boolean result = false;
    @SerializedName("message")
    @Expose
    private String message = "";
    @SerializedName("data")
    @Expose
    private ArrayList<Data> data = null;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    /**
     * One saved place with a name and a position. Each field starts as "", so a row missing a key
     * yields an empty string rather than null.
     */
    public static class Data {

        @SerializedName("name")
        @Expose
        private String name = "";
        @SerializedName("lat")
        @Expose
        private String lat = "";
        @SerializedName("lng")
        @Expose
        private String lng = "";

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }
    }
}
