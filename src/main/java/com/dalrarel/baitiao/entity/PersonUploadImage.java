package com.dalrarel.baitiao.entity;

import java.util.List;

/**
 * Answer of the file upload: code "1" on success, msg, and the stored files.
 */
public class PersonUploadImage {

	private String code;
	private String msg;
	private List<MfFilesEntity> result;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public List<MfFilesEntity> getResult() {
		return result;
	}

	public void setResult(List<MfFilesEntity> result) {
		this.result = result;
	}
}
