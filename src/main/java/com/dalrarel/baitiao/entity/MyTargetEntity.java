/*
 * Holds invitation details and four lists of TargetEntity, all behind plain accessors. The lists
 * are independent fields: nothing here moves an entry between done, continuing and nopay, or keeps
 * target_list and target_num in step with them. Flags such as is_invited, have_target and
 * have_love are Strings, so readers compare text rather than booleans.
 */
package com.dalrarel.baitiao.entity;

import java.util.List;

public class MyTargetEntity {

	/**
	 * The snake_case names pass through to getInvite_uid and the other accessors, so
	 * accessor-based mappers see the same underscored property names. Renaming a method renames
	 * the property.
	 */
	private String invite_uid;
	private String invite_status;
	private String invite_avatar;
	private String invite_realname;
	private String invite_username;
	private String invite_love;
	private String is_invited;
	private String have_target;
	private String have_love;
	/**
	 * target_num is set, not counted. If target_list holds three entries, target_num still reads
	 * null until setTarget_num is called.
	 */
	private String target_num;
	/**
	 * The lists are held by reference and start as null. A caller that expects an empty list must
	 * set one.
	 */
	private List<TargetEntity> done;
	private List<TargetEntity> continuing;
	private List<TargetEntity> target_list;
	private List<TargetEntity> nopay;

	public List<TargetEntity> getContinuing() {
		return continuing;
	}

	public List<TargetEntity> getDone() {
		return done;
	}

	public String getHave_love() {
		return have_love;
	}

	public String getHave_target() {
		return have_target;
	}

	public String getInvite_avatar() {
		return invite_avatar;
	}

	public String getInvite_love() {
		return invite_love;
	}

	public String getInvite_realname() {
		return invite_realname;
	}

	public String getInvite_status() {
		return invite_status;
	}

	public String getInvite_uid() {
		return invite_uid;
	}

	public String getInvite_username() {
		return invite_username;
	}

	public String getIs_invited() {
		return is_invited;
	}

	public List<TargetEntity> getNopay() {
		return nopay;
	}

	public List<TargetEntity> getTarget_list() {
		return target_list;
	}

	public String getTarget_num() {
		return target_num;
	}

	public void setContinuing(List<TargetEntity> continuing) {
		this.continuing = continuing;
	}

	public void setDone(List<TargetEntity> done) {
		this.done = done;
	}

	public void setHave_love(String have_love) {
		this.have_love = have_love;
	}

	public void setHave_target(String have_target) {
		this.have_target = have_target;
	}

	public void setInvite_avatar(String invite_avatar) {
		this.invite_avatar = invite_avatar;
	}

	public void setInvite_love(String invite_love) {
		this.invite_love = invite_love;
	}

	public void setInvite_realname(String invite_realname) {
		this.invite_realname = invite_realname;
	}

	public void setInvite_status(String invite_status) {
		this.invite_status = invite_status;
	}

	public void setInvite_uid(String invite_uid) {
		this.invite_uid = invite_uid;
	}

	public void setInvite_username(String invite_username) {
		this.invite_username = invite_username;
	}

	public void setIs_invited(String is_invited) {
		this.is_invited = is_invited;
	}

	public void setNopay(List<TargetEntity> nopay) {
		this.nopay = nopay;
	}

	public void setTarget_list(List<TargetEntity> target_list) {
		this.target_list = target_list;
	}

	public void setTarget_num(String target_num) {
		this.target_num = target_num;
	}

}
