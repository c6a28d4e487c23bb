// Stand-in for com.github.mikephil.charting.data.DataSet of MPAndroidChart (not served by any
// registry): holds its entries, label, colours and flags.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
  private List<T> values;
  private final String label;
  /**
   * Starts empty, where the library starts the list with one default colour; PieChart falls back
   * to a fixed colour when the list is empty.
   */
  private List<Integer> colors = new ArrayList<>();
  private boolean drawValues = true;
  private boolean drawIcons = true;

  protected DataSet(List<T> values, String label) {
    this.values = values == null ? new ArrayList<>() : values;
    this.label = label;
  }

  public List<T> getValues() {
    return values;
  }

  public void setValues(List<T> values) {
    this.values = values == null ? new ArrayList<>() : values;
  }

  public int getEntryCount() {
    return values.size();
  }

  public T getEntryForIndex(int index) {
    return values.get(index);
  }

  public String getLabel() {
    return label;
  }

  public List<Integer> getColors() {
    return colors;
  }

  public void setColors(List<Integer> colors) {
    this.colors = colors;
  }

  public boolean isDrawValuesEnabled() {
    return drawValues;
  }

  public void setDrawValues(boolean enabled) {
    drawValues = enabled;
  }

  public boolean isDrawIconsEnabled() {
    return drawIcons;
  }

  public void setDrawIcons(boolean enabled) {
    drawIcons = enabled;
  }
}
