/*
 * Holds six String fields with snake_case names, each read and written through its own getter and
 * setter, with no conversion between them.
 */
package com.dalrarel.baitiao.entity;

public class ProductInfoEntity {
    private String amount;

    private String bearing_type;

    /**
     * Dates stay as raw text and nothing here parses or checks their format, so comparing two of
     * them as Strings orders them by characters, not by calendar.
     */
    private String begin_date;

    private String name;

    /**
     * rate is text too, so "5" and "5.0" are unequal Strings even though they are numerically
     * equal.
     */
    private String rate;

    private String repayent_date;

    public String getAmount() {
        return amount;
    }

    public String getBearing_type() {
        return bearing_type;
    }

    public String getBegin_date() {
        return begin_date;
    }

    public String getName() {
        return name;
    }

    public String getRate() {
        return rate;
    }

    public String getRepayent_date() {
        return repayent_date;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBearing_type(String bearing_type) {
        this.bearing_type = bearing_type;
    }

    public void setBegin_date(String begin_date) {
        this.begin_date = begin_date;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setRepayent_date(String repayent_date) {
        this.repayent_date = repayent_date;
    }

}
