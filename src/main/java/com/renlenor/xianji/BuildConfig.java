package com.renlenor.xianji;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.renlenor.bigpage";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "QQ";
  public static final int VERSION_CODE = 20180521;
  public static final String VERSION_NAME = "1.0.0";
  public static final String QQ_KEY = "YOUR_QQ_APP_ID";
  public static final String QQ_VALUE = "YOUR_QQ_APP_KEY";
  public static final String MOXIE_KEY = "YOUR_MOXIE_KEY";
  public static final String MOXIE_SECRET = "YOUR_MOXIE_SECRET";
  public static final String MOXIE_VALUE = "YOUR_MOXIE_VALUE";
  public static final String YUNHUNYAN_SECRET_KEY = "YOUR_YUNHUNYAN_SECRET_KEY";
  public static final boolean LOG_DEBUG = false;
  public static final String WEIXIN_KEY = "YOUR_WEIXIN_APP_ID";
  public static final String WEIXIN_VALUE = "YOUR_WEIXIN_APP_SECRET";
}
