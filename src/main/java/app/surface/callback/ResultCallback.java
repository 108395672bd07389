/*
 * Reports an outcome with its source, a message, a numeric code and a success flag.
 */
package app.surface.callback;

import source.CallbackSource;

public interface ResultCallback {
    void    onResult(CallbackSource source, String msg, int code, boolean success);
}
