package com.dalrarel.baitiao.util;

import com.easemob.util.HanziToPinyin;

import java.util.ArrayList;

public class PinyinUtils2 {

	public static String getPinyin(String s) {
		// Input is upper-cased first. Each token's target is appended to pinyin, so the result is all
		// tokens' targets joined, or an empty string when there are no tokens.
		ArrayList<HanziToPinyin.Token> token = HanziToPinyin.getInstance().get(s.toUpperCase());
		String pinyin = "";
		for (HanziToPinyin.Token token0 : token) {
			pinyin += token0.target;
			AppLog.logInfo("汉字转拼音--------------->" + pinyin);
		}
		return pinyin;
	}

	public static String convertToPinyin(String s) {
		net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat output = new net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat();
		output.setCaseType(net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.LOWERCASE);
		output.setToneType(net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITHOUT_TONE);
		output.setVCharType(net.sourceforge.pinyin4j.format.HanyuPinyinVCharType.WITH_V);
		String buffer = "";
		// Input is trimmed. Only characters in U+4E00 to U+9FA5 are converted, each from element 0
		// of the returned array. Everything else is copied as-is.
		char[] firstPinyin = s.trim().toCharArray();
		// If conversion throws, the loop stops and the text built so far is returned.
		try {
			for (int i = 0; i < firstPinyin.length; i++) {
				if (Character.toString(firstPinyin[i]).matches("[\\u4E00-\\u9FA5]+")) {
					// 如果是中文则获取拼音
					String[] temp = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(firstPinyin[i],
							output);
					buffer += temp[0];
				} else {
					// 不是中文则直接显示
					buffer += Character.toString(firstPinyin[i]);
				}
			}
		} catch (net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination e) {
			e.printStackTrace();
		}
		return buffer;
	}
}
