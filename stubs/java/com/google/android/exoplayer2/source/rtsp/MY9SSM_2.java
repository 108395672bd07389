// Stand-in for the RTSP message helper of ExoPlayer's RTSP module (obfuscated name); only the
// request-type enum its callers name.
package com.google.android.exoplayer2.source.rtsp;

public final class MY9SSM_2 {
    private MY9SSM_2() {}

    /** RTSP request methods. */
    public enum YqJSqM { OPTIONS, DESCRIBE, SETUP, PLAY, PAUSE, TEARDOWN, GET_PARAMETER }
}
