package com.dalrarel.baitiao.entity;

/**
 * One picture of a post: its address (src) and the text shown with it.
 */
public class PostImageEntity {

	private String src;
	private String text;

	public String getSrc() {
		return src;
	}

	public void setSrc(String src) {
		this.src = src;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
