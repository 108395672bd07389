// Stand-in for ByteDance's utility Logger (com.bytedance.common.utility): reports to the Android log.
package com.bytedance.common.utility;

import android.util.Log;

public final class Logger {
    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void alertErrorInfo(String message) {
        Log.e(TAG, message);
    }

    public static void throwException(Throwable throwable) {
        Log.e(TAG, "exception", throwable);
    }
}
