/*
 * Plain holder with no logic: a section's banner fields as strings and the list of its products,
 * each a nested bean with the same fields as ShoppingMore.
 */
package com.dalrarel.baitiao.entity;

import java.util.List;

/**
 * A special section of the mall home: its banner (ad_id, title, imgsrc) and the products shown
 * under it.
 */
public class ShoppingVip {

	private String ad_id;
	private String title;
	private String imgsrc;
	/**
	 * Null until setProducts runs; the getter returns this list itself, so callers check for null
	 * before iterating.
	 */
	private List<ProductsEntity> products;

	public String getAd_id() {
		return ad_id;
	}

	public void setAd_id(String ad_id) {
		this.ad_id = ad_id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImgsrc() {
		return imgsrc;
	}

	public void setImgsrc(String imgsrc) {
		this.imgsrc = imgsrc;
	}

	public List<ProductsEntity> getProducts() {
		return products;
	}

	public void setProducts(List<ProductsEntity> products) {
		this.products = products;
	}

	/**
	 * Nested and static, so a product exists without a section; it is a separate type from
	 * ShoppingMore, and values are not shared or converted between the two.
	 */
	public static class ProductsEntity {

		private String photo;
		private String name;
		private String fenqi_per;
		private String fenqi_num;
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
}
