package com.dalrarel.baitiao.entity;

/**
 * A credit channel of the credit score screen: its id (pkBdDetail), whether it is open (vdef1 "1")
 * and whether the user has certified it (light "1").
 */
public class DarlingFenEntity {

	private String pkBdDetail;
	private String vdef1;
	private String light;

	public String getPkBdDetail() {
		return pkBdDetail;
	}

	public void setPkBdDetail(String pkBdDetail) {
		this.pkBdDetail = pkBdDetail;
	}

	public String getVdef1() {
		return vdef1;
	}

	public void setVdef1(String vdef1) {
		this.vdef1 = vdef1;
	}

	public String getLight() {
		return light;
	}

	public void setLight(String light) {
		this.light = light;
	}

	@Override
	public String toString() {
		return "DarlingFenEntity{pkBdDetail=" + pkBdDetail + ", vdef1=" + vdef1 + ", light=" + light + "}";
	}
}
