package com.zalrevex.code;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.zalrevex.code";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "tencent";

  public static final int VERSION_CODE = 55;

  public static final String VERSION_NAME = "6.1.260110";

  public static final long effectiveTime = 1767965866033L;
}
