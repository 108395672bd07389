// Stand-in for the definitions of Tencent's SuperPlayer kit (player type, mode, state, listener), which
// wraps the native LiteAV player; only the members the app names.
package com.elvivan.module.superplayer;

public final class PlayerDefs {
    private PlayerDefs() {}

    public enum PlayerType { VOD, LIVE, LIVE_SHIFT }

    public enum PlayerMode { WINDOW, FULLSCREEN, FLOAT }

    public enum PlayerState { INIT, PLAYING, PAUSE, LOADING, END }

    /** Player state as reported to the UI. */
    public static final class PlayerStateInfo {
        public PlayerState state = PlayerState.INIT;
        public long positionMs;
        public long durationMs;
    }

    /** Called when the player state changes. */
    public interface PlayerListener {
        void onStateChanged(PlayerStateInfo info);
    }
}
