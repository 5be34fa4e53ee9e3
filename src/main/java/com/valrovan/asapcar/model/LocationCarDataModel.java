/*
 * Gson model for one location entry: an int id, longitude and latitude kept as strings, a quantity
 * string and a name, each read from the JSON key spelled like its field.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.Expose;

public class LocationCarDataModel {

    @Expose int Location_id;
    @Expose String Location_Longitude;
    @Expose String Location_Latitude;
    @Expose String Qty;
    @Expose String location_name;

    public int getLocation_id() { return Location_id; }
    public String getLocation_Longitude() { return Location_Longitude; }
    public String getLocation_Latitude() { return Location_Latitude; }
    public String getQty() { return Qty; }
    public String getLocation_name() { return location_name; }
}
