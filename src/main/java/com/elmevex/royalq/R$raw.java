/*
 * Gives the single raw resource, zxing_beep, an int ID that code can open.
 */
package com.elmevex.royalq;

public final class R$raw {
  public static final int zxing_beep = 0x7f110002;

  private R$raw() {}
}
