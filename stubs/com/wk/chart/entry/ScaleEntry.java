// Stand-in for com.wk.chart.entry.ScaleEntry of the K-line chart library com.wk.chart (not served by
// any registry): the decimal places and units of prices (quote) and quantities (base).
package com.wk.chart.entry;

public class ScaleEntry {
  private int quoteScale;
  private int baseScale;
  private final String quoteUnit;
  private final String baseUnit;

  public ScaleEntry(int quoteScale, int baseScale, String quoteUnit, String baseUnit) {
    this.quoteScale = quoteScale;
    this.baseScale = baseScale;
    this.quoteUnit = quoteUnit;
    this.baseUnit = baseUnit;
  }

  public void reset(int quoteScale, int baseScale) {
    this.quoteScale = quoteScale;
    this.baseScale = baseScale;
  }

  public int getQuoteScale() {
    return quoteScale;
  }

  public int getBaseScale() {
    return baseScale;
  }

  public String getQuoteUnit() {
    return quoteUnit;
  }

  public String getBaseUnit() {
    return baseUnit;
  }
}
