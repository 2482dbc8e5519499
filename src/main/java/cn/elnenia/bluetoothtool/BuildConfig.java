package cn.elnenia.bluetoothtool;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "cn.elnenia.bluetoothtool";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "oppo";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.1.0101";
  public static final String BUILD_VERSION = "1";
  public static final String APP_CHANNEL = "oppo";
  public static final String APP_CHANNEL_CODE = "01";
  public static final String OPENSDK_VERSION = "6.8.40";
}
