/*
 * Exposes the app's declared custom permission name as a compile-time string constant.
 */
package com.lorvevel.hemu.merchant;

public final class Manifest {
  public static final class permission {
    public static final String merchant = "getui.permission.GetuiService.com.xbyp.hemu.merchant";
  }
}
