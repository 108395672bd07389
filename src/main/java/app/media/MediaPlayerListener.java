/*
 * Callbacks a MediaPlayerWrapper forwards to its client: periodic playback position in
 * milliseconds, plus buffering, completion, error and seek-complete events.
 */
package app.media;

import android.media.MediaPlayer;

public interface MediaPlayerListener {

    /**
     * 播放进度事件
     *
     * @param position 当前播放位置
     */
    void onProgress(int position);

    void onBufferingUpdate(MediaPlayer mp, int percent);

    void onCompletion(MediaPlayer mp);

    void onError(MediaPlayer mp, int what, int extra);

    void onSeekComplete(MediaPlayer mp);

}
