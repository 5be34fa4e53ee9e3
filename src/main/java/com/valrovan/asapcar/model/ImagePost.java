/*
 * Mutable image record with a name, a full path and a real path, serialized by Gson under those
 * same keys.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

public class ImagePost {
    @SerializedName("name")
    private String name;

    @SerializedName("fullPath")
    private String fullPath;

    @SerializedName("realPath")
    private String realPath;

    /**
     * Takes name first, then fullPath, then realPath. Swapping the two path strings still compiles
     * but stores each under the wrong key.
     */
    public ImagePost(String name, String fullPath, String realPath){
        this.name = name;
        this.fullPath = fullPath;
        this.realPath = realPath;
    }

    public String getName() {
        return name;
    }

    public String getFullPath() {
        return fullPath;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setFullPath(String fullPath) {
        this.fullPath = fullPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }
}
