// Part of the stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry):
// the texts and colours both builders take, applied to the stand-in's plain dialogs.
package com.bigkoo.pickerview.builder;

public class PickerStyle {
  public String cancelText = "Cancel";
  public String submitText = "OK";
  public int submitColor = 0xFF057DFF;
  public int cancelColor = 0xFF057DFF;
  public int dividerColor = 0xFFD5D5D5;
  public int textColorCenter = 0xFF2A2A2A;
  public int textColorOut = 0xFFA8A8A8;
  public int bgColor = 0xFFFFFFFF;
  public int titleBgColor = 0xFFF5F5F5;
  public int contentTextSize = 18;
}
