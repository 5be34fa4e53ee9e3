/*
 * Holds the tiles of the main menu service grid, each pairing a service name with a drawable
 * resource id. Values are only written here: there are no getters.
 */
package com.valrovan.asapcar.mainmenuuser.model;

import androidx.annotation.DrawableRes;

import java.util.ArrayList;

/**
 * Tiles of the main menu service grid, built in code.
 */
public class ServiceMenuModel {

    private ArrayList<Data> data;

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    public static class Data {

        private String serviceName;
        @DrawableRes
        private int image;

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public void setImage(@DrawableRes int image) {
            this.image = image;
        }
    }
}
