package app.net.call;

/** Receives the result of an enqueued call. */
public interface Callback<T> {
    void onResponse(Call<T> call, Response2<T> response);

    void onFailure(Call<T> call, Throwable t);
}
