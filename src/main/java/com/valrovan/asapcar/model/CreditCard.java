/*
 * Payment method record stored by Realm, covering either a credit card or a company card chosen by
 * the type field. Each constructor fills only its own kind's fields and leaves the rest null.
 * is_default starts false until setDefault is called.
 */
package com.valrovan.asapcar.model;

import io.realm.RealmObject;

import java.io.Serializable;

public class CreditCard extends RealmObject implements Serializable {

    /**
     * Values for type; the constructors store whatever Integer they are given.
     */
    public static final int TYPE_CREDIT = 1;
    public static final int TYPE_COMPANY = 2;

    private Integer type;
    private String company_name;
    private String credit_number;
    private String credit_owner;
    private String cvc;
    private String month;
    private String year;
    private String pin;
    private boolean is_default;

    /**
     * Realm needs a public no-argument constructor to create the objects it loads; every field
     * stays null or false here.
     */
    public CreditCard(){}

    // For Credit Card
    public CreditCard(Integer type,String credit_owner,String credit_number,String cvc,String month, String year){
        // company_name and pin stay null in this form.
        this.type = type;
        this.credit_owner = credit_owner;
        this.credit_number = credit_number;
        this.cvc = cvc;
        this.month = month;
        this.year = year;
    }

    // For Company Card
    public CreditCard (Integer type, String company_name,String pin){
        // The credit card fields stay null in this form.
        this.type = type;
        this.company_name = company_name;
        this.pin = pin;
    }

    // getter
    public Integer getType() {
        return type;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getCredit_number() {
        return credit_number;
    }

    public String getCredit_owner() {
        return credit_owner;
    }

    public String getCvc() {
        return cvc;
    }

    public String getMonth() {
        return month;
    }

    public String getYear() {
        return year;
    }

    public boolean isDefault() {
        return is_default;
    }

    public String getPin() {
        return pin;
    }

    // setter
    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setCredit_number(String credit_number) {
        this.credit_number = credit_number;
    }

    public void setCredit_owner(String credit_owner) {
        this.credit_owner = credit_owner;
    }

    public void setCvc(String cvc) {
        this.cvc = cvc;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    /**
     * Changing the type after construction leaves the other kind's fields as they were.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setDefault(boolean aDefault) {
        is_default = aDefault;
    }
}
