/*
 * Compile-time constants that describe the bundled OSS SDK build: a release build with debug off,
 * plus its package name and version.
 */
package oss.sdk.config;

public final class OssSdkInfo {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.alibaba.sdk.android.oss_android_sdk";
    public static final int VERSION_CODE = 40;
    public static final String VERSION_NAME = "2.9.19";
}
