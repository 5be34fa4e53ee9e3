/*
 * Response envelope holding a result flag, a message and the list of location entries.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.Expose;

import java.util.List;

public class LocationCarModel {
    /**
     * Boxed Boolean, so it is null when the key is absent.
     */
    @Expose Boolean result;
    @Expose String Message;
    @Expose List<LocationCarDataModel> data;

    public Boolean getResult() { return result; }
    public String getMessage() { return Message; }
    public List<LocationCarDataModel> getData() { return data; }
}
