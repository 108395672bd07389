package app.rtsp;

/**
 * Holds information about an RTSP response.
 */
public final class RtspResponseInfo {

    public final int statusCode;
    public final com.google.android.exoplayer2.source.rtsp.RtspHeaders response;
    /**
     * The two-argument constructor sets this to an empty string.
     */
    public final String message;

    /**
     * Constructs an instance.
     * @param statusCode A status code of the response.
     * @param response The response associated.
     * @param message A message, empty when none is given.
     */
    public RtspResponseInfo(int statusCode, com.google.android.exoplayer2.source.rtsp.RtspHeaders response, String message) {
        this.statusCode = statusCode;
        this.response = response;
        this.message = message;
    }

    /** Constructs an instance. */
    public RtspResponseInfo(int statusCode, com.google.android.exoplayer2.source.rtsp.RtspHeaders response) {
        // Defaults the message to the empty string rather than null.
        this(statusCode, response, /* message= */ "");
    }
}
