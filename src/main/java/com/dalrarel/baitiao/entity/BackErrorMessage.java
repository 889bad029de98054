package com.dalrarel.baitiao.entity;

/**
 * Error answer of the mall ({"code":-1, "message":...}): its message.
 */
public class BackErrorMessage {

	private String message;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
