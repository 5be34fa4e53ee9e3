/*
 * Image reply from JSON with names, paths, a save link and a result flag; a missing result reads
 * as false.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

public class ImageModel {
    @SerializedName("fullPath")
    private String fullPath;
    @SerializedName("linkSave")
    private String linkSave;
    @SerializedName("name")
    private String name;
    @SerializedName("oldName")
    private String oldName;
    @SerializedName("realPath")
    private String realPath;
    /**
     * The name, fullPath and realPath keys match ImagePost, so those values can be passed on as
     * they are.
     */
    @SerializedName("result")
    private boolean result;

    public String getFullPath() {
        return fullPath;
    }

    public String getLinkSave() {
        return linkSave;
    }

    public String getName() {
        return name;
    }

    public String getOldName() {
        return oldName;
    }

    public String getRealPath() {
        return realPath;
    }

    public boolean isResult() {
        return result;
    }
}
