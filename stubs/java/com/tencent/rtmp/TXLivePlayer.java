// Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp) live player type; no native player on this host.
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;

public class TXLivePlayer {
    public interface ITXSnapshotListener {
        void onSnapshot(Bitmap bitmap);
    }

    public TXLivePlayer(Context context) {
    }
}
