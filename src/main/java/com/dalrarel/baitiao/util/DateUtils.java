/*
 * Compares two dates given as yyyy-MM-dd text or millisecond timestamps, treating equal dates as
 * being in order.
 */
package com.dalrarel.baitiao.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
	/**
	 * Compares year, month and day numerically and returns true when preDate is on or before
	 * aftDate; each string needs three dash-separated numbers. Example: in the same year, month 5
	 * against month 3 gives false, while month 3 against month 5 gives true whatever the days.
	 */
	public static boolean isDateOnOrBefore(String preDate, String aftDate) {
		boolean isBefore = false;
		String daysedstart[] = preDate.split("-");
		String daysedover[] = aftDate.split("-");
		// Years first: an earlier year is before whatever the months, a later one never is.
		if (Integer.parseInt(daysedstart[0]) != Integer.parseInt(daysedover[0])) {
			return Integer.parseInt(daysedstart[0]) < Integer.parseInt(daysedover[0]);
		}
		// 如果开始月份小于等于结束月份
		if (Integer.parseInt(daysedstart[1]) <= Integer
				.parseInt(daysedover[1])) {
			// 如果开始月份等于结束月份
			if (Integer.parseInt(daysedstart[1]) == Integer
					.parseInt(daysedover[1])) {
				if (Integer.parseInt(daysedstart[2]) <= Integer
						.parseInt(daysedover[2])) {
					isBefore = true;
				}
			} else {
				isBefore = true;
			}
		}
		return isBefore;
	}

	/**
	 * 比较开始时间与结束时间
	 * 
	 * @param startDate
	 *            开始时间 2014-06-12 或者时间戳
	 * @param endDate
	 *            结束时间 2014-06-20 或者时间戳
	 */
	public static boolean isDateBefore(String startDate, String endDate) {
		// An empty endDate returns true. A value without a dash is read as milliseconds and
		// formatted to yyyy-MM-dd in the default time zone, then both are parsed and compared at
		// day precision, with equal days giving true; two dashed strings go straight to
		// isDateOnOrBefore.
		boolean pre = false;
		Date date = null;
		Date date1 = null;
		if ("".equals(endDate)) {
			 pre = true;
			 return pre;
		} else {
			boolean isStart = startDate.contains("-");
			boolean isEnd = endDate.contains("-");
			if (!isStart || !isEnd) {
				if (!isStart) {
					startDate = new SimpleDateFormat("yyyy-MM-dd")
							.format((Long.parseLong(startDate)));
					AppLog.logInfo(startDate);
				}
				if (!isEnd) {
					endDate = new SimpleDateFormat("yyyy-MM-dd")
							.format((Long.parseLong(endDate)));
					AppLog.logInfo(endDate);
				}

				SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
				try {
					date = sf.parse(startDate);
					date1 = sf.parse(endDate);

				} catch (ParseException e) {
					e.printStackTrace();
				}
				boolean diff = date.getTime() - date1.getTime() <= 0;
				pre = diff;
			} else {
				pre = isDateOnOrBefore(startDate, endDate);
			}
		}
		return pre;
	}
}
