/*
 * Holds fifteen String values describing one target, each read and written through a plain getter
 * and setter with no checks or conversion. Unlike several sibling entities in this package, it
 * does not extend BaseEntity. Every field starts as null and stays null until its setter runs.
 */
package com.dalrarel.baitiao.entity;

public class TargetEntity {
	/**
	 * amount, income, lack_money and sum_financing_amount are text, and each is set on its own.
	 * Nothing here keeps lack_money consistent with amount or sum_financing_amount.
	 */
	private String amount;
	private String date;
	private String descript;
	/**
	 * fid also appears, as a String, in TargetFinaceEntity and TopicEntity.
	 */
	private String fid;
	private String forumname;
	private String income;
	private String lack_money;
	private String love_avatar;
	private String logo;
	private String loveid;
	private String plan;
	/**
	 * status is a String here, but SubmitOrderEntity keeps its status as an int, so comparing the
	 * two needs a conversion.
	 */
	private String status;
	private String sum_financing_amount;
	private String target_id;
	private String title;
	public String getAmount() {
		return amount;
	}
	public String getDate() {
		return date;
	}
	public String getDescript() {
		return descript;
	}
	public String getFid() {
		return fid;
	}
	public String getForumname() {
		return forumname;
	}
	public String getIncome() {
		return income;
	}
	public String getLack_money() {
		return lack_money;
	}
	public String getLogo() {
		return logo;
	}
	public String getLove_avatar() {
		return love_avatar;
	}
	public String getLoveid() {
		return loveid;
	}
	public String getPlan() {
		return plan;
	}
	public String getStatus() {
		return status;
	}
	public String getSum_financing_amount() {
		return sum_financing_amount;
	}
	public String getTarget_id() {
		return target_id;
	}
	public String getTitle() {
		return title;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setDescript(String descript) {
		this.descript = descript;
	}
	public void setFid(String fid) {
		this.fid = fid;
	}
	public void setForumname(String forumname) {
		this.forumname = forumname;
	}
	public void setIncome(String income) {
		this.income = income;
	}
	public void setLack_money(String lack_money) {
		this.lack_money = lack_money;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public void setLove_avatar(String love_avatar) {
		this.love_avatar = love_avatar;
	}
	public void setLoveid(String loveid) {
		this.loveid = loveid;
	}
	public void setPlan(String plan) {
		this.plan = plan;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setSum_financing_amount(String sum_financing_amount) {
		this.sum_financing_amount = sum_financing_amount;
	}
	public void setTarget_id(String target_id) {
		this.target_id = target_id;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
}
