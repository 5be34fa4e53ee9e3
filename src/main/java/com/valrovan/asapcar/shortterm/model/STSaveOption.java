/*
 * Gson-mapped result of saving options, in the same result, data and message form as the list
 * responses. Each Data entry is a priced line item with an id, line number, description, per-day
 * price, day count, total, tax percent and type. Data has only getters, so its values are those
 * parsed from the JSON or the defaults.
 */
package com.valrovan.asapcar.shortterm.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class STSaveOption implements Serializable {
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
        @SerializedName("id")
        private int id = 0;

        @Expose
        @SerializedName("line")
        private int line = 0;

        /**
         * The JSON key is descript1, not the description1 used by ListSTOptionModel, so the two
         * models cannot share one mapping.
         */
        @Expose
        @SerializedName("descript1")
        private String descript1 = "";

        /**
         * Prices and tax are doubles here, while the car list keeps most prices as Strings, so
         * values from both need converting before being combined.
         */
        @Expose
        @SerializedName("pricePerDay")
        private double pricePerDay = 0;

        @Expose
        @SerializedName("numberOfDay")
        private int numberOfDay = 0;

        @Expose
        @SerializedName("totalPrice")
        private double totalPrice = 0;

        @Expose
        @SerializedName("taxPercent")
        private double taxPercent = 0;

        @Expose
        @SerializedName("type")
        private String type = "";

        public int getNumberOfDay() {
            return numberOfDay;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public double getPricePerDay() {
            return pricePerDay;
        }

        public String getDescript1() {
            return descript1;
        }

        public int getLine() {
            return line;
        }

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public double getTaxPercent() {
            return taxPercent;
        }


    }
}
