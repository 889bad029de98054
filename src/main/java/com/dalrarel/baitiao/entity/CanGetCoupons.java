/*
 * Models a coupon list response: a code, message and state as strings, plus a list of DataEntity
 * items. Each DataEntity holds one coupon's ids, time values, amounts and display fields, all
 * stored and returned unchanged through plain getters and setters. No field is validated or
 * derived from another, so callers must parse string amounts and interpret the int flags
 * themselves.
 */
package com.dalrarel.baitiao.entity;

import java.util.List;

/**
 * Every accessor stores or returns its field directly, so an unset response leaves code, message,
 * state and data null.
 */
public class CanGetCoupons {

	/**
	 * Kept as a String here, while CategoryEntity keeps its code as an int, so the two responses
	 * need different comparisons.
	 */
	private String code;
	private String message;
	private String state;

	/**
	 * getData returns this same list object rather than a copy, so adding or removing items
	 * through it changes this response; it is null until setData is called.
	 */
	private List<DataEntity> data;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public List<DataEntity> getData() {
		return data;
	}

	public void setData(List<DataEntity> data) {
		this.data = data;
	}

	/**
	 * Static, so items can be created without an outer CanGetCoupons instance; each one is a
	 * single element of data.
	 */
	public static class DataEntity {
		/**
		 * The getter and setter keep this exact spelling, so renaming the field means renaming
		 * both accessors and every caller.
		 */
		private int brnad_id;
		private int cid;
		private int coupon_id;
		private int created;
		/**
		 * Stored as a String, as is min_spends, so any arithmetic on it needs parsing by the
		 * caller first.
		 */
		private String deductions;
		private int discount;
		/**
		 * Held as an int like stime; nothing here checks that stime comes before etime.
		 */
		private int etime;
		/**
		 * An int rather than a boolean, defaulting to 0 when never set.
		 */
		private int is_enabled;
		private int listorder;
		private String min_spends;
		private String name;
		private int parent_id;
		private int product_id;
		private int stime;
		private String theme;
		private int type;
		private int type_id;
		private int updated;

		public int getBrnad_id() {
			return brnad_id;
		}

		public void setBrnad_id(int brnad_id) {
			this.brnad_id = brnad_id;
		}

		public int getCid() {
			return cid;
		}

		public void setCid(int cid) {
			this.cid = cid;
		}

		public int getCoupon_id() {
			return coupon_id;
		}

		public void setCoupon_id(int coupon_id) {
			this.coupon_id = coupon_id;
		}

		public int getCreated() {
			return created;
		}

		public void setCreated(int created) {
			this.created = created;
		}

		public String getDeductions() {
			return deductions;
		}

		public void setDeductions(String deductions) {
			this.deductions = deductions;
		}

		public int getDiscount() {
			return discount;
		}

		public void setDiscount(int discount) {
			this.discount = discount;
		}

		public int getEtime() {
			return etime;
		}

		public void setEtime(int etime) {
			this.etime = etime;
		}

		public int getIs_enabled() {
			return is_enabled;
		}

		public void setIs_enabled(int is_enabled) {
			this.is_enabled = is_enabled;
		}

		public int getListorder() {
			return listorder;
		}

		public void setListorder(int listorder) {
			this.listorder = listorder;
		}

		public String getMin_spends() {
			return min_spends;
		}

		public void setMin_spends(String min_spends) {
			this.min_spends = min_spends;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public int getParent_id() {
			return parent_id;
		}

		public void setParent_id(int parent_id) {
			this.parent_id = parent_id;
		}

		public int getProduct_id() {
			return product_id;
		}

		public void setProduct_id(int product_id) {
			this.product_id = product_id;
		}

		public int getStime() {
			return stime;
		}

		public void setStime(int stime) {
			this.stime = stime;
		}

		public String getTheme() {
			return theme;
		}

		public void setTheme(String theme) {
			this.theme = theme;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		public int getType_id() {
			return type_id;
		}

		public void setType_id(int type_id) {
			this.type_id = type_id;
		}

		public int getUpdated() {
			return updated;
		}

		public void setUpdated(int updated) {
			this.updated = updated;
		}

		/*
		 * Coupon card of the coupon dialog: picture, title, description, face value (useFee),
		 * minimum spend (useAmount) and validity: periodType 1 = until periodTo, otherwise valid
		 * defLimitValidityPeriod days starting defaultLimitDay days after it is taken.
		 */
		private String giftPic;
		private String couponTitle;
		private String couponDesc;
		/**
		 * A double, as is useAmount, so sums are inexact binary values: 0.1 plus 0.2 gives
		 * 0.30000000000000004, not 0.3.
		 */
		private double useFee;
		private double useAmount;
		/**
		 * Defaults to 0 when never set; nothing in this class checks it against periodTo or the
		 * two day counts.
		 */
		private int periodType;
		private int defaultLimitDay;
		private int defLimitValidityPeriod;
		/**
		 * Kept as an unparsed String; no date format is checked here.
		 */
		private String periodTo;

		public String getGiftPic() {
			return giftPic;
		}

		public void setGiftPic(String giftPic) {
			this.giftPic = giftPic;
		}

		public String getCouponTitle() {
			return couponTitle;
		}

		public void setCouponTitle(String couponTitle) {
			this.couponTitle = couponTitle;
		}

		public String getCouponDesc() {
			return couponDesc;
		}

		public void setCouponDesc(String couponDesc) {
			this.couponDesc = couponDesc;
		}

		public double getUseFee() {
			return useFee;
		}

		public void setUseFee(double useFee) {
			this.useFee = useFee;
		}

		public double getUseAmount() {
			return useAmount;
		}

		public void setUseAmount(double useAmount) {
			this.useAmount = useAmount;
		}

		public int getPeriodType() {
			return periodType;
		}

		public void setPeriodType(int periodType) {
			this.periodType = periodType;
		}

		public int getDefaultLimitDay() {
			return defaultLimitDay;
		}

		public void setDefaultLimitDay(int defaultLimitDay) {
			this.defaultLimitDay = defaultLimitDay;
		}

		public int getDefLimitValidityPeriod() {
			return defLimitValidityPeriod;
		}

		public void setDefLimitValidityPeriod(int defLimitValidityPeriod) {
			this.defLimitValidityPeriod = defLimitValidityPeriod;
		}

		public String getPeriodTo() {
			return periodTo;
		}

		public void setPeriodTo(String periodTo) {
			this.periodTo = periodTo;
		}
	}

}
