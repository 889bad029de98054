/*
 * Fills the wallet screen from the response parsed as WalletEntity. Yesterday's income, accrued
 * income, balance and invested amount are shown with a "¥" prefix. The balance is also saved under
 * "balance" in preferences, and the avatar is loaded from the stored "avatar" entry.
 */
package com.dalrarel.baitiao.activity;

import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.dalrarel.baitiao.entity.WalletEntity;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.PreferenceUtils;

class MyWalletResultCallback implements ResultCallback {
	final MyWalletActivity activity;

	MyWalletResultCallback(MyWalletActivity activity) {
		this.activity = activity;
	}

	@Override
	public void displayResult(int type, String data) {
		System.out.println("data" + data);
		activity.walletEntity = JSON.parseObject(data, WalletEntity.class);
		// 昨日收益
		activity.todayIncomeText.setText(String.format("¥%s",
				activity.walletEntity.getYesterday_income()));
		// 已累计收益
		activity.incomeSumText.setText(String.format("¥%s",
				activity.walletEntity.getAccrued_income()));
		// 余额
		activity.balanceText.setText(String.format("¥%s",
				activity.walletEntity.getBalance()));
		PreferenceUtils.putString(activity.getApplicationContext(), "balance",
				activity.walletEntity.getBalance());
		// 投资金额
		activity.investSumText.setText(String.format("¥%s",
				activity.walletEntity.getInvest_amount()));
		// 用户头像
		activity.profileView.setImageURI(Uri.parse(PreferenceUtils
				.getString2(activity.getApplicationContext(), "avatar")));

		System.out.println("------------" + activity.walletEntity.getBalance());
		if (activity.walletEntity.getBalance() != null) {
			System.out.println("------------"
					+ activity.walletEntity.getBalance().split("/.")[0].length());
		}
		// The earnings line depends on where the decimal point falls. "85.20" has '.' at index 2,
		// below 3, and shows the under-100 note; "150.00" has it at 3 and shows the bonus. A null
		// balance or one without '.' leaves the line unchanged.
		if (activity.walletEntity.getBalance() != null) {
			if (activity.walletEntity.getBalance().contains(".")) {
				if (activity.walletEntity.getBalance().indexOf(".") < 3) {
					activity.balanceEarningText.setText("余额不足100元，暂无收益");
				} else {
					activity.balanceEarningText
							.setText(String.format("余额昨日收益:¥%s",
									activity.walletEntity.getYestoday_bonus()));
				}
			}
		}
	}
}
