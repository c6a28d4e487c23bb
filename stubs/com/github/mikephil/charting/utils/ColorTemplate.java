// Stand-in for com.github.mikephil.charting.utils.ColorTemplate of MPAndroidChart (not served by any
// registry): a few colour lists (colours chosen here, not the library's).
package com.github.mikephil.charting.utils;

public final class ColorTemplate {
  public static final int[] VORDIPLOM_COLORS = {0xFFC0FF8C, 0xFFFFF78C, 0xFFFFD08C, 0xFF8CEAFF, 0xFFFF8C9D};
  public static final int[] JOYFUL_COLORS = {0xFFD9508A, 0xFFFE9507, 0xFFFEF7B3, 0xFF6AA786, 0xFF35C2D1};
  public static final int[] COLORFUL_COLORS = {0xFFC12552, 0xFFFF6600, 0xFFF5C700, 0xFF6A961F, 0xFFB36435};
  public static final int[] LIBERTY_COLORS = {0xFFCFF8F6, 0xFF94D4D4, 0xFF88B4BB, 0xFF76AEAF, 0xFF2A6D82};
  public static final int[] PASTEL_COLORS = {0xFF40597F, 0xFF5B7B9E, 0xFF8CA4C0, 0xFFB8C7D8, 0xFFD9E2EB};

  private ColorTemplate() {}

  public static int getHoloBlue() {
    return 0xFF33B5E5;
  }
}
