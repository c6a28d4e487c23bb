// Stand-in for com.github.mikephil.charting.components.ComponentBase of MPAndroidChart (not served by
// any registry): holds the settings it is given (offsets 5 dp unless set, as in the library); PieChart
// draws its legend with them, nothing else is drawn.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
  private boolean enabled = true;
  private int textColor = 0xFF000000;
  private float textSize = 10f;
  private float xOffset = 5f;
  private float yOffset = 5f;

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public int getTextColor() {
    return textColor;
  }

  public void setTextColor(int textColor) {
    this.textColor = textColor;
  }

  public float getTextSize() {
    return textSize;
  }

  public void setTextSize(float textSize) {
    this.textSize = textSize;
  }

  public float getXOffset() {
    return xOffset;
  }

  public void setXOffset(float xOffset) {
    this.xOffset = xOffset;
  }

  public float getYOffset() {
    return yOffset;
  }

  public void setYOffset(float yOffset) {
    this.yOffset = yOffset;
  }
}
