/*
 * Holds four String values, creditscore, mf_balance, mf_maxbalance and pkIndivcust, on top of
 * whatever BaseEntity declares, each behind a plain getter and setter.
 */
package com.dalrarel.baitiao.entity;

import com.dalrarel.baitiao.entity.baseentity.BaseEntity;

public class EduBean extends BaseEntity {

    /**
     * All four are Strings, and nothing here parses or checks them, so any arithmetic on them
     * needs parsing by the caller first.
     */
    private String creditscore;
    private String mf_balance;
    private String mf_maxbalance;
    private String pkIndivcust;

    public String getCreditscore() {
        return creditscore;
    }

    public void setCreditscore(String creditscore) {
        this.creditscore = creditscore;
    }

    public String getMf_balance() {
        return mf_balance;
    }

    public void setMf_balance(String mf_balance) {
        this.mf_balance = mf_balance;
    }

    public String getMf_maxbalance() {
        return mf_maxbalance;
    }

    public void setMf_maxbalance(String mf_maxbalance) {
        this.mf_maxbalance = mf_maxbalance;
    }

    public String getPkIndivcust() {
        return pkIndivcust;
    }

    public void setPkIndivcust(String pkIndivcust) {
        this.pkIndivcust = pkIndivcust;
    }
}
