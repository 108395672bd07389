package app.net.call;

import client.Response;

/** A call's answer: the raw HTTP response and its body converted by the service method. */
public final class Response2<T> {
    private final Response rawResponse;
    private final T body;
    private CallMetrics metrics;

    public Response2(Response rawResponse, T body) {
        this.rawResponse = rawResponse;
        this.body = body;
    }

    public Response getRawResponse() {
        return rawResponse;
    }

    public T body() {
        return body;
    }

    public CallMetrics getMetrics() {
        return metrics;
    }

    public void setMetrics(CallMetrics metrics) {
        this.metrics = metrics;
    }
}
