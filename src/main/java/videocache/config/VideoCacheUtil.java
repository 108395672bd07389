/*
 * Final class with no members, holding neither state nor behavior.
 */
package videocache.config;

public final class VideoCacheUtil {
}
