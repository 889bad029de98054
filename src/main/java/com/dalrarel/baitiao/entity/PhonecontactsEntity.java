/*
 * Holds one contact as six Strings behind plain accessors. Nothing checks or normalises the number
 * format, so a number entered with spaces and the same digits without them are stored as given and
 * compare as different strings.
 */
package com.dalrarel.baitiao.entity;

public class PhonecontactsEntity {
	private String contactid;
	private String relation;
	private String pkIndivcust;
	private String phonenum;
	private String phonetype;
	private String name;
	public String getContactid() {
		return contactid;
	}
	public void setContactid(String contactid) {
		this.contactid = contactid;
	}
	public String getRelation() {
		return relation;
	}
	public void setRelation(String relation) {
		this.relation = relation;
	}
	public String getPkIndivcust() {
		return pkIndivcust;
	}
	public void setPkIndivcust(String pkIndivcust) {
		this.pkIndivcust = pkIndivcust;
	}
	public String getPhonenum() {
		return phonenum;
	}
	public void setPhonenum(String phonenum) {
		this.phonenum = phonenum;
	}
	public String getPhonetype() {
		return phonetype;
	}
	public void setPhonetype(String phonetype) {
		this.phonetype = phonetype;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	


}
