// Stand-in helpers shared by GSYVideoPlayer's (com.shuyu.gsyvideoplayer) render views: placing, measuring,
// capturing and saving.
package com.shuyu.gsyvideoplayer.render.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.config.Callback;
import com.shuyu.gsyvideoplayer.config.RenderOptions;
import com.shuyu.gsyvideoplayer.render.view.listener.CacheListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Adds a view centred in a FrameLayout at wrap or match size, depending on Callback.getSizeMode.
 * It also shrinks a measured size to the video's aspect ratio (1000x1000 with 1920x1080 video
 * gives 1000x562), draws a view into an ARGB_8888 or RGB_565 bitmap, and saves PNGs, reporting
 * success to the listener.
 */
final class RenderViews {
    private RenderViews() {
    }

    static void addTo(ViewGroup group, View view) {
        int size = Callback.getSizeMode() != 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        if (group instanceof FrameLayout) {
            group.addView(view, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        } else {
            group.addView(view, new ViewGroup.LayoutParams(size, size));
        }
    }

    /** Fits the video's aspect ratio into the measured size; returns {width, height}. */
    static int[] fit(RenderOptions.Builder options, int width, int height) {
        if (options == null || options.getVideoWidth() <= 0 || options.getVideoHeight() <= 0 || width <= 0 || height <= 0) {
            return new int[]{width, height};
        }
        long w = options.getVideoWidth();
        long h = options.getVideoHeight();
        return width * h > height * w ? new int[]{(int) (height * w / h), height} : new int[]{width, (int) (width * h / w)};
    }

    static Bitmap draw(View view, boolean high) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                high ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static void save(Bitmap bitmap, File file, CacheListener listener) {
        boolean saved = false;
        if (bitmap != null) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException ignored) {
                saved = false;
            }
        }
        if (listener != null) listener.onSaved(saved, file);
    }
}
