package com.torneza.plugin.newlink;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.torneza.newlink";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "newlink";
  public static final int VERSION_CODE = 3005000;
  public static final String VERSION_NAME = "3.5.0";
}
