// Stand-in for relocated Chromium base's native-library load check (obfuscated name). The native
// library never loads here, so the check records what was asked and passes.
package com.melveren.org.chromium.base;

public final class qqJSq_2 {
    public static boolean lastCheckWasForMainDex;

    private qqJSq_2() {}

    public static void MSJqxY9(boolean isMainDex) {
        lastCheckWasForMainDex = isMainDex;
    }
}
