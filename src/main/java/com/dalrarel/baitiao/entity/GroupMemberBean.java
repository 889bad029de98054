package com.dalrarel.baitiao.entity;

/**
 * A friend in the contact list, with the first letter of the name's pinyin used for sorting
 * ("#" when it is not a letter).
 */
public class GroupMemberBean {

	private String uid;
	private String name;
	private String phone;
	private String avatar;
	private String sortLetters;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}
}
