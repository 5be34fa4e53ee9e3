/*
 * Plain holder of approval display fields in public fields, built either with just a name or with
 * every field at once.
 */
package com.valrovan.asapcar.model;

public class ApproveTitle {

    public String name;
    public String packagecar;
    public String car;
    public String description;
    public String statusapprove;
    public String approveBefore;
    public String approveUpdate;
    public String pickup;
    public String typeSystem;
    public String destination;
    public String dropOff;
    public String pickupDatetime;
    public String dropoffDatetime;

    /**
     * Leaves every field other than name null.
     */
    public ApproveTitle(String name) {
        this.name = name;

    }

    /**
     * Argument order differs from field order: typeSystem comes before pickup, and destination,
     * dropOff and both dates follow it.
     */
    public ApproveTitle(String name, String packagecar, String car, String description, String statusapprove, String approveBefore, String approveUpdate, String typeSystem,String pickup,
                        String destination, String dropOff,String pickupDatetime, String dropoffDatetime) {
        this.name = name;
        this.packagecar = packagecar;
        this.car = car;
        this.description = description;
        this.statusapprove = statusapprove;
        this.approveBefore = approveBefore;
        this.approveUpdate = approveUpdate;
        this.typeSystem = typeSystem;
        this.pickup = pickup;
        this.destination = destination;
        this.dropOff = dropOff;
        this.pickupDatetime = pickupDatetime;
        this.dropoffDatetime = dropoffDatetime;
    }

}
