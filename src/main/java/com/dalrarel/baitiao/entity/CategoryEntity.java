/*
 * Models a category list response: state, an int code, a message and a list of DataEntity items.
 * Each DataEntity holds one category's ids, names, counts and flags, all kept as given through
 * plain getters and setters. Nothing here links parent_id to any other item's cid or checks depth,
 * so callers must build any tree themselves.
 */
package com.dalrarel.baitiao.entity;

import java.util.List;

public class CategoryEntity {
	private String state;
	/**
	 * An int here, unlike the String code of CanGetCoupons, so it defaults to 0 rather than null
	 * when absent.
	 */
	private int code;
	private String message;
	/**
	 * getData hands back this same list, not a copy; it stays null until setData is called.
	 */
	private List<DataEntity> data;

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public List<DataEntity> getData() {
		return data;
	}

	public void setData(List<DataEntity> data) {
		this.data = data;
	}

	/**
	 * Static nested class, so items can be created on their own without an outer CategoryEntity.
	 */
	public static class DataEntity {
		private int cid;
		private int parent_id;
		private String code;
		private String name;
		private String subtitle;
		/**
		 * Stored as an int id, like photo_id, not as a path or address; resolving it to an image
		 * happens elsewhere.
		 */
		private int logo_id;
		private int photo_id;
		/**
		 * An int rather than a boolean, like is_rec; both default to 0 and this class never
		 * interprets them.
		 */
		private int is_leaf;
		private int is_rec;
		private int item_count;
		private int disord;
		/**
		 * Separate from item_count; neither value is computed here, each holds only what its
		 * setter was given.
		 */
		private int counts;
		private int depth;
		/**
		 * Plain int like updated, defaulting to 0 when never set.
		 */
		private int created;
		private int updated;

		public int getCid() {
			return cid;
		}

		public void setCid(int cid) {
			this.cid = cid;
		}

		public int getParent_id() {
			return parent_id;
		}

		public void setParent_id(int parent_id) {
			this.parent_id = parent_id;
		}

		public String getCode() {
			return code;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getSubtitle() {
			return subtitle;
		}

		public void setSubtitle(String subtitle) {
			this.subtitle = subtitle;
		}

		public int getLogo_id() {
			return logo_id;
		}

		public void setLogo_id(int logo_id) {
			this.logo_id = logo_id;
		}

		public int getItem_count() {
			return item_count;
		}

		public void setItem_count(int item_count) {
			this.item_count = item_count;
		}

		public int getPhoto_id() {
			return photo_id;
		}

		public void setPhoto_id(int photo_id) {
			this.photo_id = photo_id;
		}

		public int getIs_leaf() {
			return is_leaf;
		}

		public void setIs_leaf(int is_leaf) {
			this.is_leaf = is_leaf;
		}

		public int getIs_rec() {
			return is_rec;
		}

		public void setIs_rec(int is_rec) {
			this.is_rec = is_rec;
		}

		public int getDisord() {
			return disord;
		}

		public void setDisord(int disord) {
			this.disord = disord;
		}

		public int getCounts() {
			return counts;
		}

		public void setCounts(int counts) {
			this.counts = counts;
		}

		public int getDepth() {
			return depth;
		}

		public void setDepth(int depth) {
			this.depth = depth;
		}

		public int getCreated() {
			return created;
		}

		public void setCreated(int created) {
			this.created = created;
		}

		public int getUpdated() {
			return updated;
		}

		public void setUpdated(int updated) {
			this.updated = updated;
		}
	}

}
