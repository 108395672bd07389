/*
 * Each chain object is immutable and points at the next interceptor to run. Proceed runs that
 * interceptor with a fresh chain one step further on, so an interceptor can swap the request while
 * the call and metrics pass along unchanged.
 */
package intercept;

import app.net.call.CallMetrics;
import app.net.call.Response2;
import app.net.call.StickerCallback;
import client.Request2;

import java.util.List;

/** Runs the interceptors of a call in order; the last one (the call's delegate) does the HTTP exchange. */
public final class InterceptorChain {
    private final List<Interceptor> interceptors;
    /**
     * The position of the interceptor that proceed runs next.
     */
    private final int index;
    private final Request2 request;
    private final StickerCallback<?> call;
    private final CallMetrics metrics;

    public InterceptorChain(List<Interceptor> interceptors, int index, Request2 request,
                            StickerCallback<?> call, CallMetrics metrics) {
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;
        this.call = call;
        this.metrics = metrics;
    }

    public Request2 request() {
        return request;
    }

    public StickerCallback<?> call() {
        return call;
    }

    public CallMetrics metrics() {
        return metrics;
    }

    @SuppressWarnings("unchecked")
    public <T> Response2<T> proceed(Request2 request) throws Exception {
        // With three interceptors, the last one gets a chain at index 3, and calling proceed there
        // throws instead of reading past the end of the list.
        if (index >= interceptors.size()) throw new IllegalStateException("no interceptor left to answer");
        Interceptor interceptor = interceptors.get(index);
        Response2<?> response = interceptor.intercept(
                new InterceptorChain(interceptors, index + 1, request, call, metrics));
        if (response == null) throw new NullPointerException("interceptor " + interceptor + " returned null");
        // This cast is unchecked: T is whatever the caller asks for, and a wrong type shows up
        // only where the body is used.
        return (Response2<T>) response;
    }
}
