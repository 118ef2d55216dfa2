/*
 * Holds four ids, 0x7f0f0001 to 0x7f0f0004, one apart, as constants in an uninstantiable class.
 */
package com.obvavex.user;

/**
 * 原生资源，用户自己添加如音频资源等
 */
public final class R$raw {
  public static final int guji_server = 0x7f0f0001;

  public static final int keep = 0x7f0f0002;

  public static final int msg = 0x7f0f0003;

  public static final int zeus_keep_res_live = 0x7f0f0004;

  private R$raw() {
  }
}
