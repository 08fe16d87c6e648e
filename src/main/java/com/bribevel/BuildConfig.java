package com.bribevel;

public final class BuildConfig {

    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.bribevel";
    public static final String BUILD_TYPE = "release";
    public static final String ApiVersion = "250415.0924";
}
