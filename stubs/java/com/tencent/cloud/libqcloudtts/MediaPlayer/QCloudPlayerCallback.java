// Stand-in for Tencent Cloud TTS (com.tencent.cloud.libqcloudtts) audio player callbacks.
package com.tencent.cloud.libqcloudtts.MediaPlayer;

public interface QCloudPlayerCallback {
    void onTTSPlayStart();

    void onTTSPlayWait();

    void onTTSPlayResume();

    void onTTSPlayPause();

    void onTTSPlayNext(String request, String text);

    void onTTSPlayStop();

    void onTTSPlayError(QPlayerError error);

    void onTTSPlayProgress(String request, int timestamp);
}
