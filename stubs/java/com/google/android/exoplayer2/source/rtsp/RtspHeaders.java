// Stand-in for ExoPlayer RTSP's header holder: header names to values.
package com.google.android.exoplayer2.source.rtsp;

import java.util.Collections;
import java.util.Map;

public final class RtspHeaders {
    public final Map<String, String> headers;

    public RtspHeaders(Map<String, String> headers) {
        this.headers = Collections.unmodifiableMap(headers);
    }
}
