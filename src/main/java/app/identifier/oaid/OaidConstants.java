/*
 * Holds compile-time constants for the OAID code: a debug flag, the build type, the version code
 * and name, and a package name.
 */
package app.identifier.oaid;

public final class OaidConstants {
    public static final boolean DEBUG = false;
    public static final String EMPTY_STRING = "";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final String OPENID_PACKAGE = "com.alibaba.openid";
}
