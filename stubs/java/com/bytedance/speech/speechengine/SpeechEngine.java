// Stand-in for the Volcengine speech SDK (com.bytedance.speech.speechengine) engine: options and directives go in,
// messages come out through the SpeechListener.
package com.bytedance.speech.speechengine;

public interface SpeechEngine {
    interface SpeechListener {
        void onSpeechMessage(int type, byte[] data, int len);
    }

    void createEngine();

    int initEngine();

    void setOptionInt(String key, int value);

    void setOptionString(String key, String value);

    int sendDirective(int directive, String data);

    void setListener(SpeechListener listener);
}
