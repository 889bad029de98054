/*
 * Plain bean for one listed product with no logic: photo, name and two instalment strings, plus an
 * int id.
 */
package com.dalrarel.baitiao.entity;

/**
 * A product of a special section list.
 */
public class ShoppingMore {

	private String photo;
	private String name;
	private String fenqi_per;
	private String fenqi_num;
	/**
	 * An int, so it reads 0 until set while the string fields read null; it has the same shape as
	 * ShoppingVip.ProductsEntity but is a separate type.
	 */
	private int product_id;

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFenqi_per() {
		return fenqi_per;
	}

	public void setFenqi_per(String fenqi_per) {
		this.fenqi_per = fenqi_per;
	}

	public String getFenqi_num() {
		return fenqi_num;
	}

	public void setFenqi_num(String fenqi_num) {
		this.fenqi_num = fenqi_num;
	}

	public int getProduct_id() {
		return product_id;
	}

	public void setProduct_id(int product_id) {
		this.product_id = product_id;
	}
}
