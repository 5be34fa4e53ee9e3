/*
 * Serializable value built in code rather than by Gson: title, detail, cost and per-minute cost
 * strings fixed by the constructor, plus a mutable selection flag.
 */
package com.valrovan.asapcar.model;

import java.io.Serializable;

public class RatePackage implements Serializable {
    private String title;
    private String detail;
    private String cost;
    private String cost_per_min;
    /**
     * Not a constructor argument, so every new instance starts unselected until setChoose(true) is
     * called.
     */
    private boolean isChoose;

    public RatePackage(String title, String detail, String cost, String cost_per_min) {
        this.title = title;
        this.detail = detail;
        this.cost = cost;
        this.cost_per_min = cost_per_min;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public String getCost() {
        return cost;
    }

    public String getCost_per_min() {
        return cost_per_min;
    }

    public String getDetail() {
        return detail;
    }

    public String getTitle() {
        return title;
    }

}
