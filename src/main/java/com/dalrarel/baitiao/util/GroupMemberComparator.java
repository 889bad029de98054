package com.dalrarel.baitiao.util;

import com.dalrarel.baitiao.entity.GroupMemberBean;

import java.util.Comparator;

/**
 * Raw Comparator: both arguments are cast to GroupMemberBean, and getSortLetters must not return
 * null.
 */
public class GroupMemberComparator implements Comparator {
	@Override
	public int compare(Object paramObject1, Object paramObject2) {
		return compareBySortLetters((GroupMemberBean) paramObject1,
				(GroupMemberBean) paramObject2);
	}

	/**
	 * "@" sorts before and "#" after other letters, which compare as strings. Example: B, #, @, A
	 * sorts to @, A, B, #.
	 */
	public int compareBySortLetters(GroupMemberBean paramGroupMemberBean1,
			GroupMemberBean paramGroupMemberBean2) {
		if (paramGroupMemberBean1.getSortLetters().equals(paramGroupMemberBean2.getSortLetters()))
			return 0;
		if (paramGroupMemberBean1.getSortLetters().equals("@")
				|| paramGroupMemberBean2.getSortLetters().equals("#"))
			return -1;
		if (paramGroupMemberBean1.getSortLetters().equals("#")
				|| paramGroupMemberBean2.getSortLetters().equals("@"))
			return 1;
		return paramGroupMemberBean1.getSortLetters().compareTo(
				paramGroupMemberBean2.getSortLetters());
	}

}
