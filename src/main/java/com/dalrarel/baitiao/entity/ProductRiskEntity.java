/*
 * Holds seven String fields under snake_case names, read and written only through getter and
 * setter pairs. No field is derived from another, and no value is checked, trimmed or masked on
 * the way in or out.
 */
package com.dalrarel.baitiao.entity;

public class ProductRiskEntity {
    private String area;

    private String borrow_guarantee;

    private String borrow_use;

    private String borrower_cert_no;

    private String borrower_name;

    /**
     * Stored exactly as given; a String keeps leading zeros and a plus sign that a numeric type
     * would drop.
     */
    private String mobile;

    /**
     * valuation is a String, so any numeric comparison needs parsing first.
     */
    private String valuation;

    public String getArea() {
        return area;
    }

    public String getBorrow_guarantee() {
        return borrow_guarantee;
    }

    public String getBorrow_use() {
        return borrow_use;
    }

    public String getBorrower_cert_no() {
        return borrower_cert_no;
    }

    public String getBorrower_name() {
        return borrower_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getValuation() {
        return valuation;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBorrow_guarantee(String borrow_guarantee) {
        this.borrow_guarantee = borrow_guarantee;
    }

    public void setBorrow_use(String borrow_use) {
        this.borrow_use = borrow_use;
    }

    public void setBorrower_cert_no(String borrower_cert_no) {
        this.borrower_cert_no = borrower_cert_no;
    }

    public void setBorrower_name(String borrower_name) {
        this.borrower_name = borrower_name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setValuation(String valuation) {
        this.valuation = valuation;
    }
}
