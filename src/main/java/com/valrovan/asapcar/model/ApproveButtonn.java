/*
 * Holds one approval status string in a public field.
 */
package com.valrovan.asapcar.model;

public class ApproveButtonn {
    public String statusapprove;
    public ApproveButtonn(String statusapprove) {
        this.statusapprove = statusapprove;
    }
}
