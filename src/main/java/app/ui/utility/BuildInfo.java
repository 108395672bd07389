/*
 * Holds fixed build-time constants: a package string, a disabled flag, a build type, two empty
 * strings and a -1 sentinel.
 */
package app.ui.utility;

public final class BuildInfo {
    public static final String LIBRARY_PACKAGE = "com.bytedance.common.utility";

    public static final boolean ENABLED_FLAG = false;

    public static final String BUILD_TYPE = "release";

    public static final String EMPTY_TEXT = "";

    public static final String EMPTY_VALUE = "";

    public static final int NO_VALUE = -1;
}
