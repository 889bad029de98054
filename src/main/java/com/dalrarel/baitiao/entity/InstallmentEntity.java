/*
 * Groups product details and a customer key with a list of MonthPayEntity rows. The list is stored
 * and returned by reference, so changes a caller makes to it after setInsts show through getInsts.
 */
package com.dalrarel.baitiao.entity;

import java.util.List;

public class InstallmentEntity {
	private String prodname;
	private String productid;
	private String pkIndivcust;
	/**
	 * The list is null until setInsts is called, so readers must handle a missing list.
	 */
	private List<MonthPayEntity> insts;

	public List<MonthPayEntity> getInsts() {
		return insts;
	}

	public String getPkIndivcust() {
		return pkIndivcust;
	}

	public String getProdname() {
		return prodname;
	}

	public String getProductid() {
		return productid;
	}

	public void setInsts(List<MonthPayEntity> insts) {
		this.insts = insts;
	}

	public void setPkIndivcust(String pkIndivcust) {
		this.pkIndivcust = pkIndivcust;
	}

	public void setProdname(String prodname) {
		this.prodname = prodname;
	}

	public void setProductid(String productid) {
		this.productid = productid;
	}

}
