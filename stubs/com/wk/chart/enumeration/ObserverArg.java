// Stand-in for com.wk.chart.enumeration.ObserverArg of the K-line chart library com.wk.chart (not served by any registry).
package com.wk.chart.enumeration;

public enum ObserverArg {
  INIT, REFRESH, UPDATE, RESET
}
