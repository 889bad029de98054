/*
 * Plain bean with no logic; every field, amount and expiry time included, is a string, so callers
 * parse amount before summing and compare status as text.
 */
package com.dalrarel.baitiao.entity;

/**
 * A red packet / discount ticket of the user: status "1" usable, "2" expired, "3" used.
 */
public class DiscountEntity {

	private String id;
	private String fid;
	private String amount;
	private String expiretime;
	/**
	 * Compared as text against the codes listed above; null until set.
	 */
	private String status;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFid() {
		return fid;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getExpiretime() {
		return expiretime;
	}

	public void setExpiretime(String expiretime) {
		this.expiretime = expiretime;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
