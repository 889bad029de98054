package com.dalrarel.baitiao.entity;

/**
 * Answer of the invitation QR-code request: data.pic is the image address.
 */
public class ZXingData {

	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	public static class DataEntity {

		private String pic;

		public String getPic() {
			return pic;
		}

		public void setPic(String pic) {
			this.pic = pic;
		}
	}
}
