package com.dalrarel.baitiao.entity;

/**
 * A banner of the dynamic page: its picture address.
 */
public class BannerEntity {

	private String pic;

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}
}
