package model;

/** A span of the media timeline, in milliseconds. */
public final class TimeRange {
    public final long startMs;
    public final long endMs;

    public TimeRange(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
