package com.evvatec.mvpart.xinjiang_subway;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final boolean LOG_DEBUG = BuildConfig.DEBUG;
  public static final String APPLICATION_ID = "com.evvatec.mvpart.xinjiang_subway";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 142;
  public static final String VERSION_NAME = "1.4.2";
public static final boolean USE_CANARY = false;
}
