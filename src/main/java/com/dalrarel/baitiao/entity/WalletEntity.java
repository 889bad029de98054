/*
 * Holds seven wallet figures as Strings, each with a plain getter and setter that store or return
 * the value unchanged; nothing converts, totals or validates them.
 */
package com.dalrarel.baitiao.entity;

/*
 * 
		 accrued_income   //累计收益
         accrued_invest   //累计投资
         balance          //我的余额
         invest_amount    //投资中金额
         today_income     //今日收益
         yesterday_income //昨日收益
         yestoday_bonus   //昨日抵用券
*/
public class WalletEntity {
	/**
	 * All seven are text, so summing or comparing them means parsing first, and a null or
	 * non-numeric value fails at the parse.
	 */
	private String accrued_income;
	private String accrued_invest;
	private String balance;
	private String invest_amount;
	private String today_income;
	private String yesterday_income;
	/**
	 * The accessors copy each field's spelling exactly, so this field gives getYestoday_bonus
	 * while the field above gives getYesterday_income. Renaming either field without its accessor
	 * pair breaks callers that use the old spelling.
	 */
	private String yestoday_bonus;
	public String getAccrued_income() {
		return accrued_income;
	}
	public String getAccrued_invest() {
		return accrued_invest;
	}
	public String getBalance() {
		return balance;
	}
	public String getInvest_amount() {
		return invest_amount;
	}
	public String getToday_income() {
		return today_income;
	}
	public String getYesterday_income() {
		return yesterday_income;
	}
	public String getYestoday_bonus() {
		return yestoday_bonus;
	}
	public void setAccrued_income(String accrued_income) {
		this.accrued_income = accrued_income;
	}
	public void setAccrued_invest(String accrued_invest) {
		this.accrued_invest = accrued_invest;
	}
	public void setBalance(String balance) {
		this.balance = balance;
	}
	public void setInvest_amount(String invest_amount) {
		this.invest_amount = invest_amount;
	}
	public void setToday_income(String today_income) {
		this.today_income = today_income;
	}
	public void setYesterday_income(String yesterday_income) {
		this.yesterday_income = yesterday_income;
	}
	public void setYestoday_bonus(String yestoday_bonus) {
		this.yestoday_bonus = yestoday_bonus;
	}
}
