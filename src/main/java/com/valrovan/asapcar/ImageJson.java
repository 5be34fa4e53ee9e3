package com.valrovan.asapcar;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One uploaded profile image, in the same name/fullPath/realPath shape as model.ImagePost.
 */
public class ImageJson implements Serializable {
    @SerializedName("name")
    private String name;

    @SerializedName("fullPath")
    private String fullPath;

    @SerializedName("realPath")
    private String realPath;

    public String getFullPath() {
        return fullPath;
    }
}
