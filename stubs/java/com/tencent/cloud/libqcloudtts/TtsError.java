// Stand-in for Tencent Cloud TTS (com.tencent.cloud.libqcloudtts) synthesis error.
package com.tencent.cloud.libqcloudtts;

/**
 * Holds a code and message; toString shows both.
 */
public class TtsError {
    private final int code;
    private final String message;

    public TtsError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "TtsError(" + code + ", " + message + ")";
    }
}
