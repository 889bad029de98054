/*
 * Checks DateUtils.isDateBefore, which compares two dates at day precision and is true when the
 * first falls on or before the second. Either side may be a yyyy-MM-dd text or an
 * epoch-millisecond timestamp, and the second side may be empty.
 */
package com.dalrarel.baitiao.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.GregorianCalendar;

public class DateUtilsTest {

    @Test
    public void datesCompareByYearThenMonthThenDay() {
        assertTrue(DateUtils.isDateBefore("2016-05-03", "2016-05-04"));
        // Equal days count as before, so the check means "on or before".
        assertTrue(DateUtils.isDateBefore("2016-05-03", "2016-05-03"));
        assertTrue(DateUtils.isDateBefore("2016-04-30", "2016-05-01"));
        assertTrue(DateUtils.isDateBefore("2015-12-31", "2016-01-01"));
        assertFalse(DateUtils.isDateBefore("2016-05-04", "2016-05-03"));
        assertFalse(DateUtils.isDateBefore("2016-06-01", "2016-05-30"));
        assertFalse(DateUtils.isDateBefore("2017-01-01", "2016-12-31"));
    }

    @Test
    public void timestampsCompareByDayWithDates() {
        // GregorianCalendar months start at 0, so 4 is May. The millis use the default time zone,
        // and since only the day is compared, 20:00 on May 3 equals "2016-05-03".
        String mayThirdEvening = String.valueOf(new GregorianCalendar(2016, 4, 3, 20, 0).getTimeInMillis());
        String mayFourthMorning = String.valueOf(new GregorianCalendar(2016, 4, 4, 8, 0).getTimeInMillis());

        assertTrue(DateUtils.isDateBefore(mayThirdEvening, "2016-05-03"));
        assertFalse(DateUtils.isDateBefore(mayFourthMorning, "2016-05-03"));
        assertTrue(DateUtils.isDateBefore(mayThirdEvening, mayFourthMorning));
    }

    @Test
    public void noEndDateCountsAsBefore() {
        // With an empty second date the result is true.
        assertTrue(DateUtils.isDateBefore("2016-05-03", ""));
    }
}
