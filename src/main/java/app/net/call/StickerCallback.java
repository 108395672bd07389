/*
 * Implements a call that builds a request from a service method and its arguments, then runs it
 * through the method's interceptors, ending with a CallDelegate. It can run synchronously with
 * execute, or asynchronously with enqueue on the method's executor. Three static hooks are shared
 * by all instances: a RequestController that can cancel or queue a call by URL, a ControlPolicy
 * that delays calls by URL or by tag, and a Monitor that receives timing reports. They are read at
 * call time, so they must be set before enqueue or execute. Per-call state (request, failure,
 * controlResult, wallStartTime) is written by enqueue or execute and read by the runnables and the
 * chain, while CallMetrics collects uptime stamps along the way.
 */
package app.net.call;

import android.os.SystemClock;
import android.text.TextUtils;

import client.Header;
import client.Request2;
import body.ResponseBody;
import intercept.Interceptor;
import intercept.InterceptorChain;
import exception.ApiException;
import exception.ReportableException;

import java.io.IOException;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executor;

public class StickerCallback<T> implements Call<T>, SyncCall, CloneableCall {
    /**
     * The service method supplies the interceptors, executor, priority, streaming flag, and the
     * request and response converters used by this call.
     */
    public final ServiceMethod<T> serviceMethod;
    public final CallDelegate callDelegate;
    /**
     * Taken from the service method's metrics provider at construction and stamped throughout the
     * call's life, then attached to the request and the response in executeChain.
     */
    public final CallMetrics metrics;

    public final Object[] args;
    /**
     * Set by enqueue, execute, request() or the runnables through serviceMethod.toRequest, and
     * left null until then.
     */
    public Request2 request;
    /**
     * Stored by the policy pre-runnable when building the request fails, then rethrown by the main
     * runner so the error reaches the callback.
     */
    public Throwable failure;
    /**
     * Wall-clock start of enqueue or execute, copied into metrics.callStartWallTime when the chain
     * starts.
     */
    public long wallStartTime;

    public static RequestController requestController;
    /**
     * -1 means the request controller did not classify this call. Otherwise it holds the value
     * from getUrlPriority, which turns off the policy delay and is passed back to the controller
     * after a successful chain.
     */
    public int controlResult = -1;
    public static ControlPolicy policy;
    public static Monitor monitor;

    public StickerCallback(ServiceMethod<T> serviceMethod, Object[] args) {
        this.serviceMethod = serviceMethod;
        this.args = args;
        this.callDelegate = new CallDelegate<T>(serviceMethod);
        this.metrics = serviceMethod.getMetricsProvider().getMetrics();
    }

    /**
     * setRequestController before Call.enqueue or Call.execute!
     */
    public static void setRequestController(RequestController controller) {
        requestController = controller;
    }

    public static RequestController getRequestController() {
        return requestController;
    }

    /**
     * setPolicy before Call.enqueue or Call.execute!
     */
    public static void setPolicy(ControlPolicy policy) {
        StickerCallback.policy = policy;
    }

    /**
     * setMonitor before Call.enqueue or Call.execute!
     */
    public static void setMonitor(Monitor monitor) {
        StickerCallback.monitor = monitor;
    }

    /**
     * Picks the enqueue or execute uptime stamp as the start. An ApiException is reported as OK
     * and/or error according to its own flags. Any other throwable goes to reportCancel: with a
     * null error when the call was canceled, only when shouldReport is true for a
     * ReportableException, and otherwise only when the monitor asks for all errors.
     */
    public final void reportException(Throwable e, boolean isEnqueue) {
        if (monitor == null) return;
        long startTime;
        if (isEnqueue) startTime = metrics.enqueueTime;
        else startTime = metrics.executeTime;
        // Elapsed uptime, e.g. an enqueueTime of 1000 and a current uptime of 1350 give a duration
        // of 350 ms.
        long duration = SystemClock.uptimeMillis() - startTime;
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            if (apiException.needReport) {
                if (apiException.reportMonitorOk) {
                    monitor.monitorApiOK(duration, startTime, apiException.url,
                            apiException.traceCode, apiException.infoObj);
                }
                if (apiException.reportMonitorError) {
                    monitor.monitorApiError(duration, startTime, apiException.url,
                            apiException.traceCode, apiException.infoObj, e);
                }
            }
        } else {
            if (metrics.canceled) {
                metrics.cancelError = e;
                // For a canceled call, the error is kept in metrics.cancelError instead of being
                // passed on, and the report flag is false.
                reportCancel(false, null, false);
            } else {
                if (e instanceof ReportableException) {
                    if (((ReportableException) e).shouldReport()) {
                        reportCancel(false, e, false);
                    }
                } else {
                    if (monitor.isAllErrorReport()) {
                        // Only this branch passes report as true, e.g. a plain IOException on a
                        // call that was not canceled, with isAllErrorReport true.
                        reportCancel(false, e, true);
                    }
                }
            }
        }
    }

    /**
     * Nothing is reported when there is no monitor or the call was canceled. The URL, trace code
     * and extra info come from the raw response.
     */
    public final void reportResponse(Response2<T> response, boolean isEnqueue) {
        if (monitor != null && !isCanceled()) {
            long startTime;
            if (isEnqueue) startTime = metrics.enqueueTime;
            else startTime = metrics.executeTime;
            long duration = SystemClock.uptimeMillis() - startTime;
            monitor.monitorApiOK(duration, startTime, response.getRawResponse().getUrl(),
                    response.getRawResponse().getTraceCode(), response.getRawResponse().getExtraInfo());
        }
    }

    /**
     * The request must already be non-null, because setMetrics is called on it before the chain
     * starts.
     */
    public Response2<T> executeChain() throws Exception {
        metrics.chainStartTime = SystemClock.uptimeMillis();
        // The interceptors are copied into a new list, so appending the delegate leaves the
        // service method's collection unchanged, and the delegate runs last as the end of the
        // chain.
        List<Interceptor> xi = new LinkedList<Interceptor>();
        Collection<Interceptor> m = serviceMethod.interceptors;
        xi.addAll(m);
        xi.add(callDelegate);
        metrics.callStartWallTime = wallStartTime;
        metrics.chainStartWallTime = System.currentTimeMillis();
        request.setMetrics(metrics);
        // The chain starts at index 0 with this call and its metrics, and proceed walks the list
        // in order.
        InterceptorChain chain = new InterceptorChain(xi, 0, request, this, metrics);
        Response2<T> response = chain.proceed(request);
        response.setMetrics(metrics);
        return response;
    }

    public T convertResponse(ResponseBody responseBody) throws IOException {
        return this.serviceMethod.toResponse(responseBody);
    }

    @Override
    public StickerCallback<T> clone() {
        // Builds a fresh call with the same service method and args, a new delegate, and metrics
        // fetched again from the provider. The request, failure and controlResult are not carried
        // over, so the clone can be run again.
        return new StickerCallback<T>(serviceMethod, args);
    }

    public CallMetrics getCallMetrics() {
        return metrics;
    }

    /**
     * Asks the delegate whether the call has run past its timeout relative to the given baseline.
     */
    public boolean checkTimeout(final long baseline) {
        if (callDelegate != null) {
            return callDelegate.checkTimeout(baseline);
        }
        return false;
    }

    @Override
    public void doCollect() {
        if (callDelegate != null) {
            callDelegate.doCollect();
        }
    }

    @Override
    public void enqueue(final Callback<T> callback) {
        // Both start stamps are taken before the callback is checked, so a null callback still
        // leaves them set.
        metrics.enqueueTime = SystemClock.uptimeMillis();
        wallStartTime = System.currentTimeMillis();
        if (callback == null) throw new NullPointerException("callback == null");

        // A call can be enqueued only once, and a second attempt after the delegate has started
        // throws.
        if (callDelegate != null && callDelegate.isExecuted()) {
            throw new IllegalStateException("Already executed.");
        }

        Executor executor = serviceMethod.executor;
        ExecutionListener<T> l;
        // A callback that also implements ExecutionListener is passed to toRequest and receives
        // onAsyncResponse after onResponse.
        if (callback instanceof ExecutionListener) {
            l = (ExecutionListener<T>) callback;
        } else {
            l = null;
        }
        final ExecutionListener<T> listener = l;

        // The main task runs the chain on the executor and reports its own priority, its streaming
        // flag and a policy-based delay.
        final Runnable runner = new PriorityRunnable() {

            @Override
            public int priority() {
                return serviceMethod.priority;
            }

            @Override
            public int computeDelay() {
                // URL mode is checked before tag mode. In tag mode, a missing or empty
                // x-tt-request-tag header passes "" as the value along with the request path. With
                // no policy the delay stays 0.
                int delay = 0;
                if (getPolicy() != null) {
                    if (getPolicy().isUrlMode()) {
                        if (request != null && !TextUtils.isEmpty(request.getUrl())) {
                            delay = getPolicy().getDelayByUrl(request.getUrl());
                        }
                    } else if (getPolicy().isTagMode()) {
                        if (request != null) {
                            List<Header> tags = request.getHeaders("x-tt-request-tag");
                            String value = tags != null && tags.size() >= 1 &&
                                    (!TextUtils.isEmpty(tags.get(0).getValue())) ? tags.get(0).getValue() : "";
                            delay = getPolicy().getDelayByTag(request.getPath(), value);
                        }
                    }
                }
                metrics.delayMillis = delay;
                return delay;
            }

            @Override
            public boolean isStreaming() {
                return serviceMethod.streaming;
            }

            @Override
            public void run() {
                Response2<T> response;
                try {
                    // A failure stored by the pre-runnable is rethrown here, so it takes the same
                    // deliverError and reportException path as a chain error.
                    if (failure != null) throw failure;
                    // Rebuilds the request if it is still null when the task runs.
                    if (request == null) {
                        metrics.createRequestStart = SystemClock.uptimeMillis();
                        request = serviceMethod.toRequest(listener, args);
                        metrics.createRequestEnd = SystemClock.uptimeMillis();
                    }
                    response = executeChain();
                    // The controller is told the controlResult only after the chain succeeds.
                    if (getRequestController() != null && getRequestController().isEnabled()) {
                        getRequestController().report(controlResult);
                    }
                } catch (Throwable e) {
                    metrics.callbackStart = SystemClock.uptimeMillis();
                    deliverError(e);
                    metrics.callbackEnd = SystemClock.uptimeMillis();
                    // The failure is reported to the monitor only after the callback has finished,
                    // which keeps the callback timing in metrics separate from reporting.
                    reportException(e, true);
                    return;
                }
                metrics.callbackStart = SystemClock.uptimeMillis();
                deliverResponse(response);
                metrics.callbackEnd = SystemClock.uptimeMillis();
                // A streaming response is not reported as OK here.
                if (!isStreaming()) {
                    reportResponse(response, true);
                }
            }

            // An exception thrown by the callback is printed and swallowed, so it never propagates
            // into the executor thread.
            public final void deliverError(Throwable e) {
                try {
                    callback.onFailure(StickerCallback.this, e);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }

            public final void deliverResponse(Response2<T> response) {
                try {
                    callback.onResponse(StickerCallback.this, response);
                    // onAsyncResponse runs only if onResponse returned normally.
                    if (listener != null) {
                        listener.onAsyncResponse(StickerCallback.this, response);
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        };
        // The request is built on the caller's thread first. If that fails, the callback gets
        // onFailure directly, with no task dispatched and no monitor report.
        try {
            metrics.createRequestStart = SystemClock.uptimeMillis();
            request = serviceMethod.toRequest(listener, args);
            metrics.createRequestEnd = SystemClock.uptimeMillis();
        } catch (Throwable e) {
            e.printStackTrace();
            callback.onFailure(this, e);
            return;
        }
        if (getRequestController() != null && getRequestController().isEnabled()) {
            if (request != null && !TextUtils.isEmpty(request.getUrl())) {
                int result = getRequestController().getUrlPriority(request.getUrl());
                controlResult = result;
                // 2: cancel the call, 1: let the controller queue it
                if (result == 2) {
                    callback.onFailure(StickerCallback.this, new IOException("Canceled by Requset Controller"));
                    return;
                } else if (result == 1
                        && getRequestController().tryEnqueue(executor, runner)) {
                    return;
                }
            }
        }

        // The policy path is taken only when a policy is in URL or tag mode and the controller
        // left controlResult at -1. A zero-delay pre-task runs first and then posts the runner,
        // whose computeDelay supplies the policy delay.
        if (getPolicy() != null && (getPolicy().isUrlMode() || getPolicy().isTagMode()) && controlResult == -1) {
            executor.execute(new PriorityRunnable() {
                @Override
                public boolean isStreaming() {
                    return serviceMethod.streaming;
                }

                @Override
                public int priority() {
                    return serviceMethod.priority;
                }

                @Override
                public void run() {
                    try {
                        if (request == null) {
                            CallMetrics metrics = getMetrics(StickerCallback.this);
                            metrics.createRequestStart = SystemClock.uptimeMillis();
                            request = serviceMethod.toRequest(listener, args);
                            getRequest(StickerCallback.this);
                            metrics.createRequestEnd = SystemClock.uptimeMillis();
                        }
                    } catch (Throwable throwable) {
                        // The error is stored instead of delivered, and the runner is still posted
                        // so that it rethrows the error.
                        setFailure(StickerCallback.this, throwable);
                    }
                    executor.execute(runner);
                }

                @Override
                public int computeDelay() {
                    //返回0表示立即执行
                    return 0;
                }
            });
        } else {
            // Without a policy, or after the controller classified the call, the runner is posted
            // straight to the executor.
            executor.execute(runner);
        }
    }

    @Override
    public void cancel() {
        // Cancellation is handled by the delegate, and isCanceled reads the same state.
        if (callDelegate != null) {
            callDelegate.cancel();
        }
    }

    @Override
    public Response2<T> execute() throws Exception {
        // The request is built on the caller's thread with no listener. Exceptions from toRequest
        // propagate before any monitor report.
        metrics.executeTime = SystemClock.uptimeMillis();
        wallStartTime = System.currentTimeMillis();
        metrics.createRequestStart = SystemClock.uptimeMillis();
        try {
            request = serviceMethod.toRequest(null, args);
        } catch (Exception e) {
            throw e;
        }
        metrics.createRequestEnd = SystemClock.uptimeMillis();
        // Result 2 aborts with an IOException. Result 1 calls release on the controller, where
        // enqueue would hand the task over through tryEnqueue instead.
        if (getRequestController() != null && getRequestController().isEnabled()) {
            if (request != null && !TextUtils.isEmpty(request.getUrl())) {
                int result = getRequestController().getUrlPriority(request.getUrl());
                controlResult = result;
                if (result == 2) {
                    throw new IOException("Canceled by Requset Controller");
                } else if (result == 1) {
                    getRequestController().release();
                }
            }
        }
        // Unlike enqueue, the delay here applies to any set policy when controlResult is -1. It
        // blocks the calling thread through Thread.sleep, so a delay of 0 returns at once and a
        // negative delay makes sleep throw IllegalArgumentException.
        if (getPolicy() != null && controlResult == -1) {
            int delay = 0;
            if (getPolicy().isUrlMode()) {
                if (request != null && !TextUtils.isEmpty(request.getUrl())) {
                    delay = getPolicy().getDelayByUrl(request.getUrl());
                }
            } else if (getPolicy().isTagMode()) {
                if (request != null) {
                    List<Header> tags = request.getHeaders("x-tt-request-tag");
                    String value = tags != null && tags.size() >= 1 &&
                            (!TextUtils.isEmpty(tags.get(0).getValue())) ? tags.get(0).getValue() : "";
                    delay = getPolicy().getDelayByTag(request.getPath(), value);
                }
            }
            metrics.delayMillis = delay;
            Thread.sleep(delay);
        }
        try {
            // Success records executeEnd and reports a non-streaming response. Failure records
            // executeEnd, reports the throwable and rethrows it unchanged.
            Response2<T> response = executeChain();

            if (getRequestController() != null && getRequestController().isEnabled()) {
                getRequestController().report(controlResult);
            }
            metrics.executeEnd = SystemClock.uptimeMillis();
            if (!this.serviceMethod.streaming) {
                reportResponse(response, false);
            }
            return response;
        } catch (Throwable e) {
            metrics.executeEnd = SystemClock.uptimeMillis();
            reportException(e, false);
            throw e;
        }
    }

    @Override
    public Object getRequestInfo() {
        if (callDelegate != null) {
            return callDelegate.getRequestInfo();
        }
        return null;
    }

    @Override
    public boolean isCanceled() {
        return (callDelegate != null && callDelegate.isCanceled());
    }

    @Override
    public synchronized boolean isExecuted() {
        return (callDelegate != null && callDelegate.isExecuted());
    }

    /**
     * Forwards to the delegate. reportException uses it for canceled calls and for non-API errors.
     */
    public void reportCancel(boolean is_in_callback, Throwable error, boolean report) {
        if (callDelegate != null) {
            callDelegate.reportCancel(is_in_callback, error, report);
        }
    }

    /**
     * Prefers the delegate's request when one exists. Otherwise it builds and caches one with no
     * listener, and rethrows an IOException wrapped in a RuntimeException.
     */
    @Override
    public Request2 request() {
        if (callDelegate != null) {
            Request2 request = callDelegate.getRequest();
            if (request != null) return request;
        }

        if (this.request == null) {
            try {
                CallMetrics metrics = this.metrics;
                metrics.createRequestStart = SystemClock.uptimeMillis();
                this.request = serviceMethod.toRequest(null, args);
                metrics.createRequestEnd = SystemClock.uptimeMillis();
            } catch (RuntimeException e) {
                throw e;
            } catch (IOException e) {
                throw new RuntimeException("Unable to create request.", e);
            }
        }

        return request;
    }

    /**
     * These static accessors read and write per-call fields through a raw-typed reference, and
     * each setter returns the value it stored.
     */
    public static CallMetrics getMetrics(StickerCallback call) {
        return call.metrics;
    }

    public static Throwable getFailure(StickerCallback call) {
        return call.failure;
    }

    public static Throwable setFailure(StickerCallback call, Throwable failure) {
        call.failure = failure;
        return failure;
    }

    public static Object[] getArgs(StickerCallback call) {
        return call.args;
    }

    public static int getControlResult(StickerCallback call) {
        return call.controlResult;
    }

    public static Request2 getRequest(StickerCallback call) {
        return call.request;
    }

    public static Request2 setRequest(StickerCallback call, Request2 request2) {
        call.request = request2;
        return request2;
    }

    public static ServiceMethod getServiceMethod(StickerCallback call) {
        return call.serviceMethod;
    }

    /**
     * Forwards to reportException or reportResponse, where isEnqueue picks which start stamp the
     * duration is measured from.
     */
    public static void dispatchException(StickerCallback call, Throwable e, boolean isEnqueue) {
        call.reportException(e, isEnqueue);
    }

    public static void dispatchResponse(StickerCallback call, Response2 response, boolean isEnqueue) {
        call.reportResponse(response, isEnqueue);
    }

    public static ControlPolicy getPolicy() {
        return policy;
    }

    /**
     * Monitor Interface, set it to report to Monitor System
     */
    public interface Monitor {
        /**
         * @param cost_time elapsed uptime of the call
         * @param post_time uptime at which the call started
         */
        void monitorApiOK(long cost_time, long post_time,
                          String url, String code, Object obj);

        /**
         * @param cost_time elapsed uptime of the call
         * @param post_time uptime at which the call started
         * @param e exception to report
         */
        void monitorApiError(long cost_time, long post_time,
                             String url, String code, Object obj, Throwable e);

        /**
         * When true, reportException passes ordinary exceptions, those that are neither API nor
         * reportable, on to reportCancel with report set to true.
         */
        boolean isAllErrorReport();
    }

    /**
     * getUrlPriority returns 2 to cancel or 1 to queue, and any other value lets the call run
     * normally. report receives that value after a successful chain, and execute calls release for
     * the value 1.
     */
    public static interface RequestController {
        boolean isEnabled();

        int getUrlPriority(String url);

        void report(int urlPriority);

        void release();

        /**
         * @return true if the controller took over the task, otherwise the call is executed as usual
         */
        boolean tryEnqueue(Executor executor, Runnable runnable);
    }

    /**
     * Callers check isUrlMode before isTagMode, so URL mode wins when both are true. The returned
     * delays are in milliseconds.
     */
    public static interface ControlPolicy {
        /**
         * @return whether control by url
         */
        boolean isUrlMode();

        /**
         * @return whether control by common tag
         */
        boolean isTagMode();

        /**
         * @return int millis of delay
         */
        int getDelayByUrl(String url);

        /**
         * @return int millis of delay
         */
        int getDelayByTag(String path, String value);
    }
}
