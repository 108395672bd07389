/*
 * Compile-time constants that describe the bundled video cache library build: release, debug off,
 * package name and version label.
 */
package videocache.config;

public final class VideoCacheInfo {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "shuyu.com.androidvideocache";
    public static final String VERSION = ". Version: 8.1.2";
}
