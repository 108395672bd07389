package exception;

import java.io.IOException;

/** A network failure that carries whether the monitor should hear of it. */
public class ReportableException extends IOException {
    private final boolean report;

    public ReportableException(String message, Throwable cause, boolean report) {
        super(message, cause);
        this.report = report;
    }

    public boolean shouldReport() {
        return report;
    }
}
