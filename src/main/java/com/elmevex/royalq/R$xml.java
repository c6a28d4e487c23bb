/*
 * Gives four XML resources, including network_security_config and file_provider, int IDs for use
 * from code.
 */
package com.elmevex.royalq;

public final class R$xml {
  public static final int backup_rules = 0x7f150000;

  public static final int data_extraction_rules = 0x7f150001;

  public static final int file_provider = 0x7f150004;

  public static final int network_security_config = 0x7f150006;

  private R$xml() {}
}
