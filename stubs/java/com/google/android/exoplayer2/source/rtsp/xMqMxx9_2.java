// Stand-in for ExoPlayer RTSP's client (obfuscated name); only the nested state holder its callers name.
package com.google.android.exoplayer2.source.rtsp;

public final class xMqMxx9_2 {
    private xMqMxx9_2() {}

    /** Session state holder. */
    public static final class qYxJS99SJ_2 {
        public int state;
    }
}
