/*
 * Holds a period, an instalment id, a rate key and two rate values as Strings. Nothing derives
 * monthrate from yearrate, so yearrate "12" and monthrate "1" agree only if the caller sets them
 * that way.
 */
package com.dalrarel.baitiao.entity;

public class MonthPayEntity {
	private String yearrate;
	private String pkRate;
	private String monthrate;
	private String period;
	private String instalmentid;

	public String getInstalmentid() {
		return instalmentid;
	}

	public String getMonthrate() {
		return monthrate;
	}

	public String getPeriod() {
		return period;
	}

	public String getPkRate() {
		return pkRate;
	}

	public String getYearrate() {
		return yearrate;
	}

	public void setInstalmentid(String instalmentid) {
		this.instalmentid = instalmentid;
	}

	public void setMonthrate(String monthrate) {
		this.monthrate = monthrate;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public void setPkRate(String pkRate) {
		this.pkRate = pkRate;
	}

	public void setYearrate(String yearrate) {
		this.yearrate = yearrate;
	}

}
