package app.net.call;

/** Timings of one call (SystemClock uptime ms, wall-clock ms where named so). */
public class CallMetrics {
    public long enqueueTime;
    public long executeTime;
    public long executeEnd;
    public long createRequestStart;
    public long createRequestEnd;
    public long chainStartTime;
    public long callStartWallTime;
    public long chainStartWallTime;
    public long responseTime;
    public long callbackStart;
    public long callbackEnd;
    public int delayMillis;
    public volatile boolean canceled;
    public Throwable cancelError;
}
