package client;

import body.ResponseBody;

import java.util.List;

/** The HTTP answer as it came from the server, before the body is converted. */
public final class Response {
    private final String url;
    private final int status;
    private final String reason;
    private final List<Header> headers;
    private final ResponseBody body;
    private final Object extraInfo;

    public Response(String url, int status, String reason, List<Header> headers, ResponseBody body, Object extraInfo) {
        this.url = url;
        this.status = status;
        this.reason = reason;
        this.headers = headers;
        this.body = body;
        this.extraInfo = extraInfo;
    }

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }

    public List<Header> getHeaders() {
        return headers;
    }

    public ResponseBody getBody() {
        return body;
    }

    /** The code the monitor files the call under: the HTTP status. */
    public String getTraceCode() {
        return String.valueOf(status);
    }

    /** The call's request info (see CallDelegate.getRequestInfo). */
    public Object getExtraInfo() {
        return extraInfo;
    }
}
