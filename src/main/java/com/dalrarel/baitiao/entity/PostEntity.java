/*
 * Holds one post with its replies and images, and adds two pairs of alias accessors.
 * getSub_descript and setSub_descript use the same content field as getContent and setContent, and
 * getSubject and setSubject share title with getTitle and setTitle. A writer using subject and a
 * reader asking for title therefore see one value, and whichever setter runs last wins.
 */
package com.dalrarel.baitiao.entity;

import java.util.ArrayList;
import java.util.List;

public class PostEntity {
   private String tid;
   private String pid;
   private String created_username;
   private String created_avatar;
   private String title;
   private String content;
   private String fid;
   private String tags;
   private String likes;
   private String hits;
   private String replies;
   private String amount;
   private String created_time;
   /**
    * replylist is declared as List but des as ArrayList, so setDes only accepts an ArrayList. A
    * list from List.of or Arrays.asList will not compile as its argument without first being
    * copied into an ArrayList.
    */
   private List<ReplyEntity> replylist;
   private ArrayList<PostImageEntity> des;
   /**
    * is_like is a primitive int that reads 0 when unset, whereas likes, hits and replies are
    * Strings that read null when unset.
    */
   private int is_like;
   /**
    * date and created_time are separate fields, and neither is derived from the other.
    */
   private String date;

   
   
   
   
	public String getDate() {
	return date;
}
public void setDate(String date) {
	this.date = date;
}
	public int getIs_like() {
	return is_like;
}
public void setIs_like(int is_like) {
	this.is_like = is_like;
}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public ArrayList<PostImageEntity> getDes() {
		return des;
	}
	public void setDes(ArrayList<PostImageEntity> des) {
		this.des = des;
	}
	public List<ReplyEntity> getReplylist() {
		return replylist;
	}
	public void setReplylist(List<ReplyEntity> replylist) {
		this.replylist = replylist;
	}
	public String getLikes() {
		return likes;
	}
	public void setLikes(String likes) {
		this.likes = likes;
	}
	public String getReplies() {
		return replies;
	}
	public void setReplies(String replies) {
		this.replies = replies;
	}
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getCreated_time() {
		return created_time;
	}
	public void setCreated_time(String created_time) {
		this.created_time = created_time;
	}
	public String getTid() {
		return tid;
	}
	public void setTid(String tid) {
		this.tid = tid;
	}
	public String getPid() {
		return pid;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	public String getCreated_username() {
		return created_username;
	}
	public void setCreated_username(String created_username) {
		this.created_username = created_username;
	}
	public String getCreated_avatar() {
		return created_avatar;
	}
	public void setCreated_avatar(String created_avatar) {
		this.created_avatar = created_avatar;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getFid() {
		return fid;
	}
	public void setFid(String fid) {
		this.fid = fid;
	}
	public String getTags() {
		return tags;
	}
	public void setTags(String tags) {
		this.tags = tags;
	}
	public String getHits() {
		return hits;
	}
	public void setHits(String hits) {
		this.hits = hits;
	}
	// alias of content
	public String getSub_descript() {
		return content;
	}
	public void setSub_descript(String content) {
		this.content = content;
	}
	// alias of title
	public String getSubject() {
		return title;
	}
	/**
	 * Because title is shared, calling setSubject("A") then setTitle("B") leaves both getSubject
	 * and getTitle returning "B".
	 */
	public void setSubject(String title) {
		this.title = title;
	}
}
