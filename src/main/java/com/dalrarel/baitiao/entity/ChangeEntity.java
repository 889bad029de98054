/*
 * Holds five string values, including a fund name, rate, balance and bonus totals, each with a
 * plain getter and setter. The bonus fields are declared after the accessors that use them, which
 * Java allows, so the order of declarations has no effect.
 */
package com.dalrarel.baitiao.entity;

public class ChangeEntity {
    private String yestoday_bonus;
	private String fund_name;
	public String getYestoday_bonus() {
		return yestoday_bonus;
	}
	public void setYestoday_bonus(String yestoday_bonus) {
		this.yestoday_bonus = yestoday_bonus;
	}
	public String getTotal_bonus() {
		return total_bonus;
	}
	public void setTotal_bonus(String total_bonus) {
		this.total_bonus = total_bonus;
	}
	/**
	 * Declared below getTotal_bonus, which is fine: Java field order does not affect methods
	 * written above it.
	 */
	private String fund_rate;
	private String total_bonus;
	private String balance;
	public String getFund_name() {
		return fund_name;
	}
	public void setFund_name(String fund_name) {
		this.fund_name = fund_name;
	}
	public String getFund_rate() {
		return fund_rate;
	}
	public void setFund_rate(String fund_rate) {
		this.fund_rate = fund_rate;
	}
	public String getBalance() {
		return balance;
	}
	public void setBalance(String balance) {
		this.balance = balance;
	}
}
