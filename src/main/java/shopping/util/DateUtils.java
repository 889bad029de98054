/*
 * Formats epoch milliseconds as yy-MM-dd, two spaces, then 24-hour HH:mm:ss, using the default
 * time zone and locale.
 */
package shopping.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    public static String formatTime(long date){
        String timeStr;
        Date now =new Date(date);
        SimpleDateFormat format=new SimpleDateFormat("yy-MM-dd  HH:mm:ss");
        timeStr=format.format(now);

        return timeStr;
    }
}
