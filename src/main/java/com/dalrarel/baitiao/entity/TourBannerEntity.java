/*
 * Holds five String values for a banner (amount, descript, hot, logo and name), each with a plain
 * getter and setter. TourTopEntity keeps one instance of this class as its forum field.
 */
package com.dalrarel.baitiao.entity;

public class TourBannerEntity {
	private String amount;
	private String descript;
	private String hot;
	private String logo;
	private String name;
	public String getAmount() {
		return amount;
	}
	public String getDescript() {
		return descript;
	}
	public String getHot() {
		return hot;
	}
	public String getLogo() {
		return logo;
	}
	public String getName() {
		return name;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public void setDescript(String descript) {
		this.descript = descript;
	}
	public void setHot(String hot) {
		this.hot = hot;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public void setName(String name) {
		this.name = name;
	}
	
}
