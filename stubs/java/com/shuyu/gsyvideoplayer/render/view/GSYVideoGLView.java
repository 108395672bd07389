// Stand-in for GSYVideoPlayer's (com.shuyu.gsyvideoplayer) OpenGL render view: a GLSurfaceView drawn by the
// given renderer with the given effect shader and MVP matrix.
package com.shuyu.gsyvideoplayer.render.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.surface.callback.SurfaceLifecycleCallback;

import com.shuyu.gsyvideoplayer.config.RenderOptions;
import com.shuyu.gsyvideoplayer.render.glrender.GLRenderer;
import com.shuyu.gsyvideoplayer.render.view.listener.CacheListener;
import com.shuyu.gsyvideoplayer.render.view.listener.ShotListener;

import java.io.File;

/**
 * A GLSurfaceView on OpenGL ES 2 that keeps its effect, MVP matrix and renderer in fields; an
 * effect and matrix set before the renderer are handed to it when setGLRenderer takes it, and only
 * the first non-null renderer is taken. Until a renderer exists, surface, render-mode, pause and
 * clear calls skip GLSurfaceView, while surface events still reach the lifecycle callback.
 * Captures go through View.draw, not through the renderer, and setRenderTransform does nothing.
 */
public class GSYVideoGLView extends GLSurfaceView implements IGSYRenderView {
    /** Supplies the fragment shader of an effect. */
    public interface ShaderInterface {
        String getShader(GLSurfaceView view);
    }

    private SurfaceLifecycleCallback callback;
    private RenderOptions.Builder options;
    private GLRenderer renderer;
    private ShaderInterface effect;
    private float[] mvpMatrix;

    public GSYVideoGLView(Context context) {
        super(context);
        setEGLContextClientVersion(2);
    }

    /** The mode and off-screen count are kept for the caller; this stand-in draws unrotated, on screen. */
    public static GSYVideoGLView addGLView(Context context, ViewGroup group, int mode, SurfaceLifecycleCallback callback,
                                           RenderOptions.Builder options, ShaderInterface effect, float[] mvpMatrix,
                                           GLRenderer renderer, int offScreenCount) {
        GSYVideoGLView view = new GSYVideoGLView(context);
        view.callback = callback;
        view.options = options;
        view.setGLEffectFilter(effect);
        view.setGLMVPMatrix(mvpMatrix);
        if (renderer != null) view.setGLRenderer(renderer);
        RenderViews.addTo(group, view);
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int[] size = RenderViews.fit(options, getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size[0], size[1]);
    }

    // GLSurfaceView's own surface handling needs a renderer.
    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        if (renderer != null) super.surfaceCreated(holder);
        if (callback != null) callback.onSurfaceCreated(holder.getSurface());
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        if (renderer != null) super.surfaceChanged(holder, format, width, height);
        if (callback != null) callback.onSurfaceChanged(holder.getSurface(), width, height);
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        if (callback != null) callback.onSurfaceDestroyed(holder.getSurface());
        if (renderer != null) super.surfaceDestroyed(holder);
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
        mvpMatrix = matrix;
        if (renderer != null) renderer.setMVPMatrix(matrix);
    }

    @Override
    public void setGLEffectFilter(ShaderInterface filter) {
        effect = filter;
        if (renderer != null) renderer.setEffect(filter);
    }

    /** Only the first renderer is taken: a GLSurfaceView can't change its renderer. */
    @Override
    public void setGLRenderer(GLRenderer renderer) {
        if (this.renderer != null || renderer == null) return;
        this.renderer = renderer;
        renderer.setEffect(effect);
        renderer.setMVPMatrix(mvpMatrix);
        setRenderer(renderer);
    }

    @Override
    public void taskShotPic(ShotListener listener, boolean high) {
        if (listener != null) listener.onShot(high ? getScreenshot() : getFrameBitmap());
    }

    @Override
    public void setRenderMode(int mode) {
        if (renderer != null) super.setRenderMode(mode);
    }

    @Override
    public void clearRender() {
        if (renderer != null) requestRender();
    }

    @Override
    public void setRenderTransform(Matrix matrix) {
    }

    @Override
    public void onRenderPause() {
        if (renderer != null) onPause();
    }

    @Override
    public void releaseRender() {
        if (renderer != null) onPause();
    }

    @Override
    public void saveFrame(File file, boolean high, CacheListener listener) {
        RenderViews.save(high ? getScreenshot() : getFrameBitmap(), file, listener);
    }
}
