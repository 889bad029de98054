package com.dalrarel.baitiao.util;

import com.easemob.util.HanziToPinyin;

import java.util.ArrayList;

public class PinyinUtils2 {

	public static String getPinyin(String s) {
		// Input is upper-cased first. Each token overwrites pinyin, so the result is the last
		// token's target, or an empty string when there are no tokens.
		ArrayList<HanziToPinyin.Token> token = HanziToPinyin.getInstance().get(s.toUpperCase());
		String pinyin = "";
		for (HanziToPinyin.Token token0 : token) {
			pinyin = token0.target;
			AppLog.logInfo("汉字转拼音--------------->" + pinyin);
		}
		return pinyin;
	}

	public static String convertToPinyin(String s) {
		net.a.a.a.b_2 output = new net.a.a.a.b_2();
		output.a(net.a.a.a.a_2.b);
		output.a(net.a.a.a.c_2.b);
		output.a(net.a.a.a.d_2.b);
		String buffer = "";
		// Input is trimmed. Only characters in U+4E00 to U+9FA5 are converted, each from element 0
		// of the returned array. Everything else is copied as-is.
		char[] firstPinyin = s.trim().toCharArray();
		// If conversion throws, the loop stops and the text built so far is returned.
		try {
			for (int i = 0; i < firstPinyin.length; i++) {
				if (Character.toString(firstPinyin[i]).matches("[\\u4E00-\\u9FA5]+")) {
					// 如果是中文则获取拼音
					String[] temp = net.a.a.e_2.a(firstPinyin[i],
							output);
					buffer += temp[0];
				} else {
					// 不是中文则直接显示
					buffer += Character.toString(firstPinyin[i]);
				}
			}
		} catch (net.a.a.a.a.a_2 e) {
			e.printStackTrace();
		}
		return buffer;
	}
}
