/*
 * Receives raw player events, VOD events and errors, and network status, each carried in a Bundle.
 */
package app.player;

import android.os.Bundle;

import com.tencent.rtmp.TXVodPlayer;

public interface PlayerEventListener {
    void onPlayEvent(int event, Bundle param);
    void onVodEvent(TXVodPlayer player, Bundle param);
    void onNetStatus(Bundle status);
    void onVodErrorEvent(TXVodPlayer player, int event, Bundle param);
}
