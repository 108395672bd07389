// Stand-in for ExoPlayer RTSP's header holder (obfuscated name): header names to values.
package com.google.android.exoplayer2.source.rtsp;

import java.util.Collections;
import java.util.Map;

public final class YxM999_2 {
    public final Map<String, String> headers;

    public YxM999_2(Map<String, String> headers) {
        this.headers = Collections.unmodifiableMap(headers);
    }
}
