// Stand-in for GSYVideoPlayer's (com.shuyu.gsyvideoplayer) listener of a frame saved to a file.
package com.shuyu.gsyvideoplayer.render.view.listener;

import java.io.File;

public interface CacheListener {
    void onSaved(boolean success, File file);
}
