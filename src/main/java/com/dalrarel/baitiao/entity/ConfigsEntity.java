/*
 * Holds three settlement settings through getters and setters only: an int instalment minimum, an
 * int free-shipping minimum and a boolean switch that reads false until set. These fields also
 * exist in CommodityData.GconfigsEntity as a separate type.
 */
package com.dalrarel.baitiao.entity;

/**
 * 订单结算实体类
 */
public class ConfigsEntity {

	private int instalment_min_spend;

	private boolean instalment_enabled;

	private int min_spend_of_free_shipping;

	public int getInstalment_min_spend() {
		return instalment_min_spend;
	}

	public int getMin_spend_of_free_shipping() {
		return min_spend_of_free_shipping;
	}

	public boolean isInstalment_enabled() {
		return instalment_enabled;
	}

	public void setInstalment_enabled(boolean instalment_enabled) {
		this.instalment_enabled = instalment_enabled;
	}

	public void setInstalment_min_spend(int instalment_min_spend) {
		this.instalment_min_spend = instalment_min_spend;
	}

	public void setMin_spend_of_free_shipping(int min_spend_of_free_shipping) {
		this.min_spend_of_free_shipping = min_spend_of_free_shipping;
	}

}
