/*
 * Groups a target's title, description and amounts with three lists of RecordEntity, all reached
 * through plain getters and setters. The lists are stored and returned by reference, so a caller
 * who changes a list taken from a getter changes the list this object holds.
 */
package com.dalrarel.baitiao.entity;

import java.util.List;

public class TargetInfoEntity {
	private String financing_amount;
	private String financing_income;
	/**
	 * The three lists start as null, not empty, so iterating one that was never set throws
	 * NullPointerException. None is filled from another, so their contents may overlap or differ
	 * freely.
	 */
	private List<RecordEntity> my_record_list;
	private List<RecordEntity> recordList;
	private List<RecordEntity> ta_record_list;
	private String target_amount;
	private String target_descript;
	private String title;
	public String getFinancing_amount() {
		return financing_amount;
	}
	public String getFinancing_income() {
		return financing_income;
	}
	public List<RecordEntity> getMy_record_list() {
		return my_record_list;
	}
	public List<RecordEntity> getRecordList() {
		return recordList;
	}
	public List<RecordEntity> getTa_record_list() {
		return ta_record_list;
	}
	public String getTarget_amount() {
		return target_amount;
	}
	public String getTarget_descript() {
		return target_descript;
	}
	public String getTitle() {
		return title;
	}
	public void setFinancing_amount(String financing_amount) {
		this.financing_amount = financing_amount;
	}
	public void setFinancing_income(String financing_income) {
		this.financing_income = financing_income;
	}
	public void setMy_record_list(List<RecordEntity> my_record_list) {
		this.my_record_list = my_record_list;
	}
	public void setRecordList(List<RecordEntity> recordList) {
		this.recordList = recordList;
	}
	public void setTa_record_list(List<RecordEntity> ta_record_list) {
		this.ta_record_list = ta_record_list;
	}
	public void setTarget_amount(String target_amount) {
		this.target_amount = target_amount;
	}
	public void setTarget_descript(String target_descript) {
		this.target_descript = target_descript;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
}
