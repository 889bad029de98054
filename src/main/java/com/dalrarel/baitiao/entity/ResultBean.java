package com.dalrarel.baitiao.entity;

/**
 * One uploaded file as the file server describes it: stored path, original name and size.
 */
public class ResultBean {

	private String path;
	private String originname;
	private long size;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getOriginname() {
		return originname;
	}

	public void setOriginname(String originname) {
		this.originname = originname;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}
}
