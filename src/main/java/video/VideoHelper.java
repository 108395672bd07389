/*
 * Forwards static calls to BaseVideoHelper, passing the Context through unchanged. Plain values
 * are returned as they are, while the three info and profile queries are converted to VideoItem
 * with copyOf, so a null from the base class stays null. The Sync variants lock on
 * VideoHelper.class.
 */
package video;

import android.content.Context;

import media.BaseVideoHelper;

/**
 * 对 BaseVideoHelper 的静态封装，返回的对象统一转换为 VideoItem。
 */
public class VideoHelper extends BaseVideoHelper {

    public static String readSetting(Context context) {
        // Qualifying the call with BaseVideoHelper is required because this static method hides
        // the base one; an unqualified call would resolve to this method and recurse.
        return BaseVideoHelper.readSetting(context);
    }

    /**
     * static synchronized locks VideoHelper.class, so this call and loadInfoSync exclude each
     * other but not callers that use BaseVideoHelper directly.
     */
    public static synchronized String readSettingSync(Context context) {
        return BaseVideoHelper.readSettingSync(context);
    }

    public static VideoItem loadInfo(Context context) {
        // copyOf returns null for a null query result, so callers must handle a null VideoItem.
        return VideoItem.copyOf(BaseVideoHelper.queryInfo(context));
    }

    /**
     * The throws clause passes any checked exception from the base check to the caller unchanged.
     */
    public static boolean isEnabled(Context context) throws Exception {
        return BaseVideoHelper.isEnabled(context);
    }

    public static synchronized VideoItem loadInfoSync(Context context) {
        // Holds the VideoHelper.class lock for both the query and the copy.
        return VideoItem.copyOf(BaseVideoHelper.queryInfoSync(context));
    }

    public static void clearCache(Context context) {
        BaseVideoHelper.clearCache(context);
    }

    public static String readName(Context context) {
        return BaseVideoHelper.readName(context);
    }

    public static String readToken(Context context) {
        return BaseVideoHelper.readToken(context);
    }

    public static VideoItem loadProfile(Context context) {
        return VideoItem.copyOf(BaseVideoHelper.queryProfile(context));
    }

    public static String readKey(Context context) {
        return BaseVideoHelper.readKey(context);
    }
}
