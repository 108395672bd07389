// Stand-in for GSYVideoPlayer's (com.shuyu.gsyvideoplayer) frame-capture listener.
package com.shuyu.gsyvideoplayer.render.view.listener;

import android.graphics.Bitmap;

public interface ShotListener {
    void onShot(Bitmap bitmap);
}
