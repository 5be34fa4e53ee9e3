/*
 * Holds the response of a request that lists assistant services: a success flag, a message and a
 * list of Data items. Each item has an id, a name, two descriptions, three pairs of text fields,
 * an image string and two optional flags. Gson fills the fields from the JSON keys named in
 * @SerializedName. @Parcel lets the Parcelable wrappers copy these objects between screens.
 * Because both classes have no-argument constructors, the field initialisers supply the values
 * that stay in place when a key is absent from the JSON.
 */
package com.valrovan.asapcar.menuassistant.servicesassistant.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class ResListServiceAssistantModel {

    @SerializedName("result")
    @Expose
    private boolean result = false;
    @SerializedName("message")
    @Expose
    private String message = "";
    @SerializedName("data")
    @Expose
    private ArrayList<Data> data = null;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    @Parcel
    public static class Data {

        @SerializedName("id")
        @Expose
        private Integer id = 0;
        @SerializedName("name")
        @Expose
        private String name = "";
        @SerializedName("desc1")
        @Expose
        private String desc1 = "";
        @SerializedName("desc2")
        @Expose
        private String desc2 = "";
        @SerializedName("isNoDriver")
        @Expose
        private Boolean isNoDriver = false;
        @SerializedName("textOne1")
        @Expose
        private String textOne1 = "";
        @SerializedName("textOne2")
        @Expose
        private String textOne2 = "";
        @SerializedName("textTwo1")
        @Expose
        private String textTwo1 = "";
        @SerializedName("textTwo2")
        @Expose
        private String textTwo2 = "";
        @SerializedName("textThree1")
        @Expose
        private String textThree1 = "";
        @SerializedName("textThree2")
        @Expose
        private String textThree2 = "";
        @SerializedName("isShowText3")
        @Expose
        private Boolean isShowText3 = false;
        @SerializedName("image")
        @Expose
        private String image = "";

        /**
         * Unboxes the Integer: if id is null, for example after unparcelling a negative marker,
         * this throws NullPointerException.
         */
        public int getId() {
            return id;
        }

        /**
         * The int is autoboxed into the Integer field, so this setter never stores null.
         */
        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc1() {
            return desc1;
        }

        public void setDesc1(String desc1) {
            this.desc1 = desc1;
        }

        public String getDesc2() {
            return desc2;
        }

        public void setDesc2(String desc2) {
            this.desc2 = desc2;
        }

        public Boolean getIsNoDriver() {
            return isNoDriver;
        }

        public void setIsNoDriver(Boolean isNoDriver) {
            this.isNoDriver = isNoDriver;
        }

        public String getTextOne1() {
            return textOne1;
        }

        public void setTextOne1(String textOne1) {
            this.textOne1 = textOne1;
        }

        public String getTextOne2() {
            return textOne2;
        }

        public void setTextOne2(String textOne2) {
            this.textOne2 = textOne2;
        }

        public String getTextTwo1() {
            return textTwo1;
        }

        public void setTextTwo1(String textTwo1) {
            this.textTwo1 = textTwo1;
        }

        public String getTextTwo2() {
            return textTwo2;
        }

        public void setTextTwo2(String textTwo2) {
            this.textTwo2 = textTwo2;
        }

        public String getTextThree1() {
            return textThree1;
        }

        public void setTextThree1(String textThree1) {
            this.textThree1 = textThree1;
        }

        public String getTextThree2() {
            return textThree2;
        }

        public void setTextThree2(String textThree2) {
            this.textThree2 = textThree2;
        }

        public Boolean getIsShowText3() {
            return isShowText3;
        }

        public void setIsShowText3(Boolean isShowText3) {
            this.isShowText3 = isShowText3;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

    }

}
