/*
 * Plain holder with public name and date fields; the one-argument constructor leaves date null.
 */
package com.valrovan.asapcar.model;

public class Title {
    public String name;
    public String date;

    public Title(String name) {
        this.name = name;
    }
    public Title(String name, String date) {
        this.name = name;
        this.date = date;
    }
}
