/*
 * Mutable numeric settings. cacheTimeoutSeconds defaults to 43200 seconds, which is 12 hours.
 */
package app.auth;

/**
 * 静态数值配置。
 */
public class CacheConfig {

    /** 默认值 12*60*60 */
    public static long cacheTimeoutSeconds = 12 * 60 * 60;

    public static int statusOne = 1;
    public static int retryAttempts = 0;
}
