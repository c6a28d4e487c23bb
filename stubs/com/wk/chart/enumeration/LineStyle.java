// Stand-in for com.wk.chart.enumeration.LineStyle of the K-line chart library com.wk.chart (not served by any registry).
package com.wk.chart.enumeration;

public enum LineStyle {
  NONE, SOLID, DOTTED, SCALE_INSIDE, SCALE_OUTSIDE
}
