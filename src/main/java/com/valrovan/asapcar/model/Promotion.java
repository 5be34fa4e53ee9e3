package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Promotion of the day shown as a popup: its picture and the page it links to. Serializable so it
 * can travel in an Intent.
 */
public class Promotion implements Serializable {
    @SerializedName("image")
    private String image;

    @SerializedName("url")
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
