package app.net.call;

/** A call whose request info (timings, result) can be read once it ran. */
public interface SyncCall {
    /** Copies the call's metrics into its request info. */
    void doCollect();

    Object getRequestInfo();
}
