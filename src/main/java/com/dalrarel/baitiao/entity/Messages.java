/*
 * Bundles three Message values under the names dynamic, freind and notice. Each is set and read on
 * its own, and any that is never set stays null.
 */
package com.dalrarel.baitiao.entity;

public class Messages {
	private Message dynamic;
	private Message freind;
	private Message notice;

	public Message getDynamic() {
		return dynamic;
	}

	public Message getFreind() {
		return freind;
	}

	public Message getNotice() {
		return notice;
	}

	public void setDynamic(Message dynamic) {
		this.dynamic = dynamic;
	}

	public void setFreind(Message freind) {
		this.freind = freind;
	}

	public void setNotice(Message notice) {
		this.notice = notice;
	}

}
