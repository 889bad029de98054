/*
 * Checks the comment-time format that DateUtils.formatTime produces.
 */
package shopping.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.GregorianCalendar;

public class DateUtilsTest {

    @Test
    public void commentTimeIsShortYearTwoSpacesAnd24Hours() {
        // GregorianCalendar months start at 0, so 4 is May, which shows as "05".
        long time = new GregorianCalendar(2016, 4, 3, 14, 5, 9).getTimeInMillis();

        assertEquals("16-05-03  14:05:09", DateUtils.formatTime(time));
    }
}
