/*
 * Comparator that orders GoodsBrand items by the pinyin of each name's lowercased first character;
 * brands with the same first sound compare equal, and an empty name throws.
 */
package com.dalrarel.baitiao.util;

import java.util.Comparator;

import shopping.bean.GoodsBrand;

public class BrandComparator implements Comparator {

	@Override
	public int compare(Object o1, Object o2) {
		return compareBrand((GoodsBrand) o1, (GoodsBrand) o2);
	}

	public int compareBrand(GoodsBrand o1, GoodsBrand o2) {
		String s1 = o1.getName().substring(0, 1).toLowerCase();
		String s1Strip = PinyinUtils2.convertToPinyin(s1);// 将转化成拼音
		String s2 = o2.getName().substring(0, 1).toLowerCase();
		String s2Strip = PinyinUtils2.convertToPinyin(s2);// 第二条数据转之后的拼音
		return s1Strip.compareTo(s2Strip);
	}
}
