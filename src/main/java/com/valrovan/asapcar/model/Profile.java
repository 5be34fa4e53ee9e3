/*
 * Plain Gson mapping of a member's personal data, with each JSON key pinned by @SerializedName so
 * Java fields can be renamed without changing the wire format. Every field can be changed through
 * a setter except imageJsonList, which only deserialization fills. Java serialization writes every
 * field, including the list, so each ImageJson it holds must itself be Serializable for the Intent
 * transfer to succeed.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;
import com.valrovan.asapcar.ImageJson;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Member profile from get-profile, also filled in by the register and edit screens. Serializable
 * so it can travel in an Intent.
 */
public class Profile implements Serializable {
    /**
     * None of the String fields has an initial value, so each stays null when its key is missing.
     */
    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("birthday")
    private String birthday;

    @SerializedName("address1")
    private String address1;

    @SerializedName("address2")
    private String address2;

    /**
     * An int, so an absent or null key in the JSON leaves it 0 rather than null.
     */
    @SerializedName("provinceId")
    private int provinceId;

    @SerializedName("zipCode")
    private String zipCode;

    @SerializedName("email")
    private String email;

    @SerializedName("username")
    private String username;

    @SerializedName("password")
    private String password;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("hardwareId")
    private String hardwareId;

    /**
     * The uploaded images; the third one is the member's own photo.
     */
    @SerializedName("imageJsonList")
    private ArrayList<ImageJson> imageJsonList;

    /**
     * The imageJsonList already serialised to a JSON string, as the register and edit calls send it.
     */
    @SerializedName("imageJsonString")
    private String imageJsonString;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHardwareId() {
        return hardwareId;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }

    /**
     * No setter exists, so the list is whatever Gson read, or null if the reply had no
     * imageJsonList key; check its size before indexing into it.
     */
    public ArrayList<ImageJson> getImageJsonList() {
        return imageJsonList;
    }

    /**
     * Independent of imageJsonList: changing one does not update the other, so whoever sets this
     * string must keep it in step with the list.
     */
    public String getImageJsonString() {
        return imageJsonString;
    }

    public void setImageJsonString(String imageJsonString) {
        this.imageJsonString = imageJsonString;
    }
}
