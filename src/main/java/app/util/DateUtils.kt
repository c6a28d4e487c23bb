/*
 * Date helpers over millisecond timestamps, using the default time zone and locale. getShowTime
 * relies on isSameDay to shorten timestamps that fall on today.
 */
package app.util

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 日期工具（时间戳为毫秒）
 */
object DateUtils {

    fun isSameDay(time1: Long, time2: Long): Boolean {
        val c1 = Calendar.getInstance().apply { timeInMillis = time1 }
        val c2 = Calendar.getInstance().apply { timeInMillis = time2 }
        // Year and day-of-year are compared in the local calendar, so two times a minute apart on
        // either side of local midnight count as different days.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
                c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * 显示时间：当天只显示时分，否则显示日期和时分；withSeconds 为 true 时带秒
     */
    fun getShowTime(context: Context, time: Long, withSeconds: Boolean): String {
        val clock = if (withSeconds) "HH:mm:ss" else "HH:mm"
        // A time earlier today gives only the clock part, such as 14:05. Any other day, past or
        // future, gets the yyyy-MM-dd prefix.
        val pattern = if (isSameDay(time, System.currentTimeMillis())) clock else "yyyy-MM-dd $clock"
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
    }
}
