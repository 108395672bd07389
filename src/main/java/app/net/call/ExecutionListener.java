package app.net.call;

/** A callback that also hears of the response after onResponse returned. */
public interface ExecutionListener<T> {
    void onAsyncResponse(Call<T> call, Response2<T> response);
}
