/*
 * Gson maps a place text-search reply onto these nested classes: the top level holds a list of
 * Result, each Result holds Geometry, and Geometry holds a Location with the coordinates. Some
 * fields start with defaults that a missing key leaves in place, while the nested objects start as
 * null.
 */
package com.valrovan.asapcar.limousine.searchlocation.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Place text-search reply: results[] with name, formatted_address and geometry.location.lat/lng.
 */
public class SearchPlaceResultModel {

    /**
     * Starts as an empty list, so a reply without a results key still gives a list to iterate
     * rather than null.
     */
    @SerializedName("results")
    @Expose
    private List<Result> results = new ArrayList<>();

    public List<Result> getResults() {
        return results;
    }

    public void setResults(List<Result> results) {
        this.results = results;
    }

    public static class Result {

        /**
         * Name and formattedAddress default to empty strings when their keys are absent.
         */
        @SerializedName("name")
        @Expose
        private String name = "";
        @SerializedName("formatted_address")
        @Expose
        private String formattedAddress = "";
        /**
         * No default here, so reaching coordinates through getGeometry().getLocation() can hit
         * null at either step.
         */
        @SerializedName("geometry")
        @Expose
        private Geometry geometry;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFormattedAddress() {
            return formattedAddress;
        }

        public void setFormattedAddress(String formattedAddress) {
            this.formattedAddress = formattedAddress;
        }

        public Geometry getGeometry() {
            return geometry;
        }

        public void setGeometry(Geometry geometry) {
            this.geometry = geometry;
        }
    }

    public static class Geometry {

        @SerializedName("location")
        @Expose
        private Location location;

        public Location getLocation() {
            return location;
        }

        public void setLocation(Location location) {
            this.location = location;
        }
    }

    public static class Location {

        /**
         * Lat and lng are boxed Double, so a missing coordinate reads as null, and unboxing it to
         * double throws NullPointerException.
         */
        @SerializedName("lat")
        @Expose
        private Double lat;
        @SerializedName("lng")
        @Expose
        private Double lng;

        public Double getLat() {
            return lat;
        }

        public void setLat(Double lat) {
            this.lat = lat;
        }

        public Double getLng() {
            return lng;
        }

        public void setLng(Double lng) {
            this.lng = lng;
        }
    }
}
