/*
 * Holds one detail record as plain mutable state: three String scalars, nested ProductInfoEntity,
 * RepayentPlan and ProductRiskEntity objects, and a list of RecordEntity items. Each field is
 * reached only through its own getter and setter. Nothing is checked or derived, so every field
 * stays null until it is set.
 */
package com.dalrarel.baitiao.entity;

import java.util.List;

public class ProductDetailEntity {
    /**
     * Kept as text, so arithmetic needs parsing first: Double.parseDouble("12.5") gives 12.5,
     * while a null value throws.
     */
    private String amount;

    private String day;

    private ProductInfoEntity info;

    private String name;

    private String plan;

    private String rate;

    /**
     * setRecords stores the caller's list reference, so later changes made through either handle
     * show in both.
     */
    private List<RecordEntity> records;

    /**
     * The plan's own periods list is separate from records, and nothing here keeps the two in
     * step.
     */
    private RepayentPlan repayent;

    private ProductRiskEntity risk;

    public String getAmount() {
        return amount;
    }

    public String getDay() {
        return day;
    }

    public ProductInfoEntity getInfo() {
        return info;
    }

    public String getName() {
        return name;
    }

    public String getPlan() {
        return plan;
    }

    public String getRate() {
        return rate;
    }

    public List<RecordEntity> getRecords() {
        return records;
    }

    public RepayentPlan getRepayent() {
        return repayent;
    }

    public ProductRiskEntity getRisk() {
        return risk;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setInfo(ProductInfoEntity info) {
        this.info = info;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setRecords(List<RecordEntity> records) {
        this.records = records;
    }

    public void setRepayent(RepayentPlan repayent) {
        this.repayent = repayent;
    }

    public void setRisk(ProductRiskEntity risk) {
        this.risk = risk;
    }
}
