/*
 * Holds a location-list response parsed by Gson: a success flag, a message and a list of Data
 * places, each with an id, name, address, quantity and coordinates. The activity also builds Data
 * items by hand from Google place results, so the same type carries both station rows and
 * converted search hits to the list adapter. Each @SerializedName value must match the server key
 * exactly, including its mixed case.
 */
package com.valrovan.asapcar.limousine.searchlocation.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaceSearchListModel {
    @Expose
    @SerializedName("result")
    private boolean result = false;
    @Expose
    @SerializedName("data")
    private java.util.ArrayList<Data> data = null;
    @Expose
    @SerializedName("message")
    private String message = "";

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public java.util.ArrayList<Data> getData() {
        return data;
    }

    public void setData(java.util.ArrayList<Data> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class Data {
        @Expose
        @SerializedName("Location_id")
        private int Location_id = 0;
        @Expose
        @SerializedName("Location_Longitude")
        private String Location_Longitude = "";
        @Expose
        @SerializedName("Location_Latitude")
        private String Location_Latitude = "";
        @Expose
        @SerializedName("Qty")
        private int Qty = 0;
        @Expose
        @SerializedName("location_name")
        private String location_name = "";
        @Expose
        @SerializedName("location_address")
        private String location_address = "";

        public String getLocation_address() {
            return location_address;
        }

        public void setLocation_address(String location_address) {
            this.location_address = location_address;
        }

        public int getLocation_id() {
            return Location_id;
        }

        public void setLocation_id(int location_id) {
            Location_id = location_id;
        }

        public String getLocation_Longitude() {
            return Location_Longitude;
        }

        public void setLocation_Longitude(String location_Longitude) {
            Location_Longitude = location_Longitude;
        }

        public String getLocation_Latitude() {
            return Location_Latitude;
        }

        public void setLocation_Latitude(String location_Latitude) {
            Location_Latitude = location_Latitude;
        }

        public int getQty() {
            return Qty;
        }

        public void setQty(int qty) {
            Qty = qty;
        }

        public String getLocation_name() {
            return location_name;
        }

        public void setLocation_name(String location_name) {
            this.location_name = location_name;
        }
    }
}
