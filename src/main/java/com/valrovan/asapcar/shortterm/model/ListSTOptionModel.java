/*
 * Gson-mapped response for the list of extra options that can be added to a rental. Each Data
 * entry holds fields read from the JSON plus two that the JSON never fills, isSelected and qty,
 * which code sets through their setters. Missing keys keep the field defaults, and Serializable
 * lets a whole list be passed between screens.
 */
package com.valrovan.asapcar.shortterm.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ListSTOptionModel implements Serializable {
    @Expose
    @SerializedName("result")
    private boolean result = false;
    @Expose
    @SerializedName("data")
    private ArrayList<Data> data = null;
    @Expose
    @SerializedName("message")
    private String message = "";

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class Data implements Serializable{

        @Expose
        @SerializedName("image") private String image = "";

        @Expose
        @SerializedName("id") private int id = 0;

        @Expose
        @SerializedName("line") private int line = 0;

        /**
         * Reads the field declared further down; Java allows methods to refer to fields declared
         * later in the class.
         */
        public boolean isPerDay() {
            return isPerDay;
        }

        public void setPerDay(boolean perDay) {
            isPerDay = perDay;
        }

        @Expose
        @SerializedName("description1") private String description1 = "";

        @Expose
        @SerializedName("description2") private String description2 = "";
        @Expose @SerializedName("remark") private String remark = "";
        @Expose @SerializedName("price") private String price = "";

        /**
         * Defaults to true, so an option whose JSON lacks this key is treated as charged per day.
         */
        @Expose
        @SerializedName("isPerDay") private boolean isPerDay = true;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        /**
         * A String while qty is an int, so checking qty against the limit means parsing this
         * first; an empty default gives nothing to parse.
         */
        @Expose
        @SerializedName("maxQty") private String maxQty = "";

        /**
         * isSelected and qty are not mapped to JSON keys, so they start as false and 0 and change
         * only through their setters.
         */
        private boolean isSelected = false;

        public int getQty() {
            return qty;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        private int qty = 0;


        public String getImage() {
            return image;
        }

        public int getId() {
            return id;
        }

        public void setId(int mId) {
            this.id = mId;
        }

        public int getLine() {
            return line;
        }

        public void setLine(int mline) {
            this.line = mline;
        }

        public String getDescription1() {
            return description1;
        }

        public void setDescription1(String des) {
            this.description1 = des;
        }

        public String getDescription2() {
            return description2;
        }

        public String getMaxQty() {
            return maxQty;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String mPrice) {
            this.price = mPrice;
        }

        public String getRemark() {
            return remark;
        }
    }
}
