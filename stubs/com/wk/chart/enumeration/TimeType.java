// Stand-in for com.wk.chart.enumeration.TimeType of the K-line chart library com.wk.chart (not served by any registry).
package com.wk.chart.enumeration;

public enum TimeType {
  time, oneSecond, oneMinute, threeMinute, fiveMinute, fifteenMinute, thirtyMinute, oneHour, twoHour, fourHour, sixHour, eightHour, twelveHour, day, twoDay, threeDay, week, month, threeMonth
}
