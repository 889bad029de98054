/*
 * Holds one submitted order record as plain mutable state: twenty-five private fields, each
 * reached only through a matching getter and setter that read or assign it with no checks or
 * conversion. It extends BaseEntity, so whatever that base type carries comes along with every
 * instance. Nothing is computed here. A caller fills the fields through setters and reads them
 * back later, and each value stays as given until it is set again.
 */
package com.dalrarel.baitiao.entity;

import com.dalrarel.baitiao.entity.baseentity.BaseEntity;

/**
 * Getter and setter names copy the field spelling with its underscores (getOrder_id,
 * setTotal_amount), so JavaBeans introspection reports properties such as order_id and
 * total_amount. Renaming a field without renaming its accessor pair splits the two apart.
 */
public class SubmitOrderEntity extends BaseEntity {
    /**
     * amount, first_pay, total_amount, spend and pcount are kept as String, so any arithmetic on
     * them needs parsing first. A null or non-numeric value fails at that parse, not in this
     * class.
     */
    private String amount;
    /**
     * approval_status and status are the only int fields. A new instance reads 0 for both until
     * they are set, so an unset status cannot be told apart from one set to 0.
     */
    private int approval_status;
    private String create_time;
    private String date;
    private String first_pay;
    private String id;
    private String instalmentid;
    private String loandate;
    private String loanterm;
    private String luse;
    /**
     * order_id and subject also appear in TarOrderEntity with the same String type, but spend and
     * pcount there are int, so copying between the two classes needs conversion.
     */
    private String order_id;
    private String out_trade_no;
    private String pcount;
    private String pkContract;
    private String pkIndivcust;
    private String pkLoanapply;
    private String pkRate;
    private String spend;
    private int status;
    private String subject;
    private String total_amount;
    private String tour_id;
    private String type;
    private String uid;
    private String update_time;

    public String getAmount() {
        return this.amount;
    }

    public int getApproval_status() {
        return this.approval_status;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public String getDate() {
        return this.date;
    }

    public String getFirst_pay() {
        return this.first_pay;
    }

    public String getId() {
        return this.id;
    }

    public String getInstalmentid() {
        return this.instalmentid;
    }

    public String getLoandate() {
        return this.loandate;
    }

    public String getLoanterm() {
        return this.loanterm;
    }

    public String getLuse() {
        return this.luse;
    }

    public String getOrder_id() {
        return this.order_id;
    }

    public String getOut_trade_no() {
        return this.out_trade_no;
    }

    public String getPcount() {
        return this.pcount;
    }

    public String getPkContract() {
        return this.pkContract;
    }

    public String getPkIndivcust() {
        return this.pkIndivcust;
    }

    public String getPkLoanapply() {
        return this.pkLoanapply;
    }

    public String getPkRate() {
        return this.pkRate;
    }

    public String getSpend() {
        return this.spend;
    }

    public int getStatus() {
        return this.status;
    }

    public String getSubject() {
        return this.subject;
    }

    public String getTotal_amount() {
        return this.total_amount;
    }

    public String getTour_id() {
        return this.tour_id;
    }

    public String getType() {
        return this.type;
    }

    public String getUid() {
        return this.uid;
    }

    public String getUpdate_time() {
        return this.update_time;
    }

    /**
     * Every setter stores the given value as is, null included, and overwrites any earlier value;
     * none validates or trims its input.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setApproval_status(int approval_status) {
        this.approval_status = approval_status;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFirst_pay(String first_pay) {
        this.first_pay = first_pay;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstalmentid(String instalmentid) {
        this.instalmentid = instalmentid;
    }

    public void setLoandate(String loandate) {
        this.loandate = loandate;
    }

    public void setLoanterm(String loanterm) {
        this.loanterm = loanterm;
    }

    public void setLuse(String luse) {
        this.luse = luse;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setPcount(String pcount) {
        this.pcount = pcount;
    }

    public void setPkContract(String pkContract) {
        this.pkContract = pkContract;
    }

    public void setPkIndivcust(String pkIndivcust) {
        this.pkIndivcust = pkIndivcust;
    }

    public void setPkLoanapply(String pkLoanapply) {
        this.pkLoanapply = pkLoanapply;
    }

    public void setPkRate(String pkRate) {
        this.pkRate = pkRate;
    }

    public void setSpend(String spend) {
        this.spend = spend;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public void setTour_id(String tour_id) {
        this.tour_id = tour_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
