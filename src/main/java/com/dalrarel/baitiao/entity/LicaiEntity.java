/*
 * Plain holder with no logic: one list of products, each carrying its id, name, rate, type, day
 * and a picked flag; every value but the flag is a string.
 */
package com.dalrarel.baitiao.entity;

import java.util.List;

/**
 * The wealth products offered for a saving target.
 */
public class LicaiEntity {

	/**
	 * Null until setFinancing runs; the getter returns this list itself.
	 */
	private List<FinancingEntity> financing;

	public List<FinancingEntity> getFinancing() {
		return financing;
	}

	public void setFinancing(List<FinancingEntity> financing) {
		this.financing = financing;
	}

	/**
	 * A product: type "4" is a demand (活期) product; istrue marks the one the user picked.
	 */
	public static class FinancingEntity {

		private String financing_id;
		private String name;
		private String rate;
		private String type;
		private String day;
		/**
		 * A primitive, so every product starts unpicked (false); nothing here keeps only one
		 * product picked, so callers must clear the others themselves.
		 */
		private boolean istrue;

		public String getFinancing_id() {
			return financing_id;
		}

		public void setFinancing_id(String financing_id) {
			this.financing_id = financing_id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getRate() {
			return rate;
		}

		public void setRate(String rate) {
			this.rate = rate;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getDay() {
			return day;
		}

		public void setDay(String day) {
			this.day = day;
		}

		public boolean isIstrue() {
			return istrue;
		}

		public void setIstrue(boolean istrue) {
			this.istrue = istrue;
		}
	}
}
