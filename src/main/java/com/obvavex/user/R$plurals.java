/*
 * Holds one id, 0x7f0e0000, in a class nobody can instantiate.
 */
package com.obvavex.user;

/**
 * 复数形式字符串
 */
public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f0e0000;

  private R$plurals() {
  }
}
