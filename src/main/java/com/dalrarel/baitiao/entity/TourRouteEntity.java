/*
 * Models a response wrapper: code, message and state Strings plus a list of DataEntity rows, each
 * row a flat set of String fields. The outer and nested classes only store and return what callers
 * set, with no checks, so the list and each row are shared by reference with whoever set or read
 * them. Reading rows means calling getData and walking the returned list, which is null until
 * setData runs.
 */
package com.dalrarel.baitiao.entity;

import java.util.List;

public class TourRouteEntity {
	private String code;
	/**
	 * The list is stored and returned as the same object, so adding or removing rows through a
	 * getter result changes this wrapper's data.
	 */
	private List<DataEntity> data;
	private String message;
	private String state;
	public String getCode() {
		return code;
	}
	public List<DataEntity> getData() {
		return data;
	}
	public String getMessage() {
		return message;
	}
	public String getState() {
		return state;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setData(List<DataEntity> data) {
		this.data = data;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setState(String state) {
		this.state = state;
	}

	/**
	 * Declared static, so a row can be created without an outer TourRouteEntity instance, which
	 * creation through a no-argument constructor by reflection relies on. A non-static inner class
	 * would tie every row to an outer object.
	 */
	public static class DataEntity {
		private String avatar;
		private String category;
		private String cid;
		/**
		 * This code belongs to the row and is independent of the outer wrapper's code field.
		 */
		private String code;
		private String created;
		private String dayPeriods;
		private String days;
		private String depcities;
		/**
		 * depcities, destinations, keywords and services each hold one String as given; this class
		 * does not split any of them into items.
		 */
		private String destinations;
		private String keywords;
		private String logo;
		private String monthPeriods;
		private String name;
		private String photo;
		/**
		 * price, days, dayPeriods and monthPeriods are text, so numeric use requires parsing, and
		 * a null or non-numeric value fails at the parse.
		 */
		private String price;
		private String product_id;
		private String services;
		private String subtitle;
		private String supplier_id;
		private String taocans;
		private String updated;
		private String voice;
		public String getAvatar() {
			return avatar;
		}
		public String getCategory() {
			return category;
		}
		public String getCid() {
			return cid;
		}
		public String getCode() {
			return code;
		}
		public String getCreated() {
			return created;
		}
		public String getDayPeriods() {
			return dayPeriods;
		}
		public String getDays() {
			return days;
		}
		public String getDepcities() {
			return depcities;
		}
		public String getDestinations() {
			return destinations;
		}
		public String getKeywords() {
			return keywords;
		}
		public String getLogo() {
			return logo;
		}
		public String getMonthPeriods() {
			return monthPeriods;
		}
		public String getName() {
			return name;
		}
		public String getPhoto() {
			return photo;
		}
		public String getPrice() {
			return price;
		}
		public String getProduct_id() {
			return product_id;
		}
		public String getServices() {
			return services;
		}
		public String getSubtitle() {
			return subtitle;
		}
		public String getSupplier_id() {
			return supplier_id;
		}
		public String getTaocans() {
			return taocans;
		}
		public String getUpdated() {
			return updated;
		}
		public String getVoice() {
			return voice;
		}
		public void setAvatar(String avatar) {
			this.avatar = avatar;
		}
		public void setCategory(String category) {
			this.category = category;
		}
		public void setCid(String cid) {
			this.cid = cid;
		}
		public void setCode(String code) {
			this.code = code;
		}
		public void setCreated(String created) {
			this.created = created;
		}
		public void setDayPeriods(String dayPeriods) {
			this.dayPeriods = dayPeriods;
		}
		public void setDays(String days) {
			this.days = days;
		}
		public void setDepcities(String depcities) {
			this.depcities = depcities;
		}
		public void setDestinations(String destinations) {
			this.destinations = destinations;
		}
		public void setKeywords(String keywords) {
			this.keywords = keywords;
		}
		public void setLogo(String logo) {
			this.logo = logo;
		}
		public void setMonthPeriods(String monthPeriods) {
			this.monthPeriods = monthPeriods;
		}
		public void setName(String name) {
			this.name = name;
		}
		public void setPhoto(String photo) {
			this.photo = photo;
		}
		public void setPrice(String price) {
			this.price = price;
		}
		public void setProduct_id(String product_id) {
			this.product_id = product_id;
		}
		public void setServices(String services) {
			this.services = services;
		}
		public void setSubtitle(String subtitle) {
			this.subtitle = subtitle;
		}
		public void setSupplier_id(String supplier_id) {
			this.supplier_id = supplier_id;
		}
		public void setTaocans(String taocans) {
			this.taocans = taocans;
		}
		public void setUpdated(String updated) {
			this.updated = updated;
		}
		public void setVoice(String voice) {
			this.voice = voice;
		}
	}
	
}
