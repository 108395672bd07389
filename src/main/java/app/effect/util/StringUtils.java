package app.effect.util;

/**
 * Text checks shared by the UI helpers and the effect platform.
 */
public final class StringUtils {
    private StringUtils() {}

    /** True for null or "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** Same as {@link #isEmpty}. */
    public static boolean isNullOrEmpty(CharSequence text) {
        return isEmpty(text);
    }
}
