/*
 * Resolves a display label for each chart TimeType from string resources through the given
 * Context; TimeType.time gets a time-line label rather than an interval.
 */
package app.chart

import android.content.Context
import com.wk.chart.R
import com.wk.chart.enumeration.TimeType

object ChartTimeLabels {

    fun labelFor(context: Context, timeType: TimeType): String {
        // The when has no else branch, so it must name every TimeType value, and any new value
        // needs its own label here.
        return when (timeType) {
            TimeType.time -> context.getString(R.string.wk_time_line)
            TimeType.oneSecond -> context.getString(R.string.wk_1s)
            TimeType.oneMinute -> context.getString(R.string.wk_1m)
            TimeType.threeMinute -> context.getString(R.string.wk_3m)
            TimeType.fiveMinute -> context.getString(R.string.wk_5m)
            TimeType.fifteenMinute -> context.getString(R.string.wk_15m)
            TimeType.thirtyMinute -> context.getString(R.string.wk_30m)
            TimeType.oneHour -> context.getString(R.string.wk_1h)
            TimeType.twoHour -> context.getString(R.string.wk_2h)
            TimeType.fourHour -> context.getString(R.string.wk_4h)
            TimeType.sixHour -> context.getString(R.string.wk_6h)
            TimeType.eightHour -> context.getString(R.string.wk_8h)
            TimeType.twelveHour -> context.getString(R.string.wk_12h)
            // Resource names for one day (1D) and one month (1M) differ from one minute (1m) only
            // by letter case.
            TimeType.day -> context.getString(R.string.wk_1D)
            TimeType.twoDay -> context.getString(R.string.wk_2D)
            TimeType.threeDay -> context.getString(R.string.wk_3D)
            TimeType.week -> context.getString(R.string.wk_1w)
            TimeType.month -> context.getString(R.string.wk_1M)
            TimeType.threeMonth -> context.getString(R.string.wk_3M)
        }
    }
}
