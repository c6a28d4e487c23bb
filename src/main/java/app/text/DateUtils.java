package app.text;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers built on one shared formatter; the pattern is reapplied on every call while
 * holding the formatter's lock.
 */
public class DateUtils {

    @SuppressLint("SimpleDateFormat")
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat();

    public static String format(Date date, String pattern) {

        try {
            synchronized (dateFormat) {
                dateFormat.applyPattern(pattern);
                return dateFormat.format(date);
            }
        } catch (Exception e) {
            // A bad pattern or a null date yields an empty string instead of an exception.
            return "";
        }
    }

    // 计算两个日期之间相差的月份数
    // 计算fromDate在前、toDate在后
    public static int monthsBetween(Date fromDate, Date toDate) {
        Calendar fromCalendar = Calendar.getInstance();
        Calendar toCalendar = Calendar.getInstance();

        toCalendar.setTime(toDate);
        fromCalendar.setTime(fromDate);
        int toYear = toCalendar.get(Calendar.YEAR);
        int fromYear = fromCalendar.get(Calendar.YEAR);
        int toMonth = toCalendar.get(Calendar.MONTH);
        int fromMonth = fromCalendar.get(Calendar.MONTH);
        int toDay = toCalendar.get(Calendar.DATE);
        int fromDay = fromCalendar.get(Calendar.DATE);

        int likeMonth = (toYear - fromYear) * 12 + (toMonth - fromMonth);
        int likeYear = (toYear - fromYear) * 12;
        // A whole year is counted only once toDate reaches fromDate's month and day.
        if (toMonth < fromMonth || toMonth == fromMonth && toDay < fromDay) {
            likeYear -= 12;
        }
        // A month counts only when toDate's day reaches fromDate's day: Jan 31 to Feb 28 gives 0.
        if (toDay < fromDay) {
            likeMonth -= 1;
        }

        // The likeYear terms cancel, so this returns likeMonth.
        return likeYear + (likeMonth - likeYear);
    }

    //计算两个时间间隔  返回时间间隔 dValue
    public static long timeDifference(Date begin, Date end, long dValue) {//dValue 你规定单位时间差 比如1000ms 或者 1*60*1000ms
        if (begin != null && end != null) {
            long cTime = end.getTime();
            long oTime = begin.getTime();
            // Integer division truncates toward zero; e.g. 90 000 ms with dValue 60 000 gives 1.
            // The quotient is returned as a long. A null date returns 0.
            return (cTime - oTime) / dValue;
        }
        return 0L;
    }
}
