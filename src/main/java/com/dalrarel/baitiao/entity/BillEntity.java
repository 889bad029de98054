/*
 * Carries one bill record: date, month, behavior and amount as unparsed strings plus a boolean
 * flag, each exposed through a plain getter and setter.
 */
package com.dalrarel.baitiao.entity;

/***
 * 账单记录
 */
public class BillEntity {
	private String  date;
	private String month;
	private String behavior;
	private String amount;
	/**
	 * Starts as false until setFlag is called; nothing in this class gives it a meaning.
	 */
	private boolean flag;
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getMonth() {
		return month;
	}
	public void setMonth(String month) {
		this.month = month;
	}
	public String getBehavior() {
		return behavior;
	}
	public void setBehavior(String behavior) {
		this.behavior = behavior;
	}
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public boolean isFlag() {
		return flag;
	}
	public void setFlag(boolean flag) {
		this.flag = flag;
	}


}
