/*
 * Holds, for four styleable groups, the attribute IDs each group reads from XML, along with each
 * attribute's position in that list. Each int[] is the argument Android's obtainStyledAttributes
 * takes, and each index constant names a slot in the TypedArray it returns.
 */
package com.elmevex.royalq;

public final class R$styleable {
  /**
   * The index constants below address this array by position. IndicatorDashboardView_arc_radius is
   * 5, so it reads IndicatorDashboardView[5] = 0x7f040040. Reordering the array without
   * renumbering the constants would make each lookup fetch the wrong attribute.
   */
  public static final int[] IndicatorDashboardView = new int[] {
    0x7f04003b, 0x7f04003c, 0x7f04003d, 0x7f04003e,
    0x7f04003f, 0x7f040040, 0x7f040041, 0x7f040042,
    0x7f040043
  };

  public static final int IndicatorDashboardView_arc_labelMargin = 0;

  public static final int IndicatorDashboardView_arc_labelSelectedTextColor = 1;

  public static final int IndicatorDashboardView_arc_labelTextColor = 2;

  public static final int IndicatorDashboardView_arc_labelTextSize = 3;

  public static final int IndicatorDashboardView_arc_margin = 4;

  public static final int IndicatorDashboardView_arc_radius = 5;

  public static final int IndicatorDashboardView_arc_sideTextColor = 6;

  public static final int IndicatorDashboardView_arc_sideTextSize = 7;

  public static final int IndicatorDashboardView_arc_strokeWidth = 8;

  public static final int[] MHRecyclerView = new int[] {
    0x7f040484
  };

  public static final int MHRecyclerView_rv_maxHeight = 0;

  public static final int[] TopRectBarcodeView = new int[] {
    0x7f040632
  };

  public static final int TopRectBarcodeView_zxing_framing_center_margin_y = 0;

  /**
   * Nine ascending attribute IDs, with index names in the same alphabetical order. For example,
   * vericationCodeView_vcv_et_number = 5 selects vericationCodeView[5], which is 0x7f040600.
   */
  public static final int[] vericationCodeView = new int[] {
    0x7f0405fb, 0x7f0405fc, 0x7f0405fd, 0x7f0405fe,
    0x7f0405ff, 0x7f040600, 0x7f040601, 0x7f040602,
    0x7f040603
  };

  public static final int vericationCodeView_vcv_et_bg = 0;

  public static final int vericationCodeView_vcv_et_cursor = 1;

  public static final int vericationCodeView_vcv_et_height = 2;

  public static final int vericationCodeView_vcv_et_inputType = 3;

  public static final int vericationCodeView_vcv_et_margin = 4;

  public static final int vericationCodeView_vcv_et_number = 5;

  public static final int vericationCodeView_vcv_et_text_color = 6;

  public static final int vericationCodeView_vcv_et_text_size = 7;

  public static final int vericationCodeView_vcv_et_width = 8;

  private R$styleable() {}
}
