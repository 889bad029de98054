/*
 * Holds one topic's display data: author fields, text fields, counters and a thumbnail array, with
 * a plain getter and setter for each field. Every field is a String except thumb, which is a
 * String array, and nothing is checked or converted on the way in or out.
 */
package com.dalrarel.baitiao.entity;

public class TopicEntity {
	private String created_avatar;
	private String created_time;
	private String created_userid;
	private String created_username;
	private String desc;
	private String digest;
	private String fid;
	private String is_story;
	/**
	 * likes and replies are text, so numeric use means parsing them, and a null or non-numeric
	 * value fails at that point.
	 */
	private String likes;
	private String logo;
	private String name;
	private String profile;
	private String replies;
	private String subject;
	private String tags;
	/**
	 * The setter keeps the caller's array and the getter hands the same array back, so writing
	 * into an element through either one changes what this topic holds.
	 */
	private String[] thumb;
	/**
	 * thumb_num is set on its own and is not computed from thumb.length, so the two can disagree.
	 * For example, thumb can hold three entries while thumb_num reads another value, or thumb can
	 * be null while thumb_num is set.
	 */
	private String thumb_num;
	private String tid;
	private String topped;
	public String getCreated_avatar() {
		return created_avatar;
	}
	public String getCreated_time() {
		return created_time;
	}
	public String getCreated_userid() {
		return created_userid;
	}
	public String getCreated_username() {
		return created_username;
	}
	public String getDesc() {
		return desc;
	}
	public String getDigest() {
		return digest;
	}
	public String getFid() {
		return fid;
	}
	public String getIs_story() {
		return is_story;
	}
	public String getLikes() {
		return likes;
	}
	public String getLogo() {
		return logo;
	}
	public String getName() {
		return name;
	}
	public String getProfile() {
		return profile;
	}
	public String getReplies() {
		return replies;
	}
	public String getSubject() {
		return subject;
	}
	public String getTags() {
		return tags;
	}
	public String[] getThumb() {
		return thumb;
	}
	public String getThumb_num() {
		return thumb_num;
	}
	public String getTid() {
		return tid;
	}
	public String getTopped() {
		return topped;
	}
	public void setCreated_avatar(String created_avatar) {
		this.created_avatar = created_avatar;
	}
	public void setCreated_time(String created_time) {
		this.created_time = created_time;
	}
	public void setCreated_userid(String created_userid) {
		this.created_userid = created_userid;
	}
	public void setCreated_username(String created_username) {
		this.created_username = created_username;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public void setDigest(String digest) {
		this.digest = digest;
	}
	public void setFid(String fid) {
		this.fid = fid;
	}
	public void setIs_story(String is_story) {
		this.is_story = is_story;
	}
	public void setLikes(String likes) {
		this.likes = likes;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setProfile(String profile) {
		this.profile = profile;
	}
	public void setReplies(String replies) {
		this.replies = replies;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public void setTags(String tags) {
		this.tags = tags;
	}
	public void setThumb(String[] thumb) {
		this.thumb = thumb;
	}
	public void setThumb_num(String thumb_num) {
		this.thumb_num = thumb_num;
	}
	public void setTid(String tid) {
		this.tid = tid;
	}
	public void setTopped(String topped) {
		this.topped = topped;
	}
	
}
