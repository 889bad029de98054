/*
 * Holds twelve String values for one financing option, each reached through a getter and setter
 * that read or assign the field directly, and extends BaseEntity. No field is derived from
 * another, so values such as balance and buy_total change only when a caller sets them.
 */
package com.dalrarel.baitiao.entity;

import com.dalrarel.baitiao.entity.baseentity.BaseEntity;

public class TargetFinaceEntity extends BaseEntity{
	private String balance;
	private String bank_multiple;
	private String buy_total;
	private String day;
	private String fid;
	private String financing_id;
	private String name;
	/**
	 * rate, day and bank_multiple are stored as text, so a caller doing arithmetic must parse them
	 * first. A null or non-numeric value fails at that parse, not here.
	 */
	private String rate;
	private String ticket_amount;
	private String ticket_id;
	private String type;
	/**
	 * url is kept exactly as set; nothing here checks its form.
	 */
	private String url;
	public String getBalance() {
		return balance;
	}
	public String getBank_multiple() {
		return bank_multiple;
	}
	public String getBuy_total() {
		return buy_total;
	}
	public String getDay() {
		return day;
	}
	public String getFid() {
		return fid;
	}
	public String getFinancing_id() {
		return financing_id;
	}
	public String getName() {
		return name;
	}
	public String getRate() {
		return rate;
	}
	public String getTicket_amount() {
		return ticket_amount;
	}
	public String getTicket_id() {
		return ticket_id;
	}
	public String getType() {
		return type;
	}
	public String getUrl() {
		return url;
	}
	public void setBalance(String balance) {
		this.balance = balance;
	}
	public void setBank_multiple(String bank_multiple) {
		this.bank_multiple = bank_multiple;
	}
	public void setBuy_total(String buy_total) {
		this.buy_total = buy_total;
	}
	public void setDay(String day) {
		this.day = day;
	}
	public void setFid(String fid) {
		this.fid = fid;
	}
	public void setFinancing_id(String financing_id) {
		this.financing_id = financing_id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setRate(String rate) {
		this.rate = rate;
	}
	public void setTicket_amount(String ticket_amount) {
		this.ticket_amount = ticket_amount;
	}
	public void setTicket_id(String ticket_id) {
		this.ticket_id = ticket_id;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
}
