/*
 * Defines the control surface of a player: choosing a source with setDataSource, driving playback
 * (start, pause, resume, seek, stop, reset, destroy), adjusting output such as rate, volume, mute,
 * mirroring and looping, picking audio or subtitle tracks, and attaching video, subtitle and
 * snapshot targets. Results come back through three channels: the PlayerDefs listener, the
 * PlayerCallbackAdapter and the PlayerEventListener handed to setPlayerConfig.
 */
package app.player;

import model.TrackInfo;
import model.VideoRenderListener;

import com.elvivan.module.superplayer.PlayerDefs;
import com.tencent.liteav.txcplayer.model.TXSubtitleRenderModel;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXTrackInfo;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.rtmp.ui.TXSubtitleView;

public interface PlayerController {
    void startPlay();
    void setListener(PlayerDefs.PlayerListener listener);
    void flushBuffer();
    PlayerDefs.PlayerStateInfo getPlayerState();
    void setLoop(boolean enable);
    
    void selectTrack(TXTrackInfo trackInfo);
    
    void setPlayerCallback(PlayerCallbackAdapter callback);
    
    void setRate(float rate);
    
    void setVolume(float volume);
    
    void renderSubtitle(TXSubtitleRenderModel model);
    
    void clearCache();
    
    /**
     * Despite its name it takes an event listener, the receiver of raw play, VOD and network
     * events.
     */
    void setPlayerConfig(PlayerEventListener listener);
    
    void setDataSource(TrackInfo trackInfo);
    PlayerDefs.PlayerType getPlayerType();
    void requestKeyFrame();
    
    void seekTo(int timeMs);
    void enableBuffering();
    
    void setMirror(boolean enable);
    
    void destroy();
    
    void enableHardwareDecode(boolean enable);
    
    void pause();
    void setVideoListener(VideoRenderListener listener);
    
    void setCacheTime(int time);
    
    void clearSurface();
    void reset();
    void resume();
    
    void setPlayerView(TXCloudVideoView playerView);
    
    void snapshot(TXLivePlayer.ITXSnapshotListener listener);
    void stop();
    PlayerDefs.PlayerListener getListener();
    
    void setSubtitleView(TXSubtitleView subtitleView);
    String getUrl();
    
    void deselectTrack(TXTrackInfo trackInfo);
    
    void setDebugLog(boolean enable);
    
    void setMute(boolean mute);
}
