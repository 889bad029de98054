/*
 * Orders GroupMemberBean items by their sort letters, putting "@" first and "#" last and ordering
 * everything else alphabetically.
 */
package com.dalrarel.baitiao.util;

import com.dalrarel.baitiao.entity.GroupMemberBean;

import java.util.Comparator;

public class GroupMemberComparator implements Comparator {
	@Override
	public int compare(Object o1, Object o2) {
		return compareBySortLetters((GroupMemberBean) o1,
				(GroupMemberBean) o2);
	}

	public int compareBySortLetters(GroupMemberBean first,
			GroupMemberBean second) {
		if (first.getSortLetters().equals(second.getSortLetters()))
			return 0;
		// Equal letters already returned 0, so "@" against "A" gives -1, "#" against "Z" gives 1,
		// and "B" against "A" falls through to compareTo, which is positive.
		if (first.getSortLetters().equals("@")
				|| second.getSortLetters().equals("#"))
			return -1;
		if (first.getSortLetters().equals("#")
				|| second.getSortLetters().equals("@"))
			return 1;
		return first.getSortLetters().compareTo(
				second.getSortLetters());
	}

}
