package app.net.call;

/** A call's task for its executor: its priority and how long (ms) the executor should wait before it runs. */
public interface PriorityRunnable extends Runnable {
    int priority();

    int computeDelay();

    boolean isStreaming();
}
