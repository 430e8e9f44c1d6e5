package com.galnerex.casino.roulette;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galnerex.casino.roulette";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.5";
  public static final int VERSION_CODE = 25;
}
