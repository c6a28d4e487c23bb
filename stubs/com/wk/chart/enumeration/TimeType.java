// Stand-in for com.wk.chart.enumeration.TimeType of the K-line chart library com.wk.chart (not served by any registry).
// Each period is value() base units of msec() milliseconds (month counts calendar months).
package com.wk.chart.enumeration;

public enum TimeType {
  time(1, 60_000L), oneSecond(1, 1_000L), oneMinute(1, 60_000L), threeMinute(3, 60_000L), fiveMinute(5, 60_000L),
  fifteenMinute(15, 60_000L), thirtyMinute(30, 60_000L), oneHour(1, 3_600_000L), twoHour(2, 3_600_000L),
  fourHour(4, 3_600_000L), sixHour(6, 3_600_000L), eightHour(8, 3_600_000L), twelveHour(12, 3_600_000L),
  day(1, 86_400_000L), twoDay(2, 86_400_000L), threeDay(3, 86_400_000L), week(7, 86_400_000L),
  month(1, 2_592_000_000L), threeMonth(90, 86_400_000L);

  private final int value;
  private final long msec;

  TimeType(int value, long msec) {
    this.value = value;
    this.msec = msec;
  }

  public int value() {
    return value;
  }

  public long msec() {
    return msec;
  }
}
