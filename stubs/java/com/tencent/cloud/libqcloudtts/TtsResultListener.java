// Stand-in for Tencent Cloud TTS (com.tencent.cloud.libqcloudtts) synthesis listener.
package com.tencent.cloud.libqcloudtts;

import com.tencent.cloud.libqcloudtts.engine.offlineModule.auth.QCloudOfflineAuthInfo;

/**
 * Receives synthesized audio, errors and offline licence info.
 */
public interface TtsResultListener {
    void onSynthesizeData(byte[] data, String session, String ttsText, int timestamp, String ttsText2,
                          String ttsRequestParams);

    void onError(TtsError error, String utteranceId, String text);

    void onOfflineAuthInfo(QCloudOfflineAuthInfo authInfo);
}
