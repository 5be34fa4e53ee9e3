/*
 * Realm object storing four trip values as strings, keyed by an Integer primary key;
 * CopySaveTripOffline sets all four at once, while the single setters change one each.
 */
package com.valrovan.asapcar.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class SaveTripOffline extends RealmObject implements Serializable{

    /**
     * Realm primary key; two stored objects cannot share the same id.
     */
    @PrimaryKey
    private Integer id;
    private String Status;
    private String StartTrip_OffLine;
    private String Send_Trip_Online;
    private String StartTrip_datetime_OffLine;


    /**
     * Leaves id untouched, so copying values into a stored object keeps its key; on a managed
     * object this, like every setter, must run inside a Realm write transaction.
     */
    public void CopySaveTripOffline(String Status,String StartTrip_OffLine,String Send_Trip_Online,String StartTrip_datetime_OffLine){
        this.Status=Status;
        this.StartTrip_OffLine=StartTrip_OffLine;
        this.Send_Trip_Online=Send_Trip_Online;
        this.StartTrip_datetime_OffLine=StartTrip_datetime_OffLine;
    }


    public String getStatus() {
        return Status;
    }

    public String getStartTrip_OffLine(){
        return StartTrip_OffLine;}

    public String getSend_Trip_Online(){
        return Send_Trip_Online;}

    public String getStartTrip_datetime_OffLine(){
        return StartTrip_datetime_OffLine; }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public void setStartTrip_OffLine(String StartTrip_OffLine) {
        this.StartTrip_OffLine = StartTrip_OffLine;
    }

    public void setSend_Trip_Online(String Send_Trip_Online) {
        this.Send_Trip_Online = Send_Trip_Online;
    }

    public void setStartTrip_datetime_OffLine(String StartTrip_datetime_OffLine) {
        this.StartTrip_datetime_OffLine = StartTrip_datetime_OffLine;
    }



}
