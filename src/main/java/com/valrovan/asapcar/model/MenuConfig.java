/*
 * Gson model of eight configuration strings, five link entries and two picture file values among
 * them, read back through plain getters.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

public class MenuConfig {
    /**
     * Each field uses its own name as the JSON key; a key missing from the response leaves the
     * field, and its getter's result, null.
     */
    @SerializedName("btCutEngine")
    private String btCutEngine;
    @SerializedName("p1Link")
    private String p1Link;
    @SerializedName("p2Link")
    private String p2Link;
    @SerializedName("p3Link")
    private String p3Link;
    @SerializedName("p4Link")
    private String p4Link;
    @SerializedName("p5Link")
    private String p5Link;
    @SerializedName("infoPictureFile")
    private String infoPictureFile;
    /**
     * Read from the separate key infoPictureFile2; nothing here falls back to infoPictureFile when
     * it is null.
     */
    @SerializedName("infoPictureFile2")
    private String infoPictureFile2;

    public String getBtCutEngine() {
        return btCutEngine;
    }

    public String getP1Link() {
        return p1Link;
    }

    public String getP2Link() {
        return p2Link;
    }

    public String getP3Link() {
        return p3Link;
    }

    public String getP4Link() {
        return p4Link;
    }

    public String getP5Link() {
        return p5Link;
    }

    public String getInfoPictureFile() {
        return infoPictureFile;
    }

    public String getInfoPictureFile2() {
        return infoPictureFile2;
    }
}
