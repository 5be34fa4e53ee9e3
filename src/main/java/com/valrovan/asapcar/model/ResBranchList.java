/*
 * Gson response envelope: a message, a result flag and a list of branch entries, each entry a
 * nested ListBranch with a branch name and an int id.
 */
package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResBranchList {

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private ArrayList<ListBranch> data;

    @SerializedName("result")
    private boolean result;

    public String getMessage() {
        return message;
    }

    public ArrayList<ListBranch> getData() {
        return data;
    }

    public boolean isResult() {
        return result;
    }

    /**
     * Static nested class, so Gson can create entries without an enclosing ResBranchList instance.
     */
    public static class ListBranch {

        @SerializedName("branch")
        private String branch;

        /**
         * Primitive, so an entry lacking this key parses with id 0.
         */
        @SerializedName("etaxBranchId")
        private int etaxBranchId;

        public String getBranch() {
            return branch;
        }

        public void setBranch(String branch) {
            this.branch = branch;
        }

        public int getEtaxBranchId() {
            return etaxBranchId;
        }

        public void setEtaxBranchId(int etaxBranchId) {
            this.etaxBranchId = etaxBranchId;
        }
    }
}
