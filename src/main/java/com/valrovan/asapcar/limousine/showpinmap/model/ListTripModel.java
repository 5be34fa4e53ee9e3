/*
 * Gson-mapped trip-history reply: a result flag, a message and a list of Data rows, one per trip.
 * Each row carries an id, a status code with its readable name, start and end datetimes as text, a
 * display string and a note. Every field has a default, so a key absent from the JSON keeps it:
 * false, "", 0, or null for the list. Nothing here parses or checks the values; callers read them
 * as the server sent them.
 */
package com.valrovan.asapcar.limousine.showpinmap.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Response of the trip history calls (corporate and public): result, message and the trip rows.
 */
public class ListTripModel {

    @SerializedName("result")
    @Expose
    private boolean result = false;
    @SerializedName("message")
    @Expose
    private String message = "";
    @SerializedName("data")
    @Expose
    private ArrayList<Data> data = null;

    /**
     * Exposed as getResult here, while ListSaveLocationModel uses isResult for the same kind of
     * flag.
     */
    public boolean getResult() {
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

    /**
     * One trip. statusTrip "N" marks an open trip; datetimes are "dd/MM/yyyy HH:mm:ss".
     */
    public static class Data {

        @SerializedName("id")
        @Expose
        private int id = 0;
        @SerializedName("statusTrip")
        @Expose
        private String statusTrip = "";
        /**
         * Readable label sent alongside statusTrip; the screens show this text while logic
         * compares the code.
         */
        @SerializedName("statusName")
        @Expose
        private String statusName = "";
        /**
         * Kept as the server's text; no date object is built here, so any sorting or comparing
         * needs a parse with the pattern above.
         */
        @SerializedName("startDatetime")
        @Expose
        private String startDatetime = "";
        @SerializedName("endDatetime")
        @Expose
        private String endDatetime = "";
        /**
         * Passed through unchanged as display text, like note below.
         */
        @SerializedName("display")
        @Expose
        private String display = "";
        @SerializedName("note")
        @Expose
        private String note = "";

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getStatusTrip() {
            return statusTrip;
        }

        public void setStatusTrip(String statusTrip) {
            this.statusTrip = statusTrip;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getStartDatetime() {
            return startDatetime;
        }

        public void setStartDatetime(String startDatetime) {
            this.startDatetime = startDatetime;
        }

        public String getEndDatetime() {
            return endDatetime;
        }

        public void setEndDatetime(String endDatetime) {
            this.endDatetime = endDatetime;
        }

        public String getDisplay() {
            return display;
        }

        public void setDisplay(String display) {
            this.display = display;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }
    }
}
