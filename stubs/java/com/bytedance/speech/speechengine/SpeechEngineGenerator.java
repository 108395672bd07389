// Stand-in for the Volcengine speech SDK (com.bytedance.speech.speechengine): there is no speech service on this
// host, so starting a synthesis (directive 1000) is answered with an error message (type 1003).
package com.bytedance.speech.speechengine;

import android.app.Application;
import android.content.Context;

import java.nio.charset.StandardCharsets;

public final class SpeechEngineGenerator {
    private SpeechEngineGenerator() {
    }

    public static void PrepareEnvironment(Context context, Application application) {
    }

    public static SpeechEngine getInstance() {
        return new HostlessEngine();
    }

    private static final class HostlessEngine implements SpeechEngine {
        private static final int DIRECTIVE_START = 1000;
        private static final int MESSAGE_ERROR = 1003;
        private SpeechListener listener;

        @Override
        public void createEngine() {
        }

        @Override
        public int initEngine() {
            return 0;
        }

        @Override
        public void setOptionInt(String key, int value) {
        }

        @Override
        public void setOptionString(String key, String value) {
        }

        @Override
        public int sendDirective(int directive, String data) {
            if (directive == DIRECTIVE_START && listener != null) {
                byte[] error = "{\"err_code\":-1,\"err_msg\":\"no speech service on this host\"}"
                        .getBytes(StandardCharsets.UTF_8);
                listener.onSpeechMessage(MESSAGE_ERROR, error, error.length);
            }
            return 0;
        }

        /**
         * Unlike the real engine, whose messages come later through its listener, the start error
         * here arrives inside sendDirective. A listener must be set before the start directive, or
         * it never hears the error.
         */
        @Override
        public void setListener(SpeechListener listener) {
            this.listener = listener;
        }
    }
}
