/*
 * Supplies a base for player callbacks in which every method has an empty body, so a subclass
 * overrides only the events it needs. An instance is given to a player through
 * PlayerController.setPlayerCallback.
 */
package app.player;

import model.PlaybackState;
import model.TimeRange;
import model.TrackInfo;

import com.elvivan.module.superplayer.PlayerDefs;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXTrackInfo;

import java.util.List;

/**
 * Abstract though no method is abstract, so it can only be used through a subclass, often an
 * anonymous one.
 */
public abstract class PlayerCallbackAdapter {
    public void onBufferProgress(int percent) {}
    public void onTrackListReady(PlaybackState state, List<TimeRange> bufferedRanges) {}
    /**
     * Takes the same arguments as onSwitchStarted: a success flag, the player type and the track.
     */
    public void onSwitchComplete(boolean success, PlayerDefs.PlayerType type, TrackInfo trackInfo) {}
    public void onPlayError(int errorCode, String errorMsg) {}
    public void onSwitchStarted(boolean success, PlayerDefs.PlayerType type, TrackInfo trackInfo) {}
    public void onSeekComplete() {}
    public void onLiveSourceChanged(TXLivePlayer player, String source) {}
    public void onPlayerTypeChanged(PlayerDefs.PlayerType type) {}
    public void onAudioTracksChanged(List<TXTrackInfo> tracks) {}
    public void onQualityListChanged(List<TrackInfo> qualities, TrackInfo currentQuality) {}
    public void onResume() {}
    public void onUrlChanged(String url) {}
    public void onPlayComplete() {}
    public void onProgressUpdate(long current, long duration, long bufferPosition) {}
    public void onSubtitleTracksChanged(List<TXTrackInfo> tracks) {}
    public void onPrepared() {}
    public void onStop() {}
}
