/*
 * Holds one bank account record as plain string fields, each read and written through a matching
 * getter and setter that store or return the value unchanged. No field is checked or defaulted, so
 * any of them stays null until its setter is called.
 */
package com.dalrarel.baitiao.entity;

public class BankEntity {

	private String bank_code;
	private String real_name;
	private String logo;
	private String bank_account_no;
	private String province;
	private String city;
	
	
	public String getBank_account_no() {
		return bank_account_no;
	}
	public void setBank_account_no(String bank_account_no) {
		this.bank_account_no = bank_account_no;
	}
	/**
	 * Independent of logo: setting either one leaves the other untouched, so a caller must read
	 * whichever of the two its data source actually filled.
	 */
	private String bank_logo;
	private String bank_name;
	public String getBank_code() {
		return bank_code;
	}
	public void setBank_code(String bank_code) {
		this.bank_code = bank_code;
	}
	public String getReal_name() {
		return real_name;
	}
	public void setReal_name(String real_name) {
		this.real_name = real_name;
	}
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public String getBank_logo() {
		return bank_logo;
	}
	public void setBank_logo(String bank_logo) {
		this.bank_logo = bank_logo;
	}
	public String getBank_name() {
		return bank_name;
	}
	public void setBank_name(String bank_name) {
		this.bank_name = bank_name;
	}
	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}


}
