/*
 * Does the network step of a call as its last interceptor and allows only one execution. It sends
 * the request's method and headers over an HttpURLConnection, reads the whole body and builds a
 * raw Response. A non-2xx status throws ApiException, and a 2xx body is converted by
 * ServiceMethod.toResponse. The status, URL and timings from the chain's CallMetrics go into
 * requestInfo, which is shared with the Response, exceptions and the monitor and is locked on
 * itself. cancel may come from another thread and disconnects the live connection.
 */
package app.net.call;

import android.os.SystemClock;

import body.ResponseBody;
import client.Header;
import client.Request2;
import client.Response;
import exception.ApiException;
import exception.ReportableException;
import intercept.Interceptor;
import intercept.InterceptorChain;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.NoRouteToHostException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The last interceptor of a call: sends the request over HTTP, converts the answer with the service
 * method, and keeps the call's executed/canceled state and its request info.
 */
public final class CallDelegate<T> implements Interceptor {
    private final ServiceMethod<T> serviceMethod;
    /**
     * Insertion-ordered. Every write locks this map, because the same map is handed to Response,
     * ApiException and the monitor.
     */
    private final Map<String, Object> requestInfo = new LinkedHashMap<String, Object>();
    private volatile boolean executed;
    private volatile boolean canceled;
    private volatile boolean finished;
    private volatile Request2 request;
    private volatile CallMetrics metrics;
    private volatile HttpURLConnection connection;

    public CallDelegate(ServiceMethod<T> serviceMethod) {
        this.serviceMethod = serviceMethod;
    }

    @Override
    public Response2<T> intercept(InterceptorChain chain) throws Exception {
        // Check and set happen under one lock, so of two concurrent runs only one gets through and
        // the other throws IllegalStateException.
        synchronized (this) {
            if (executed) throw new IllegalStateException("Already executed.");
            executed = true;
        }
        request = chain.request();
        metrics = chain.metrics();
        try {
            // A cancel that comes before the exchange skips the network entirely.
            if (canceled) throw new IOException("Canceled");
            return exchange(request);
        } finally {
            // Set even on failure, so checkTimeout stops counting this call. responseTime is
            // stamped here so doCollect can compute the duration.
            finished = true;
            if (metrics != null) metrics.responseTime = SystemClock.uptimeMillis();
            doCollect();
        }
    }

    private Response2<T> exchange(Request2 request) throws Exception {
        HttpURLConnection c;
        int status;
        byte[] bytes;
        try {
            c = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            // Published so that cancel on another thread can disconnect it and make a blocked read
            // fail.
            connection = c;
            c.setRequestMethod(request.getMethod());
            for (Header header : request.getHeaders()) c.addRequestProperty(header.getName(), header.getValue());
            status = c.getResponseCode();
            // For statuses of 400 and above getInputStream throws, so the body comes from
            // getErrorStream. That stream can be null, which gives an empty body.
            InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream();
            bytes = in == null ? new byte[0] : readAll(in);
        } catch (IOException e) {
            // An I/O failure caused by cancel becomes a plain "Canceled" IOException and is not
            // wrapped as reportable.
            if (canceled) throw new IOException("Canceled", e);
            // No network on this device is not the service's fault, so the monitor is not told of it.
            boolean report = !(e instanceof UnknownHostException || e instanceof NoRouteToHostException);
            throw new ReportableException(e.getMessage(), e, report);
        } finally {
            connection = null;
        }
        List<Header> headers = new ArrayList<Header>();
        for (Map.Entry<String, List<String>> field : c.getHeaderFields().entrySet()) {
            // HttpURLConnection lists the status line under a null key, so that entry is skipped.
            if (field.getKey() == null) continue;
            for (String value : field.getValue()) headers.add(new Header(field.getKey(), value));
        }
        synchronized (requestInfo) {
            requestInfo.put("status", status);
        }
        Response raw = new Response(request.getUrl(), status, c.getResponseMessage(), headers,
                new ResponseBody(c.getContentType(), bytes), requestInfo);
        c.disconnect();
        // For example, 304 or 404 throws ApiException with requestInfo, while 204 converts an
        // empty body.
        if (status < 200 || status >= 300) {
            throw new ApiException(status, raw.getReason(), raw.getUrl(), raw.getTraceCode(), requestInfo);
        }
        return new Response2<T>(raw, serviceMethod.toResponse(raw.getBody()));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        // try-with-resources closes the stream even if a read fails.
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) > 0) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }

    /** Whether the call started more than [baseline] ms ago and still has no answer. */
    public boolean checkTimeout(long baseline) {
        CallMetrics m = metrics;
        // Example: with chainStartTime 1000, uptime now 6500 and baseline 5000, the elapsed 5500
        // exceeds 5000, so an unfinished call reports true.
        return executed && !finished && m != null && m.chainStartTime > 0
                && SystemClock.uptimeMillis() - m.chainStartTime > baseline;
    }

    public void doCollect() {
        CallMetrics m = metrics;
        Request2 r = request;
        synchronized (requestInfo) {
            if (r != null) requestInfo.put("url", r.getUrl());
            // Without metrics only the URL is recorded.
            if (m == null) return;
            requestInfo.put("create_request", m.createRequestEnd - m.createRequestStart);
            requestInfo.put("delay", m.delayMillis);
            // duration is only present once intercept's finally has set responseTime. For example,
            // 1200 − 1000 gives 200 ms.
            if (m.responseTime > 0) requestInfo.put("duration", m.responseTime - m.chainStartTime);
            requestInfo.put("canceled", m.canceled);
        }
    }

    public void cancel() {
        canceled = true;
        CallMetrics m = metrics;
        if (m != null) m.canceled = true;
        // A local copy, because exchange may null the field concurrently.
        HttpURLConnection c = connection;
        if (c != null) c.disconnect();
    }

    public boolean isCanceled() {
        return canceled;
    }

    public boolean isExecuted() {
        return executed;
    }

    public Request2 getRequest() {
        return request;
    }

    public Object getRequestInfo() {
        return requestInfo;
    }

    /**
     * Tells the monitor of a failed or canceled call. [error] is null for a plain cancel;
     * [report] marks an error sent only because the monitor asked for all errors.
     */
    public void reportCancel(boolean inCallback, Throwable error, boolean report) {
        StickerCallback.Monitor monitor = StickerCallback.monitor;
        CallMetrics m = metrics;
        if (monitor == null || m == null) return;
        // Elapsed time is measured from enqueue for async calls, otherwise from execute.
        long start = m.enqueueTime > 0 ? m.enqueueTime : m.executeTime;
        Throwable reported = error;
        // A plain cancel is reported as a "Canceled" IOException that wraps cancelError, which may
        // be null.
        if (reported == null) reported = new IOException("Canceled", m.cancelError);
        synchronized (requestInfo) {
            requestInfo.put("in_callback", inCallback);
            requestInfo.put("all_error_report", report);
        }
        Request2 r = request;
        monitor.monitorApiError(SystemClock.uptimeMillis() - start, start, r == null ? null : r.getUrl(),
                null, requestInfo, reported);
    }
}
