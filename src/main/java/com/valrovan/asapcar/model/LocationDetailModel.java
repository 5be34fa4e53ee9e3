/*
 * Response envelope with a Boolean result, a message and the list of car entries for a location;
 * result stays null when the key is absent.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.Expose;

import java.util.List;

public class LocationDetailModel {
    @Expose Boolean result;
    @Expose String Message;
    @Expose List<LocationDetailDataModel> data;

    public Boolean getResult() { return result; }
    public String getMessage() { return Message; }
    public List<LocationDetailDataModel> getData() { return data; }
}
