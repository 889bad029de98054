/*
 * Plain answer holder with no logic: a status code and the list of attachment types, each type
 * only a pair of strings.
 */
package com.dalrarel.baitiao.entity;

import java.util.List;

/**
 * Answer of the attachment-type list: code "1" and, per type, its code (vcode) and id (pkBdDetail).
 */
public class CustomerFileType {

	private String code;
	/**
	 * Null until setResult runs, so callers check it before iterating; the getter returns this
	 * same list.
	 */
	private List<ResultEntity> result;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public List<ResultEntity> getResult() {
		return result;
	}

	public void setResult(List<ResultEntity> result) {
		this.result = result;
	}

	public static class ResultEntity {

		private String vcode;
		private String pkBdDetail;

		public String getVcode() {
			return vcode;
		}

		public void setVcode(String vcode) {
			this.vcode = vcode;
		}

		public String getPkBdDetail() {
			return pkBdDetail;
		}

		public void setPkBdDetail(String pkBdDetail) {
			this.pkBdDetail = pkBdDetail;
		}
	}
}
