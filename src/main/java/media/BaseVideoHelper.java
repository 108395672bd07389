/*
 * Static readers over one private preferences file, opened through the application context so any
 * Context reaches the same file. Both video entries go through read, which finds their keys by
 * prefix. The Sync variants take the class lock, so they also exclude each other.
 */
package media;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the stored video settings (setting, token, key, name, the current video and the profile
 * video) from the app's preferences.
 */
public class BaseVideoHelper {
    private static final String PREFS = "video_helper";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String readSetting(Context context) {
        return prefs(context).getString("setting", null);
    }

    public static synchronized String readSettingSync(Context context) {
        return readSetting(context);
    }

    public static String readToken(Context context) {
        return prefs(context).getString("token", null);
    }

    public static String readKey(Context context) {
        return prefs(context).getString("key", null);
    }

    public static String readName(Context context) {
        return prefs(context).getString("name", null);
    }

    public static boolean isEnabled(Context context) throws Exception {
        return prefs(context).getBoolean("enabled", false);
    }

    public static BaseVideoItem queryInfo(Context context) {
        return read(prefs(context), "info");
    }

    public static synchronized BaseVideoItem queryInfoSync(Context context) {
        return queryInfo(context);
    }

    public static BaseVideoItem queryProfile(Context context) {
        return read(prefs(context), "profile");
    }

    public static void clearCache(Context context) {
        // Removes every key in the file, settings and both videos alike; apply writes it out
        // asynchronously.
        prefs(context).edit().clear().apply();
    }

    /**
     * Prefix "info" reads info_url, info_image and info_duration. A missing URL means no video and
     * returns null, while a missing image gives a null image URL and a missing duration gives 0.
     */
    private static BaseVideoItem read(SharedPreferences prefs, String prefix) {
        String url = prefs.getString(prefix + "_url", null);
        if (url == null) {
            return null;
        }
        return new BaseVideoItem(url, prefs.getString(prefix + "_image", null),
                prefs.getLong(prefix + "_duration", 0L));
    }
}
