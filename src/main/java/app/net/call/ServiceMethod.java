/*
 * Describes one endpoint: its HTTP method, URL template, fixed headers and body converter, plus
 * the interceptors, executor, priority and streaming flag a call uses. toRequest fills the
 * template from the call's arguments and builds a Request2. toResponse turns a body into T through
 * the converter, which is what CallDelegate does after a 2xx answer. getMetricsProvider hands out
 * fresh CallMetrics.
 */
package app.net.call;

import body.ResponseBody;
import client.Header;
import client.Request2;
import intercept.Interceptor;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * One service endpoint: builds the request from a call's arguments and converts the answer.
 * Each "{}" in the URL template takes the next argument, URL-encoded.
 */
public final class ServiceMethod<T> {
    public interface MetricsProvider {
        CallMetrics getMetrics();
    }

    public interface Converter<T> {
        T convert(ResponseBody body) throws IOException;
    }

    public final Collection<Interceptor> interceptors;
    public final Executor executor;
    public final int priority;
    public final boolean streaming;
    private final String httpMethod;
    private final String urlTemplate;
    private final List<Header> headers;
    private final Converter<T> converter;

    public ServiceMethod(String httpMethod, String urlTemplate, List<Header> headers, Converter<T> converter,
                         Collection<Interceptor> interceptors, Executor executor, int priority, boolean streaming) {
        this.httpMethod = httpMethod;
        this.urlTemplate = urlTemplate;
        this.headers = headers;
        this.converter = converter;
        this.interceptors = interceptors;
        this.executor = executor;
        this.priority = priority;
        this.streaming = streaming;
    }

    /** Every call gets its own metrics. */
    public MetricsProvider getMetricsProvider() {
        // CallMetrics::new makes a new object on each getMetrics call, so calls never share
        // timings.
        return CallMetrics::new;
    }

    public Request2 toRequest(ExecutionListener<T> listener, Object[] args) throws IOException {
        int given = args == null ? 0 : args.length;
        StringBuilder url = new StringBuilder();
        int used = 0;
        int from = 0;
        int at;
        // Trace: template "/u/{}/p/{}" with args [7, "a b"] gives "/u/7/p/a+b". URLEncoder turns a
        // space into "+", and a null argument becomes "null".
        while ((at = urlTemplate.indexOf("{}", from)) >= 0) {
            // The arguments must match the placeholders exactly: too few throws here, and too many
            // throws after the loop.
            if (used == given) throw new IOException("too few arguments for " + urlTemplate);
            Object arg = args[used++];
            url.append(urlTemplate, from, at).append(URLEncoder.encode(String.valueOf(arg), "UTF-8"));
            // Skips the two characters of "{}".
            from = at + 2;
        }
        // A template without placeholders accepts null or empty args.
        if (used != given) throw new IOException("too many arguments for " + urlTemplate);
        url.append(urlTemplate.substring(from));
        return new Request2(httpMethod, url.toString(), headers);
    }

    public T toResponse(ResponseBody body) throws IOException {
        return converter.convert(body);
    }
}
