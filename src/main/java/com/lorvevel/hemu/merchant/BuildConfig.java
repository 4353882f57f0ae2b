package com.lorvevel.hemu.merchant;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.lorvevel.hemu.merchant";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xiaomi";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  public static final String H5_URL_HOME = "http://app.example/";
  public static final String HOME_URL = "https://app.example/";
  public static final boolean IS_DEVELOPER = false;
  public static final boolean LOG_DEBUG = false;
}
