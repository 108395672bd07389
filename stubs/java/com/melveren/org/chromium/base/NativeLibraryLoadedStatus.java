// Stand-in for relocated Chromium base's native-library load check. The native
// library never loads here, so the check records what was asked and passes.
package com.melveren.org.chromium.base;

public final class NativeLibraryLoadedStatus {
    public static boolean lastCheckWasForMainDex;

    private NativeLibraryLoadedStatus() {}

    public static void checkLoaded(boolean isMainDex) {
        lastCheckWasForMainDex = isMainDex;
    }
}
