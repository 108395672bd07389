// Stand-in for GSYVideoPlayer's (com.shuyu.gsyvideoplayer) OpenGL renderer base: a GLSurfaceView renderer that
// is told the effect shader and the MVP matrix.
package com.shuyu.gsyvideoplayer.render.glrender;

import android.opengl.GLSurfaceView;

import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;

public abstract class GLRenderer implements GLSurfaceView.Renderer {
    protected GSYVideoGLView.ShaderInterface effect;
    protected float[] mvpMatrix;

    public void setEffect(GSYVideoGLView.ShaderInterface effect) {
        this.effect = effect;
    }

    public void setMVPMatrix(float[] matrix) {
        mvpMatrix = matrix;
    }
}
