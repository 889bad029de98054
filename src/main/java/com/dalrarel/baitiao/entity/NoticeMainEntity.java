package com.dalrarel.baitiao.entity;

import java.util.List;

/**
 * Message centre head: the latest notice, friend and dynamic message, and the contact list.
 */
public class NoticeMainEntity {

	private Messages messages;
	private List<Contact> contacts;

	public Messages getMessages() {
		return messages;
	}

	public void setMessages(Messages messages) {
		this.messages = messages;
	}

	public List<Contact> getContacts() {
		return contacts;
	}

	public void setContacts(List<Contact> contacts) {
		this.contacts = contacts;
	}
}
