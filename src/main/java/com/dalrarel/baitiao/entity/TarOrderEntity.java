/*
 * Carries an order summary of four values, each with a getter and setter that read or assign the
 * field directly, and extends BaseEntity. Unlike in SubmitOrderEntity, spend and pcount are int
 * here and read 0 until they are set.
 */
package com.dalrarel.baitiao.entity;

import com.dalrarel.baitiao.entity.baseentity.BaseEntity;

public class TarOrderEntity extends BaseEntity{
	private String order_id;
	private String subject;
	private int spend;
	private int pcount;
	public String getOrder_id() {
		return order_id;
	}
	public int getPcount() {
		return pcount;
	}
	public int getSpend() {
		return spend;
	}
	public String getSubject() {
		return subject;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	public void setPcount(int pcount) {
		this.pcount = pcount;
	}
	public void setSpend(int spend) {
		this.spend = spend;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	 
	
}
