package client;

import app.net.call.CallMetrics;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The HTTP request a service method builds for one call. */
public final class Request2 {
    private final String method;
    private final String url;
    private final List<Header> headers;
    private CallMetrics metrics;

    public Request2(String method, String url, List<Header> headers) {
        this.method = method;
        this.url = url;
        this.headers = headers == null ? Collections.<Header>emptyList()
                : Collections.unmodifiableList(new ArrayList<Header>(headers));
    }

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    /** The path of the URL, or "" when the URL has none or can't be parsed. */
    public String getPath() {
        try {
            String path = URI.create(url).getRawPath();
            return path == null ? "" : path;
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    public List<Header> getHeaders() {
        return headers;
    }

    /** The headers of that name (case-insensitive), in order. */
    public List<Header> getHeaders(String name) {
        List<Header> found = new ArrayList<Header>();
        for (Header header : headers) {
            if (header.getName().equalsIgnoreCase(name)) found.add(header);
        }
        return found;
    }

    public CallMetrics getMetrics() {
        return metrics;
    }

    public void setMetrics(CallMetrics metrics) {
        this.metrics = metrics;
    }
}
