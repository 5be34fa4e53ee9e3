// Stand-in for the esafirm image picker's Image: a small working replacement of the members this app calls.
package com.esafirm.imagepicker.model;

/** A picked image, as the path of its file. */
public class Image {

    private final String path;

    public Image(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
