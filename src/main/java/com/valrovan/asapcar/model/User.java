/*
 * Holds the signed-in user as parsed by Gson: session token, names, mobile, flags and the list of
 * member groups. Gson fills every field, and afterwards only isActive and hardwareId can be
 * changed, through their setters. Unlike the trip models, this class is not Serializable.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class User {
    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller's changes alter this User; it
     * is null when the memberGroupList key is absent.
     */
    public ArrayList<MemberGroup> getMemberGroups() {
        return memberGroups;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getHardwareId() {
        return hardwareId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getTokenNoti() {
        return tokenNoti;
    }

    public String getShowApprove() {
        return showApprove;
    }

    @SerializedName("showApprove")
    private String showApprove;

    @SerializedName("username")
    private String username;

    @SerializedName("tokenNoti")
    private String tokenNoti;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("hardwareId")
    private String hardwareId;

    @SerializedName("isActive")
    private String isActive;

    @SerializedName("mobile")
    private String mobile;

    /**
     * Filled from the key memberGroupList, not memberGroups; the annotation, not the field name,
     * decides which key is read.
     */
    @SerializedName("memberGroupList")
    private ArrayList<MemberGroup> memberGroups;

    public void setIsActive(String isActive)
    {
        this.isActive = isActive;
    }

    public void setHardwareId(String hardwareId)
    {
        this.hardwareId = hardwareId;
    }
}
