/*
 * Plain bean with no logic: ten string fields describing one record, each null until its setter
 * runs; amounts, dates and rates stay text, so callers parse them before sorting or summing.
 */
package com.dalrarel.baitiao.entity;

/**
 * An investment record of a target or product: who, how much, when, in which product, and its
 * status ("2" may be redeemed).
 */
public class RecordEntity {

	private String record_id;
	private String username;
	private String amount;
	private String day;
	/**
	 * Kept apart from day and date; the three are set separately and nothing here ties them
	 * together.
	 */
	private String time;
	private String date;
	/**
	 * The product is described by three separate strings, id, name and rate, which nothing here
	 * keeps consistent with the product itself.
	 */
	private String financing_id;
	private String financing_name;
	private String financing_rate;
	/**
	 * Compared as text; the class comment's "2" is the only value given a meaning.
	 */
	private String status;

	public String getRecord_id() {
		return record_id;
	}

	public void setRecord_id(String record_id) {
		this.record_id = record_id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getFinancing_id() {
		return financing_id;
	}

	public void setFinancing_id(String financing_id) {
		this.financing_id = financing_id;
	}

	public String getFinancing_name() {
		return financing_name;
	}

	public void setFinancing_name(String financing_name) {
		this.financing_name = financing_name;
	}

	public String getFinancing_rate() {
		return financing_rate;
	}

	public void setFinancing_rate(String financing_rate) {
		this.financing_rate = financing_rate;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
