/*
 * Pairs two public String fields with getters and setters; because the fields are public, code can
 * also assign them directly, bypassing the setters.
 */
package com.dalrarel.baitiao.entity;

public class Country {
	public String countryNmae;
	public String country_post;
	
	public String getCountryNmae() {
		return countryNmae;
	}
	public String getCountry_post() {
		return country_post;
	}
	public void setCountryNmae(String countryNmae) {
		this.countryNmae = countryNmae;
	}
	public void setCountry_post(String country_post) {
		this.country_post = country_post;
	}
	
}
