/*
 * Compile-time constants for the vivo identifier code: a debug flag, a jar name, the build type, a
 * service package name and a version code.
 */
package app.identifier.vivo;

public final class VivoIdentifierConstants {
    public static final boolean DEBUG = false;
    public static final String EMPTY_STRING = "";
    public static final String JAR_NAME = "1.0.0.1.jar";
    public static final String BUILD_TYPE = "release";
    public static final String SERVICE_PACKAGE = "com.vivo.identifier";
    public static final int VERSION_CODE = 1;
}
