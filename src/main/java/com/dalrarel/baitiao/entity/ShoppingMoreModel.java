/*
 * Wraps a list of ShoppingMore items with a String backurl, an int code and String message and
 * state fields, all stored and returned as given through getters and setters.
 */
package com.dalrarel.baitiao.entity;

import java.util.List;

public class ShoppingMoreModel {
    private String backurl;
    /**
     * An int here, so an unset code reads 0 rather than null.
     */
    private int code;
    private List<ShoppingMore> data;
    private String message;
    private String state;

    public String getBackurl() {
        return backurl;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored list itself, not a copy, so changes to it affect this model.
     */
    public List<ShoppingMore> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getState() {
        return state;
    }

    public void setBackurl(String backurl) {
        this.backurl = backurl;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<ShoppingMore> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setState(String state) {
        this.state = state;
    }

}
