/*
 * Maps the choice dialog's callbacks onto the marital status field. onSelect10 through onSelect40
 * write 已婚, 未婚, 离异 and 其他 (married, single, divorced, other), and the other callbacks leave the
 * field unchanged.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.dialog.PercentChoiceListener;

class MarriageSelectListener implements PercentChoiceListener {
	final MarrigeProveActivity activity;

	MarriageSelectListener(MarrigeProveActivity marrigeProveActivity) {
		activity = marrigeProveActivity;
	}

	/**
	 * selectedIndex is ignored here; which callback fires decides the text.
	 */
	@Override
	public void onSelect10(int selectedIndex) {
		activity.etMarriage.setText("已婚");
	}

	@Override
	public void onSelect100(int selectedIndex) {
	}

	@Override
	public void onSelect20(int selectedIndex) {

		activity.etMarriage.setText("未婚");
	}

	@Override
	public void onSelect30(int selectedIndex) {

		activity.etMarriage.setText("离异");
	}

	@Override
	public void onSelect40(int selectedIndex) {

		activity.etMarriage.setText("其他");
	}

	@Override
	public void onSelect50(int selectedIndex) {
	}

	@Override
	public void onSelect60(int selectedIndex) {

	}

	@Override
	public void onSelect70(int selectedIndex) {
	}

	@Override
	public void onSelect80(int selectedIndex) {
	}

	@Override
	public void onSelect90(int selectedIndex) {
	}
}
