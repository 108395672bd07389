// Stand-in for GSYVideoPlayer's (com.shuyu.gsyvideoplayer) render view contract (Surface, Texture or GL view).
package com.shuyu.gsyvideoplayer.render.view;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.shuyu.gsyvideoplayer.render.glrender.GLRenderer;
import com.shuyu.gsyvideoplayer.render.view.listener.CacheListener;
import com.shuyu.gsyvideoplayer.render.view.listener.ShotListener;

import java.io.File;

public interface IGSYRenderView {
    View getRenderView();

    /** The current frame at reduced colour depth. */
    Bitmap getFrameBitmap();

    /** The current frame at full colour depth. */
    Bitmap getScreenshot();

    void setGLMVPMatrix(float[] matrix);

    void setGLEffectFilter(GSYVideoGLView.ShaderInterface filter);

    void setGLRenderer(GLRenderer renderer);

    /** Hands the current frame to the listener; high means full colour depth. */
    void taskShotPic(ShotListener listener, boolean high);

    void setRenderMode(int mode);

    void clearRender();

    void setRenderTransform(Matrix matrix);

    void onRenderPause();

    void releaseRender();

    /** Saves the current frame as PNG; high means full colour depth. */
    void saveFrame(File file, boolean high, CacheListener listener);
}
