/*
 * Gives the two launcher icon mipmap resources their int IDs for use from code.
 */
package com.elmevex.royalq;

public final class R$mipmap {
  public static final int ic_launcher = 0x7f0f0000;

  public static final int ic_launcher_round = 0x7f0f0001;

  private R$mipmap() {}
}
