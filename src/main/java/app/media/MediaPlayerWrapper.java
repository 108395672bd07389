/*
 * Wraps one Android MediaPlayer behind a shared instance. A setXSource method records where the
 * audio comes from and releases the current player, and prepare() then builds a fresh player for
 * that source and attaches its callbacks. A Handler runnable reports the position to a
 * MediaPlayerListener at a fixed interval while the playing flag is set. Player events are
 * forwarded to that listener and mirrored to an optional PlaybackControl. Completion or an error
 * releases the player, so prepare() must run again before the next play().
 */
package app.media;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;

import java.io.File;
import java.io.IOException;

public class MediaPlayerWrapper {
    /**
     * Values for sourceType that prepare() switches on; the default -1 matches no case, so
     * prepare() then leaves a new player with no data source and still returns true.
     */
    public static final int TYPE_FILE = 1;
    public static final int TYPE_RESOURCE = 2;
    public static final int TYPE_ASSET = 3;
    public static final int TYPE_URL = 4;
    public int sourceType = -1;
    public File file;
    public String assetPath;
    public Context context;
    public String url;
    public int resourceId;
    /**
     * Set by prepare() and play(), cleared by pause() and releasePlayer(); isPlaying() returns
     * this flag rather than asking the player.
     */
    public boolean playing = false;
    /**
     * Milliseconds between progress callbacks; 500 gives about two onProgress calls a second.
     */
    public int progressInterval = 500;
    /**
     * The no-argument Handler binds to the Looper of the thread that first loads InstanceHolder,
     * so the first getInstance() call needs a Looper thread such as the main thread.
     */
    public final Handler handler = new Handler();
    public MediaPlayerListener listener;
    public PlaybackControl playbackControl;
    public MediaPlayer mediaPlayer;
    /**
     * Reposts itself every interval even when it reports nothing, so the loop ends only when
     * removeCallbacks runs.
     */
    public final Runnable progressRunnable = new Runnable() {

        @Override
        public void run() {
            if (listener != null && mediaPlayer != null && isPlaying()) {
                listener.onProgress(mediaPlayer.getCurrentPosition());
            }
            handler.postDelayed(this, progressInterval);
        }
    };
    public PauseListener pauseListener;
    /**
     * Cached in onPrepared() and zeroed by releasePlayer(); getDuration() uses it when there is no
     * player.
     */
    public int duration;

    public static class InstanceHolder {

        /**
         * Created once, when InstanceHolder is first loaded under the JVM's class-initialization
         * lock.
         */
        public static final MediaPlayerWrapper INSTANCE = new MediaPlayerWrapper();

        public static MediaPlayerWrapper getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 线程安全的单例设计
     */
    public static MediaPlayerWrapper getInstance() {
        return MediaPlayerWrapper.InstanceHolder.getInstance();
    }

    public MediaPlayerWrapper() {
        mediaPlayer = new MediaPlayer();
    }

    /**
     * 设置数据源并释放当前播放器
     */
    public void setFileSource(File file) {
        this.file = file;
        this.sourceType = TYPE_FILE;
        // Leaves mediaPlayer null until prepare(), so pass-through setters called in between do
        // nothing.
        releasePlayer();
    }

    /**
     * 设置数据源并释放当前播放器
     */
    public void setResourceSource(Context context, int resourceId) {
        this.context = context;
        this.resourceId = resourceId;
        this.sourceType = TYPE_RESOURCE;
        releasePlayer();
    }

    /**
     * 设置数据源并释放当前播放器
     */
    public void setAssetSource(Context context, String assetFileName) {
        this.context = context;
        this.assetPath = assetFileName;
        this.sourceType = TYPE_ASSET;
        releasePlayer();
    }

    /**
     * 设置数据源并释放当前播放器
     */
    public void setUrlSource(String url) {
        this.url = url;
        this.sourceType = TYPE_URL;
        releasePlayer();
    }

    public void setPauseListener(PauseListener pauseListener) {
        this.pauseListener = pauseListener;
    }

    public void setPlaybackControl(PlaybackControl playbackControl) {
        this.playbackControl = playbackControl;
    }

    public int getCurrentPosition2() {

        if (mediaPlayer == null) {
            return 0;
        }
        return mediaPlayer.getCurrentPosition();
    }

    /**
     * Affects only the current player, and prepare() replaces it with a new one, so apply settings
     * like this after prepare().
     */
    public void setWakeMode(Context context, int mode) {
        if (mediaPlayer != null) {
            mediaPlayer.setWakeMode(context, mode);
        }
    }

    public void setLooping(boolean looping) {

        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    public void setVolume(float v1, float v2) {

        if (mediaPlayer != null) {
            mediaPlayer.setVolume(v1, v2);
        }
    }

    public boolean hasMediaPlayer() {
        return mediaPlayer != null;
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {

        if (mediaPlayer != null) {
            mediaPlayer.setScreenOnWhilePlaying(screenOn);
        }
    }

    /**
     * 选修api
     *
     * @param millis 进度回调间隔
     */
    public void setProgressInterval(int millis) {
        this.progressInterval = millis;
    }

    public int getDuration() {
        if (mediaPlayer == null) {
            return this.duration;
        }
        return mediaPlayer.getDuration();
    }

    public void seekTo(int millis) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(millis);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setListener(MediaPlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Returns true when a player survives setup; for a URL, preparation is still running, so true
     * does not yet mean playback has begun.
     */
    public boolean prepare() {

        boolean r;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (sourceType == TYPE_RESOURCE) {
            // MediaPlayer.create sets the data source and prepares the player itself, which is why
            // the switch has no resource case.
            mediaPlayer = MediaPlayer.create(context, resourceId);
        } else {
            mediaPlayer = new MediaPlayer();
        }
        try {
            switch (sourceType) {
                case TYPE_FILE:
                    mediaPlayer.setDataSource(file.getAbsolutePath());
                    mediaPlayer.prepare();
                    break;
                case TYPE_URL:
                    mediaPlayer.setDataSource(url);
                    // onPrepared() later starts playback, posts the progress runnable and caches
                    // the duration.
                    mediaPlayer.prepareAsync();
                    break;
                case TYPE_ASSET:
                    // A missing asset makes openFd throw IOException, which the catch turns into a
                    // null player and a false result.
                    AssetFileDescriptor afd = context.getAssets().openFd(assetPath);
                    try {
                        mediaPlayer.setDataSource(
                                afd.getFileDescriptor(),
                                afd.getStartOffset(),
                                afd.getLength()
                        );
                    } finally {
                        afd.close();
                    }
                    mediaPlayer.prepare();
                    break;
            }

            mediaPlayer.setOnCompletionListener(this::onCompletion);
            mediaPlayer.setOnPreparedListener(this::onPrepared);
            mediaPlayer.setOnErrorListener(this::onError);
            mediaPlayer.setOnBufferingUpdateListener(this::onBufferingUpdate);
            mediaPlayer.setOnSeekCompleteListener(this::onSeekComplete);

        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playing = mediaPlayer != null;
        r = playing;
        return r;
    }

    public void play() {
        if (mediaPlayer != null) {
            playing = true;
            // Removing first keeps at most one runnable pending, so calling play() twice does not
            // double the onProgress rate.
            handler.removeCallbacks(progressRunnable);
            handler.postDelayed(progressRunnable, progressInterval);
            mediaPlayer.start();
        }
    }

    public void pause() {
        // The flag and callbacks are cleared even with no player, and pauseListener is told either
        // way; playbackControl is told only when a player was paused.
        playing = false;
        handler.removeCallbacks(progressRunnable);
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            if (playbackControl != null) {
                playbackControl.pause();
            }
        }
        if (pauseListener != null) {
            pauseListener.onPaused();
        }
    }

    /**
     * Order: stop, reset, playbackControl.reset(), release. playing and duration are cleared even
     * when there is no player.
     */
    public void releasePlayer() {
        playing = false;
        duration = 0;
        if (mediaPlayer != null) {
            handler.removeCallbacks(progressRunnable);
            mediaPlayer.stop();
            mediaPlayer.reset();
            if (playbackControl != null) {
                playbackControl.reset();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void reset() {
        releasePlayer();
    }

    /* 事件处理，不对外暴露 */

    private void onSeekComplete(MediaPlayer mp) {
        if (listener != null) {
            listener.onSeekComplete(mp);
        }
    }

    private void onCompletion(MediaPlayer mp) {
        // Releasing first means getMediaPlayer() returns null inside the listener's onCompletion.
        releasePlayer();
        handler.removeCallbacks(progressRunnable);//移除不必要的进度回调
        if (playbackControl != null) {
            playbackControl.stop();
        }
        if (listener != null) {
            listener.onCompletion(mp);
        }
    }

    private void onPrepared(MediaPlayer mp) {
        // Playback starts here without play(); prepare() has already set playing to true.
        mp.start();
        handler.postDelayed(progressRunnable, progressInterval);//开始进度回调
        duration = mediaPlayer.getDuration();
        if (playbackControl != null) {
            playbackControl.prepare();
            playbackControl.start();
        }
    }

    private void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (listener != null) {
            listener.onBufferingUpdate(mp, percent);
        }
    }

    private boolean onError(MediaPlayer mp, int what, int extra) {
        if (listener != null) {
            // Called before the release below, so mp is still unreleased inside the listener.
            listener.onError(mp, what, extra);
        }
        if (mediaPlayer != null) {
            releasePlayer();
        }
        handler.removeCallbacks(progressRunnable);//移除不必要的进度回调
        // False tells MediaPlayer this callback did not handle the error.
        return false;
    }

    public interface PauseListener {
        void onPaused();
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getAssetPath() {
        return assetPath;
    }

    public String getUrl() {
        return url;
    }

}
