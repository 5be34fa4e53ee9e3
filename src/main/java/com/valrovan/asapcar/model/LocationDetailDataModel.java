/*
 * Gson model for one car at a location, carrying registration, name, model, status, reservation,
 * fuel, picture, price and package values, all strings except the int price.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Serializable, so whole instances can be passed on through Java serialization.
 */
public class LocationDetailDataModel implements Serializable{

    @Expose String Car_Register_id;
    @Expose String Picture_LinkWeb_Address;
    @Expose String Car_RegNo;
    @Expose String Car_name;
    @Expose String Car_Model;
    @Expose String Car_status_No;
    @Expose String Reserved;
    @Expose String Car_status_name;
    @Expose String Fuel_Level_Precent;
    /**
     * Primitive int, so a response without this key yields 0 rather than null.
     */
    @Expose int Price;
    @Expose String Price_Type;
    @Expose String Package_Name;

    /**
     * Returns the same field as getCar_Register_id; both getters read Car_Register_id.
     */
    public String getCar_RegId() { return Car_Register_id; }
    public String getCar_RegNo() { return Car_RegNo; }
    public String getCar_name() { return Car_name; }
    public String getCar_Model() { return Car_Model; }
    public String getCar_status_No() { return Car_status_No; }
    public String getCar_status_name() { return Car_status_name; }
    public String getFuel_Level_Precent() { return Fuel_Level_Precent; }
    public String getPicture_LinkWeb_Address() { return Picture_LinkWeb_Address; }
    public int getPrice() { return Price; }
    public String getPrice_Type() { return Price_Type; }
    public String getCar_Register_id() { return Car_Register_id; }
    public String getReserved() { return Reserved;}
    public String getPackage_Name() { return Package_Name; }
}
