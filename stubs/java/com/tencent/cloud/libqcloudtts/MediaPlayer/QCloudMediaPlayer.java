// Stand-in for Tencent Cloud TTS (com.tencent.cloud.libqcloudtts) audio player: a queue of a few synthesized
// clips, played one after another on the main thread. The stand-in has no audio output, so a clip ends as soon
// as it starts.
package com.tencent.cloud.libqcloudtts.MediaPlayer;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;

public class QCloudMediaPlayer {
    private static final int QUEUE_SIZE = 3;
    private final QCloudPlayerCallback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ArrayDeque<String[]> queue = new ArrayDeque<>();
    private boolean playing;

    public QCloudMediaPlayer(QCloudPlayerCallback callback) {
        this.callback = callback;
    }

    /** Null when the clip was queued. */
    public QPlayerError enqueue(byte[] audio, String text, String utteranceId) {
        if (audio == null || audio.length == 0) return new QPlayerError(-1, "no audio data");
        if (queue.size() >= QUEUE_SIZE) return new QPlayerError(-2, "queue full");
        queue.add(new String[]{utteranceId, text});
        if (!playing) {
            playing = true;
            callback.onTTSPlayStart();
            mainHandler.post(this::playNext);
        }
        return null;
    }

    public int getAudioAvailableQueueSize() {
        return QUEUE_SIZE - queue.size();
    }

    public void StopPlay() {
        mainHandler.removeCallbacksAndMessages(null);
        queue.clear();
        playing = false;
        callback.onTTSPlayStop();
    }

    private void playNext() {
        String[] clip = queue.poll();
        if (clip == null) {
            playing = false;
            callback.onTTSPlayWait();
            return;
        }
        callback.onTTSPlayNext(clip[0], clip[1]);
        mainHandler.post(this::playNext);
    }
}
