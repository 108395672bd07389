// Stand-in for Tencent Cloud TTS (com.tencent.cloud.libqcloudtts): there is no TTS service on this host, so each
// accepted synthesis is answered with an error through the listener and no audio.
package com.tencent.cloud.libqcloudtts;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A singleton whose init keeps only the listener. Each synthesize call with a listener and
 * non-empty text returns null and posts one onError to the main thread, tagged with the current
 * value of pending. Because cancel bumps pending, answers posted before it are dropped. The voice
 * and account settings are only stored, and setCheckNetworkIntervalTime does nothing.
 */
public final class TtsController {
    private static final TtsController INSTANCE = new TtsController();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TtsResultListener listener;
    private int pending;
    private String secretId;
    private String secretKey;
    private long onlineProjectId;
    private int onlineVoiceLanguage;
    private int onlineVoiceType;
    private float onlineVoiceVolume;
    private float onlineVoiceSpeed;
    private String onlineEmotionCategory;
    private int onlineEmotionIntensity;
    private int connectTimeout;
    private int readTimeout;

    private TtsController() {
    }

    public static TtsController getInstance() {
        return INSTANCE;
    }

    public void init(Context context, TtsMode mode, TtsResultListener listener) {
        this.listener = listener;
    }

    /** Null when the request was taken; the outcome comes to the listener. */
    public TtsError synthesize(String text, String utteranceId) {
        if (listener == null) return new TtsError(-1, "not initialised");
        if (text == null || text.isEmpty()) return new TtsError(-2, "empty text");
        int generation = pending;
        mainHandler.post(() -> {
            if (generation == pending && listener != null) {
                listener.onError(new TtsError(-3, "no TTS service on this host"), utteranceId, text);
            }
        });
        return null;
    }

    /** Drops the answers of requests not yet answered. */
    public void cancel() {
        pending++;
    }

    public void setCheckNetworkIntervalTime(int seconds) {
    }

    public String getSecretId() {
        return secretId;
    }

    public void setSecretId(String secretId) {
        this.secretId = secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public long getOnlineProjectId() {
        return onlineProjectId;
    }

    public void setOnlineProjectId(long onlineProjectId) {
        this.onlineProjectId = onlineProjectId;
    }

    public int getOnlineVoiceLanguage() {
        return onlineVoiceLanguage;
    }

    public void setOnlineVoiceLanguage(int onlineVoiceLanguage) {
        this.onlineVoiceLanguage = onlineVoiceLanguage;
    }

    public int getOnlineVoiceType() {
        return onlineVoiceType;
    }

    public void setOnlineVoiceType(int onlineVoiceType) {
        this.onlineVoiceType = onlineVoiceType;
    }

    public float getOnlineVoiceVolume() {
        return onlineVoiceVolume;
    }

    public void setOnlineVoiceVolume(float onlineVoiceVolume) {
        this.onlineVoiceVolume = onlineVoiceVolume;
    }

    public float getOnlineVoiceSpeed() {
        return onlineVoiceSpeed;
    }

    public void setOnlineVoiceSpeed(float onlineVoiceSpeed) {
        this.onlineVoiceSpeed = onlineVoiceSpeed;
    }

    public String getOnlineEmotionCategory() {
        return onlineEmotionCategory;
    }

    public void setOnlineEmotionCategory(String onlineEmotionCategory) {
        this.onlineEmotionCategory = onlineEmotionCategory;
    }

    public int getOnlineEmotionIntensity() {
        return onlineEmotionIntensity;
    }

    public void setOnlineEmotionIntensity(int onlineEmotionIntensity) {
        this.onlineEmotionIntensity = onlineEmotionIntensity;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }
}
