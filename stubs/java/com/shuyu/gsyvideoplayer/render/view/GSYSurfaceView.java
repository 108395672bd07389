// Stand-in for GSYVideoPlayer's (com.shuyu.gsyvideoplayer) SurfaceView render view.
package com.shuyu.gsyvideoplayer.render.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.surface.callback.SurfaceLifecycleCallback;

import com.shuyu.gsyvideoplayer.config.RenderOptions;
import com.shuyu.gsyvideoplayer.render.glrender.GLRenderer;
import com.shuyu.gsyvideoplayer.render.view.listener.CacheListener;
import com.shuyu.gsyvideoplayer.render.view.listener.ShotListener;

import java.io.File;

public class GSYSurfaceView extends SurfaceView implements IGSYRenderView, SurfaceHolder.Callback {
    private SurfaceLifecycleCallback callback;
    private RenderOptions.Builder options;

    public GSYSurfaceView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    /** The mode is kept for the caller; this stand-in lays the view out unrotated. */
    public static GSYSurfaceView addSurfaceView(Context context, ViewGroup group, int mode,
                                                SurfaceLifecycleCallback callback, RenderOptions.Builder options) {
        GSYSurfaceView view = new GSYSurfaceView(context);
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
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        if (callback != null) callback.onSurfaceCreated(holder.getSurface());
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        if (callback != null) callback.onSurfaceChanged(holder.getSurface(), width, height);
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        if (callback != null) callback.onSurfaceDestroyed(holder.getSurface());
    }

    @Override
    public View getRenderView() {
        return this;
    }

    @Override
    public Bitmap getFrameBitmap() {
        return RenderViews.draw(this, false);
    }

    @Override
    public Bitmap getScreenshot() {
        return RenderViews.draw(this, true);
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
        // Unlike GSYVideoPlayer, whose SurfaceView render view only logs that shots are
        // unsupported, this stub hands the listener a bitmap.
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
    }

    @Override
    public void onRenderPause() {
    }

    @Override
    public void releaseRender() {
        getHolder().removeCallback(this);
    }

    @Override
    public void saveFrame(File file, boolean high, CacheListener listener) {
        // GSYVideoPlayer's SurfaceView render view does not save frames; this stub writes one
        // through RenderViews.
        RenderViews.save(high ? getScreenshot() : getFrameBitmap(), file, listener);
    }
}
