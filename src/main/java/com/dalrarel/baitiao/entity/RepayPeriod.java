/*
 * Holds one entry of a RepayentPlan's periods list: three Strings, each with a getter and setter
 * and no parsing or checks.
 */
package com.dalrarel.baitiao.entity;

public class RepayPeriod {
    /**
     * Text, so a sum across periods needs each value parsed first.
     */
    private String amount;

    private String income;

    private String repayent_date;

    public String getAmount() {
        return amount;
    }

    public String getIncome() {
        return income;
    }

    public String getRepayent_date() {
        return repayent_date;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setRepayent_date(String repayent_date) {
        this.repayent_date = repayent_date;
    }
}
