/*
 * Maps theme and style names to int IDs for use where Android expects a style reference. Each ID
 * shares the 0x7f13 prefix and carries its own entry index, which is not contiguous between names.
 */
package com.elmevex.royalq;

public final class R$style {
  public static final int ActivityDialog_UnClose = 0x7f130000;

  public static final int AppTheme_Translucent = 0x7f13000a;

  public static final int BtnConfirm = 0x7f13011d;

  public static final int Dialog = 0x7f130122;

  public static final int DialogBottom = 0x7f130123;

  public static final int DialogBottomAnimation = 0x7f130124;

  public static final int SplashTheme = 0x7f130192;

  public static final int TabWidgetStyle = 0x7f130193;

  public static final int TabWidgetStyle_Large = 0x7f130194;

  public static final int TabWidgetStyle_Min = 0x7f130195;

  public static final int Theme_RoyalQ = 0x7f130279;

  private R$style() {}
}
