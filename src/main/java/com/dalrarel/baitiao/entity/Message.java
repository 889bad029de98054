/*
 * Plain bean for one message with no logic; all five fields are strings, null until their setters
 * run.
 */
package com.dalrarel.baitiao.entity;

/**
 * One message of the message list: its id, title, content, date, and is_read ("0" = unread).
 */
public class Message {
	private String id;

	private String title;
	private String content;
	private String date;
	/**
	 * The read state is kept as text, so a check for unread compares against "0" with equals
	 * rather than parsing a number.
	 */
	private String is_read;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getIs_read() {
		return is_read;
	}

	public void setIs_read(String is_read) {
		this.is_read = is_read;
	}
}
