package exception;

/** A call the server answered with an error status; says what the monitor should be told. */
public class ApiException extends Exception {
    public final int status;
    public final String url;
    public final String traceCode;
    public final Object infoObj;
    public boolean needReport = true;
    public boolean reportMonitorOk;
    public boolean reportMonitorError = true;

    public ApiException(int status, String message, String url, String traceCode, Object infoObj) {
        super(status + " " + message);
        this.status = status;
        this.url = url;
        this.traceCode = traceCode;
        this.infoObj = infoObj;
    }
}
