// Replacement for the maker's cn.wandersnail.commons DateUtils (not available).
package cn.wandersnail.commons.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtils {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DATE, Calendar.HOUR_OF_DAY,
            Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND};

    public static long getStartOfDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(millis);
    }

    public static boolean isToday(long millis) {
        return isSame(Calendar.DATE, millis, System.currentTimeMillis());
    }

    /** True when both times agree on every field from YEAR down to the given one. */
    public static boolean isSame(int calendarField, long t1, long t2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(t1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(t2);
        if (calendarField == Calendar.DAY_OF_MONTH || calendarField == Calendar.DAY_OF_YEAR) calendarField = Calendar.DATE;
        if (calendarField == Calendar.HOUR) calendarField = Calendar.HOUR_OF_DAY;
        for (int f : FIELDS) {
            if (c1.get(f) != c2.get(f)) return false;
            if (f == calendarField) return true;
        }
        return true;
    }
}
