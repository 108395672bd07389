// Stand-in for GSYVideoPlayer's (com.shuyu.gsyvideoplayer) TextureView render view.
package com.shuyu.gsyvideoplayer.render.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.surface.callback.SurfaceLifecycleCallback;

import com.shuyu.gsyvideoplayer.config.RenderOptions;
import com.shuyu.gsyvideoplayer.render.glrender.GLRenderer;
import com.shuyu.gsyvideoplayer.render.view.listener.CacheListener;
import com.shuyu.gsyvideoplayer.render.view.listener.ShotListener;

import java.io.File;

public class GSYTextureView extends TextureView implements IGSYRenderView, TextureView.SurfaceTextureListener {
    private SurfaceLifecycleCallback callback;
    private RenderOptions.Builder options;
    private Surface surface;

    public GSYTextureView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    /** The mode is kept for the caller; this stand-in lays the view out unrotated. */
    public static GSYTextureView addTextureView(Context context, ViewGroup group, int mode,
                                                SurfaceLifecycleCallback callback, RenderOptions.Builder options) {
        GSYTextureView view = new GSYTextureView(context);
        view.callback = callback;
        view.options = options;
        RenderViews.addTo(group, view);
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int[] size = RenderViews.fit(options, getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size[0], size[1]);
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (callback != null) callback.onSurfaceCreated(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {
        if (callback != null) callback.onSurfaceChanged(surface, width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
        return callback == null || callback.onSurfaceDestroyed(surface);
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {
        if (callback != null) callback.onSurfaceUpdated(surface);
    }

    @Override
    public View getRenderView() {
        return this;
    }

    @Override
    public Bitmap getFrameBitmap() {
        if (!isAvailable() || getWidth() <= 0 || getHeight() <= 0) return null;
        return getBitmap(Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565));
    }

    @Override
    public Bitmap getScreenshot() {
        return isAvailable() ? getBitmap() : null;
    }

    @Override
    public void setGLMVPMatrix(float[] matrix) {
    }

    @Override
    public void setGLEffectFilter(GSYVideoGLView.ShaderInterface filter) {
    }

    @Override
    public void setGLRenderer(GLRenderer renderer) {
    }

    @Override
    public void taskShotPic(ShotListener listener, boolean high) {
        if (listener != null) listener.onShot(high ? getScreenshot() : getFrameBitmap());
    }

    @Override
    public void setRenderMode(int mode) {
    }

    @Override
    public void clearRender() {
    }

    @Override
    public void setRenderTransform(Matrix matrix) {
        setTransform(matrix);
    }

    @Override
    public void onRenderPause() {
    }

    @Override
    public void releaseRender() {
        if (surface != null) surface.release();
        surface = null;
    }

    @Override
    public void saveFrame(File file, boolean high, CacheListener listener) {
        RenderViews.save(high ? getScreenshot() : getFrameBitmap(), file, listener);
    }
}
