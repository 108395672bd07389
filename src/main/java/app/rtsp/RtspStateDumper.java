/*
 * Provides one static hook that receives a state holder object.
 */
package app.rtsp;

public final class RtspStateDumper {

    public static void dumpState(com.google.android.exoplayer2.source.rtsp.xMqMxx9_2.qYxJS99SJ_2 stateHolder) {
    }
}
