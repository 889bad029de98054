/*
 * A city record whose fields are public and also have getters and setters, so code can bypass the
 * setters and change fields directly.
 */
package com.dalrarel.baitiao.entity;

import java.util.List;

public class City {
	public String city_post;
	public int chengshiNumber;
	/**
	 * The list is stored and returned as is, never copied, and stays null until set.
	 */
	public List<Country> countries;
	public String cityName;

	public String getCity_post() {
		return city_post;
	}

	public void setCity_post(String city_post) {
		this.city_post = city_post;
	}

	public int getChengshiNumber() {
		return chengshiNumber;
	}

	public void setChengshiNumber(int chengshiNumber) {
		this.chengshiNumber = chengshiNumber;
	}

	public List<Country> getCountries() {
		return countries;
	}

	public void setCountries(List<Country> countries) {
		this.countries = countries;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

}
