/*
 * Gson-mapped list response of short-term locations: result tells whether the call worked, and
 * data holds one Data row per place. Both classes are Serializable, so a row can travel in an
 * Intent or Bundle.
 */
package com.valrovan.asapcar.shortterm.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Short-term pick-up/return locations (stations, airports, pins); Data also holds text-search rows.
 */
public class ListSTLocationModel implements Serializable {
    @Expose
    @SerializedName("result")
    private boolean result = false;
    @Expose
    @SerializedName("data")
    private ArrayList<Data> data = null;

    public boolean isResult() {
        return result;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data implements Serializable {
        @Expose
        @SerializedName("id")
        private int id = 0;
        @Expose
        @SerializedName("name")
        private String name = "";
        @Expose
        @SerializedName("address")
        private String address = "";
        /**
         * Coordinates arrive as strings and stay "" when missing, so they must be parsed before
         * they can be used on a map.
         */
        @Expose
        @SerializedName("lat")
        private String lat = "";
        @Expose
        @SerializedName("lng")
        private String lng = "";
        /** "S" station, "A" airport, "" other. */
        @Expose
        @SerializedName("type")
        private String type = "";

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Name, address and coordinates have setters while id and type do not, so a row filled in
         * by the app keeps id 0 and type "" unless the JSON set them.
         */
        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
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

        public String getType() {
            return type;
        }
    }
}
