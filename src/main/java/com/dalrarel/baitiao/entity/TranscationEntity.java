/*
 * Holds one transaction's figures as numbers: amount, postage, shoufu, spend and xamount as
 * double, coupon_amount and points as int, plus subject and tid as String. Nothing is derived from
 * another field, so each value must be set on its own.
 */
package com.dalrarel.baitiao.entity;

public class TranscationEntity {
	
	/**
	 * An unset double reads 0.0 and an unset int reads 0, so a figure that was never set looks the
	 * same as a real zero.
	 */
	private double amount;
	private int coupon_amount;
	private int points;
	private double postage;
	private double shoufu;
	private double spend;
	private String subject;
	private String tid;
	private double xamount;
	public double getAmount() {
		return amount;
	}
	public int getCoupon_amount() {
		return coupon_amount;
	}
	public int getPoints() {
		return points;
	}
	public double getPostage() {
		return postage;
	}
	public double getShoufu() {
		return shoufu;
	}
	public double getSpend() {
		return spend;
	}
	public String getSubject() {
		return subject;
	}
	public String getTid() {
		return tid;
	}
	public double getXamount() {
		return xamount;
	}
	public void setAmount(double amount) {
		this.amount = amount;
	}
	public void setCoupon_amount(int coupon_amount) {
		this.coupon_amount = coupon_amount;
	}
	public void setPoints(int points) {
		this.points = points;
	}
	public void setPostage(double postage) {
		this.postage = postage;
	}
	public void setShoufu(double shoufu) {
		this.shoufu = shoufu;
	}
	public void setSpend(double spend) {
		this.spend = spend;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public void setTid(String tid) {
		this.tid = tid;
	}
	public void setXamount(double xamount) {
		this.xamount = xamount;
	}
	
}
