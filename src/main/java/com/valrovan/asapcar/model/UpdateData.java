/*
 * Holds one telemetry snapshot for a car, parsed by Gson from snake_case JSON keys: signal and
 * satellite counts, ignition, door, lock and engine-cut states, speed, position, batteries, fuel,
 * gear and odometer. Integer readings use primitive int, while positions, times, batteries and the
 * odometer stay Strings, so callers must parse those before computing with them. There are only
 * getters, so values are fixed once parsed.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateData implements Serializable {
    /**
     * Every int field here defaults to 0 when its key is missing, so an absent reading looks the
     * same as a real 0; a fractional number such as 1.5 under one of these keys makes Gson's int
     * parsing throw instead.
     */
    @SerializedName("mobileunitid")
    private int mobileunitid;

    @SerializedName("box_imei_id")
    private String box_imei_id;

    @SerializedName("gsm_csq")
    private int gsm_csq;

    @SerializedName("satellite")
    private int satellite;

    @SerializedName("acc")
    private int acc;

    /**
     * The stat fields keep the raw integer codes as received; nothing in this class maps them to
     * meanings.
     */
    @SerializedName("cut_engine_stat")
    private int cut_engine_stat;

    @SerializedName("door_lock_stat")
    private int door_lock_stat;

    @SerializedName("door_stat")
    private int door_stat;

    @SerializedName("door_unlock_stat")
    private int door_unlock_stat;

    @SerializedName("speed")
    private int speed;

    @SerializedName("altitude")
    private String altitude;

    @SerializedName("backup_batt")
    private String backup_batt;

    @SerializedName("gprsdate")
    private String gprsdate;

    @SerializedName("gforce")
    private int gforce;

    @SerializedName("external_batt")
    private String external_batt;

    @SerializedName("gpsdate")
    private String gpsdate;

    @SerializedName("heading")
    private String heading;

    /**
     * Latitude and longitude are Strings, so their decimal places pass through unchanged and must
     * be parsed as a pair before use.
     */
    @SerializedName("latitude")
    private String latitude;

    @SerializedName("headlamp")
    private int headlamp;

    @SerializedName("fuel")
    private int fuel;

    @SerializedName("longitude")
    private String longitude;

    @SerializedName("gear")
    private int gear;

    @SerializedName("vehicle_id")
    private String vehicle_id;

    /**
     * A primitive int here, unlike the Integer carRegId in TripInfo, so a missing key reads as 0
     * rather than null.
     */
    @SerializedName("carRegId")
    private int carRegId;

    @SerializedName("jammer")
    private int jammer;

    @SerializedName("coolant_temp")
    private int coolant_temp;

    @SerializedName("trunk_lid")
    private int trunk_lid;


    @SerializedName("odo_meter")
    private String odo_meter;

    //getter
    public int getMobileunitid() {
        return mobileunitid;
    }

    public String getBox_imei_id() {
        return box_imei_id;
    }

    public int getGsm_csq() {
        return gsm_csq;
    }

    public int getSatellite() {
        return satellite;
    }

    public int getAcc() {
        return acc;
    }

    public int getCut_engine_stat() {
        return cut_engine_stat;
    }

    public int getDoor_lock_stat() {
        return door_lock_stat;
    }

    public int getDoor_stat() {
        return door_stat;
    }

    public int getDoor_unlock_stat() {
        return door_unlock_stat;
    }

    public int getSpeed() {
        return speed;
    }

    public String getAltitude() {
        return altitude;
    }

    public String getBackup_batt() {
        return backup_batt;
    }

    public String getGprsdate() {
        return gprsdate;
    }

    public int getGforce() {
        return gforce;
    }

    public String getExternal_batt() {
        return external_batt;
    }

    public String getGpsdate() {
        return gpsdate;
    }

    public String getHeading() {
        return heading;
    }

    public String getLatitude() {
        return latitude;
    }

    public int getHeadlamp() {
        return headlamp;
    }

    public int getFuel() {
        return fuel;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getGear() {
        return gear;
    }

    public String getVehicle_id() {
        return vehicle_id;
    }

    public int getCarRegId() {
        return carRegId;
    }

    public int getJammer() {
        return jammer;
    }

    public int getCoolant_temp() {
        return coolant_temp;
    }

    public int getTrunk_lid() {
        return trunk_lid;
    }

    public String getOdo_meter() {
        return odo_meter;
    }
}
