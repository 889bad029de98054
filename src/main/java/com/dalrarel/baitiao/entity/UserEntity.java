/*
 * Holds one user's uid, real name, mobile number and avatar as plain strings, each with a getter
 * and setter and null until set.
 */
package com.dalrarel.baitiao.entity;

/**
 * A user of the friend list answer.
 */
public class UserEntity {

	/**
	 * No field is checked or converted, and every setter accepts null.
	 */
	private String uid;
	private String realname;
	private String mobile;
	private String avatar;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
}
