package app.rtsp;

/**
 * The media line of a session description ("m=" line): media type, port, transport and format.
 */
public final class SessionHeader {

    public final String mediaType;
    public final int port;
    public final String transportProtocol;
    public final int payloadType;

    public SessionHeader(String mediaType, int port, String transportProtocol, int payloadType) {
        this.mediaType = mediaType;
        this.port = port;
        this.transportProtocol = transportProtocol;
        this.payloadType = payloadType;
    }
}
