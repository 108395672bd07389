// Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp) VOD player type; no native player on this host.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private TXCloudVideoView playerView;
    private String url;
    private boolean playing;
    private boolean loop;

    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    /** Remembers the source; nothing is decoded here. Returns 0 (started). */
    public int startVodPlay(String playUrl) {
        url = playUrl;
        playing = true;
        return 0;
    }

    /** Whether the source starts over at its end; nothing plays to an end here. */
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        if (url != null) playing = true;
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        url = null;
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }
}
