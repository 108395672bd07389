/*
 * Offers static entry points for reporting a failed RTSP request, with or without response
 * headers, along with the exception.
 */
package app.rtsp;

import com.google.android.exoplayer2.source.rtsp.MY9SSM_2;

import java.util.List;

public final class RtspErrorReporter {

    public static void reportFailure(
            MY9SSM_2.YqJSqM requestType, List responseHeaders, Exception error) {
    }

    public static void reportError(MY9SSM_2.YqJSqM requestType, Exception error) {
    }
}
