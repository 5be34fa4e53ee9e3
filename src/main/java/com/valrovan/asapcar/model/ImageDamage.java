/*
 * Damage record for one car: four side images and a car name read from JSON, plus per-side damage
 * marks and a remark the app sets. It is Serializable, so the whole object can be written with
 * Java serialization.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImageDamage implements Serializable {
    /**
     * Without SerializedName, Gson maps these by their field names. Their values are strings, not
     * booleans, even though the getters start with "is".
     */
    private String backHaveDmg;
    private String frontHaveDmg;
    private String leftHaveDmg;
    private String rightHaveDmg;
    private String remark;

    /**
     * These five have getters only, so in the shown code they get values only from
     * deserialization.
     */
    @SerializedName("carName")
    private String carName;
    @SerializedName("imageBack")
    private String imageBack;
    @SerializedName("imageFront")
    private String imageFront;
    @SerializedName("imageLeft")
    private String imageLeft;
    @SerializedName("imageRight")
    private String imageRight;


    public String isBackHaveDmg() {
        return backHaveDmg;
    }

    public String isFrontHaveDmg() {
        return frontHaveDmg;
    }

    public String isLeftHaveDmg() {
        return leftHaveDmg;
    }

    public String isRightHaveDmg() {
        return rightHaveDmg;
    }

    public String getCarName() {
        return carName;
    }

    public String getImageBack() {
        return imageBack;
    }

    public String getImageFront() {
        return imageFront;
    }

    public String getImageLeft() {
        return imageLeft;
    }

    public String getImageRight() {
        return imageRight;
    }

    public void setBackHaveDmg(String backHaveDmg) {
        this.backHaveDmg = backHaveDmg;
    }

    public void setFrontHaveDmg(String frontHaveDmg) {
        this.frontHaveDmg = frontHaveDmg;
    }

    public void setLeftHaveDmg(String leftHaveDmg) {
        this.leftHaveDmg = leftHaveDmg;
    }

    public void setRightHaveDmg(String rightHaveDmg) {
        this.rightHaveDmg = rightHaveDmg;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }
}
