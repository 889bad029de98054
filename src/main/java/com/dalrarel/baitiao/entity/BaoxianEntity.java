/*
 * Plain data holder with no logic of its own: one product id and the list of its packages, each
 * package keeping its figures as strings and its own id as an int.
 */
package com.dalrarel.baitiao.entity;

import java.util.List;

/**
 * An insurance product and its packages (term in years, income and cash-back amounts).
 */
public class BaoxianEntity {

	private int product_id;
	/**
	 * Null until setTaocans runs; the getter hands out this same list, so changes made through it
	 * show here.
	 */
	private List<Taocan> taocans;

	public int getProduct_id() {
		return product_id;
	}

	public void setProduct_id(int product_id) {
		this.product_id = product_id;
	}

	public List<Taocan> getTaocans() {
		return taocans;
	}

	public void setTaocans(List<Taocan> taocans) {
		this.taocans = taocans;
	}

	public static class Taocan {

		private String years;
		private String income;
		private String cashback;
		private String cashback60;
		/**
		 * An int, so it reads 0 until set, unlike the string fields beside it, which stay null.
		 */
		private int taocan_id;

		public String getYears() {
			return years;
		}

		public void setYears(String years) {
			this.years = years;
		}

		public String getIncome() {
			return income;
		}

		public void setIncome(String income) {
			this.income = income;
		}

		public String getCashback() {
			return cashback;
		}

		public void setCashback(String cashback) {
			this.cashback = cashback;
		}

		public String getCashback60() {
			return cashback60;
		}

		public void setCashback60(String cashback60) {
			this.cashback60 = cashback60;
		}

		public int getTaocan_id() {
			return taocan_id;
		}

		public void setTaocan_id(int taocan_id) {
			this.taocan_id = taocan_id;
		}
	}
}
