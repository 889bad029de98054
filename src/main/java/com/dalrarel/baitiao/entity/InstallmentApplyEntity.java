/*
 * Holds the values of one application as six Strings, with no checks or conversion. Each getter
 * returns exactly what its matching setter last stored, or null if that setter was never called.
 */
package com.dalrarel.baitiao.entity;

public class InstallmentApplyEntity {
	/**
	 * Amount and term stay text, so a term such as "12" must be parsed by the reader before it is
	 * used in any calculation.
	 */
	private String amount;
	private String productid;
	private String pkIndivcust;
	private String pkLoanapply;
	private String loandate;
	private String loanterm;

	public String getAmount() {
		return amount;
	}

	public String getLoandate() {
		return loandate;
	}

	public String getLoanterm() {
		return loanterm;
	}

	public String getPkIndivcust() {
		return pkIndivcust;
	}

	public String getPkLoanapply() {
		return pkLoanapply;
	}

	public String getProductid() {
		return productid;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setLoandate(String loandate) {
		this.loandate = loandate;
	}

	public void setLoanterm(String loanterm) {
		this.loanterm = loanterm;
	}

	public void setPkIndivcust(String pkIndivcust) {
		this.pkIndivcust = pkIndivcust;
	}

	public void setPkLoanapply(String pkLoanapply) {
		this.pkLoanapply = pkLoanapply;
	}

	public void setProductid(String productid) {
		this.productid = productid;
	}

}
