/*
 * Checked exception that carries an integer response code alongside its message.
 */
package app.ui.utility;

public class ResponseCodeException extends Exception {
    private int mResponseCode;

    public ResponseCodeException(int responseCode, String message) {
        super(message);
        mResponseCode = responseCode;
    }

    public int getResponseCode() {
        return mResponseCode;
    }
}
