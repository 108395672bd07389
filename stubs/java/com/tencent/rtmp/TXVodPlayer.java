// Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp) VOD player type; no native player on this host.
package com.tencent.rtmp;

import android.content.Context;

public class TXVodPlayer {
    public TXVodPlayer(Context context) {
    }
}
