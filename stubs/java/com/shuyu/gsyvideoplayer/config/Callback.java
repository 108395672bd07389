// Stand-in for GSYVideoPlayer's (com.shuyu.gsyvideoplayer) global render settings: which render view to use and
// whether it wraps its content.
package com.shuyu.gsyvideoplayer.config;

public final class Callback {
    /** 1: SurfaceView, 2: OpenGL, anything else: TextureView. */
    private static int renderType;
    /** 0: fill the parent, anything else: wrap the content. */
    private static int sizeMode;

    private Callback() {
    }

    public static int getRenderType() {
        return renderType;
    }

    public static void setRenderType(int type) {
        renderType = type;
    }

    public static int getSizeMode() {
        return sizeMode;
    }

    public static void setSizeMode(int mode) {
        sizeMode = mode;
    }
}
