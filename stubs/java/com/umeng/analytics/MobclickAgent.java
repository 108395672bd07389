// Stand-in for Umeng's MobclickAgent: the served aar's classes carry no stack-map frames, so a JVM refuses
// to load them, and Umeng's collection server can't be reached here. Events go to the log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, eventId);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        Log.i(TAG, eventId + " " + map);
    }
}
