/*
 * Wraps one name string in a public field.
 */
package com.valrovan.asapcar.model;

public class Detail {
    public String name;

    public Detail(String name) {
        this.name = name;
    }
}
