package app.net.call;

import client.Request2;

/** One invocation of a service method, run once: asynchronously with enqueue or on this thread with execute. */
public interface Call<T> {
    void enqueue(Callback<T> callback);

    Response2<T> execute() throws Exception;

    void cancel();

    boolean isCanceled();

    boolean isExecuted();

    Request2 request();
}
