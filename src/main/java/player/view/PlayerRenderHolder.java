/*
 * Holds one GSY render view and forwards player rendering calls to it. initRenderer has to run
 * first: it builds a SurfaceView, GL or TextureView renderer for the given parent, chosen by the
 * global render type. After that, the setters, snapshots and lifecycle calls pass through to that
 * renderer. While it is unset, most of them do nothing or return null or zero. Two static helpers
 * size a child from the global size mode and center it in its parent.
 */
package player.view;

import app.surface.callback.SurfaceLifecycleCallback;

import com.shuyu.gsyvideoplayer.render.view.listener.CacheListener;
import com.shuyu.gsyvideoplayer.render.view.listener.ShotListener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.render.view.GSYSurfaceView;
import com.shuyu.gsyvideoplayer.render.view.GSYTextureView;
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.shuyu.gsyvideoplayer.render.view.IGSYRenderView;

import java.io.File;

import com.shuyu.gsyvideoplayer.render.glrender.GLRenderer;
import com.shuyu.gsyvideoplayer.config.Callback;
import com.shuyu.gsyvideoplayer.config.RenderOptions;

public class PlayerRenderHolder {
    /**
     * Null until initRenderer runs; most methods below check it before forwarding.
     */
    public IGSYRenderView renderer;

    /**
     * The render type is read at call time to pick the renderer; only the GL branch uses
     * effectFilter, mvpMatrix, glRenderer and offScreenCount.
     */
    public void initRenderer(Context context, ViewGroup viewGroup, int mode,
                             SurfaceLifecycleCallback callback, RenderOptions.Builder options,
                             GSYVideoGLView.ShaderInterface effectFilter,
                             float[] mvpMatrix, GLRenderer glRenderer, int offScreenCount) {
        // 1: SurfaceView, 2: OpenGL, anything else: TextureView
        if (Callback.getRenderType() == 1) {
            renderer = GSYSurfaceView.addSurfaceView(context, viewGroup, mode, callback, options);
        } else if (Callback.getRenderType() == 2) {
            renderer = GSYVideoGLView.addGLView(context, viewGroup, mode, callback, options, effectFilter, mvpMatrix, glRenderer, offScreenCount);
        } else {
            renderer = GSYTextureView.addTextureView(context, viewGroup, mode, callback, options);
        }
    }

    /**
     * Any nonzero size mode gives WRAP_CONTENT and zero gives MATCH_PARENT; for example, mode 1
     * yields WRAP_CONTENT for both width and height in addCentered.
     */
    public static int getLayoutSizeMode() {
        boolean isWrapContent = Callback.getSizeMode() != 0;
        return isWrapContent ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Centers the child with the parent's own rule or gravity; a parent that is neither a
     * RelativeLayout nor a FrameLayout gets no child added.
     */
    public static void addCentered(ViewGroup parent, View child) {
        int sizeMode = getLayoutSizeMode();
        if (parent instanceof android.widget.RelativeLayout) {
            android.widget.RelativeLayout.LayoutParams params =
                    new android.widget.RelativeLayout.LayoutParams(sizeMode, sizeMode);
            params.addRule(android.widget.RelativeLayout.CENTER_IN_PARENT);
            parent.addView(child, params);
        } else if (parent instanceof android.widget.FrameLayout) {
            android.widget.FrameLayout.LayoutParams params =
                    new android.widget.FrameLayout.LayoutParams(sizeMode, sizeMode);
            params.gravity = Gravity.CENTER;
            parent.addView(child, params);
        }
    }

    /**
     * Returns null when no renderer exists, like both bitmap getters below.
     */
    public View getRenderView() {
        return renderer != null ? renderer.getRenderView() : null;
    }

    public Bitmap getFrameBitmap() {
        return renderer != null ? renderer.getFrameBitmap() : null;
    }

    public Bitmap getScreenshot() {
        return renderer != null ? renderer.getScreenshot() : null;
    }

    public void setMVPMatrix(float[] matrix) {
        if (renderer != null) renderer.setGLMVPMatrix(matrix);
    }

    public void setEffectFilter(GSYVideoGLView.ShaderInterface filter) {
        if (renderer != null) renderer.setGLEffectFilter(filter);
    }

    public void setGLRenderer(GLRenderer renderer) {
        if (this.renderer != null) this.renderer.setGLRenderer(renderer);
    }

    public void setListenerSimple(ShotListener callback) {
        setListener(callback, false);
    }

    /**
     * Passes the callback and force flag to taskShotPic; with no renderer, this class drops the
     * callback.
     */
    public void setListener(ShotListener callback, boolean force) {
        if (renderer != null) renderer.taskShotPic(callback, force);
    }

    public void setRenderMode(int mode) {
        if (renderer != null) renderer.setRenderMode(mode);
    }

    public void clearRender() {
        if (renderer != null) renderer.clearRender();
    }

    public void setTransform(Matrix matrix) {
        if (renderer != null) renderer.setRenderTransform(matrix);
    }

    public void setRenderRotation(float degrees) {
        if (renderer != null) renderer.getRenderView().setRotation(degrees);
    }

    /**
     * Has no null check, so call it only after initRenderer; getRenderLayoutParams has the same
     * precondition.
     */
    public float getRenderRotation() {
        return renderer.getRenderView().getRotation();
    }

    public void setRenderLayoutParams(ViewGroup.LayoutParams params) {
        if (renderer != null) renderer.getRenderView().setLayoutParams(params);
    }

    public ViewGroup.LayoutParams getRenderLayoutParams() {
        return renderer.getRenderView().getLayoutParams();
    }

    public void invalidateRender() {
        if (renderer != null) renderer.getRenderView().invalidate();
    }

    public void requestRenderLayout() {
        if (renderer != null) renderer.getRenderView().requestLayout();
    }

    /**
     * Returns 0 without a renderer, the same value a view reports before layout.
     */
    public int getRenderWidth() {
        return renderer != null ? renderer.getRenderView().getWidth() : 0;
    }

    public int getRenderHeight() {
        return renderer != null ? renderer.getRenderView().getHeight() : 0;
    }

    /**
     * Only forwards the call; the field stays set, so the holder still refers to the renderer
     * after a pause or release.
     */
    public void onPause() {
        if (renderer != null) renderer.onRenderPause();
    }

    public void release() {
        if (renderer != null) renderer.releaseRender();
    }

    /**
     * Passes false as the flag to cacheFileWithFlag, which forwards to saveFrame only when a
     * renderer exists.
     */
    public void cacheFile(File cacheFile, CacheListener listener) {
        cacheFileWithFlag(cacheFile, false, listener);
    }

    public void cacheFileWithFlag(File cacheFile, boolean useExt, CacheListener listener) {
        if (renderer != null) renderer.saveFrame(cacheFile, useExt, listener);
    }
}
