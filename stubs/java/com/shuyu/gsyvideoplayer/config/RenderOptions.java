// Stand-in for GSYVideoPlayer's (com.shuyu.gsyvideoplayer) render options: the video size a render view keeps
// the aspect ratio of.
package com.shuyu.gsyvideoplayer.config;

public final class RenderOptions {
    private RenderOptions() {
    }

    public static class Builder {
        private int videoWidth;
        private int videoHeight;

        public Builder setVideoSize(int width, int height) {
            videoWidth = width;
            videoHeight = height;
            return this;
        }

        public int getVideoWidth() {
            return videoWidth;
        }

        public int getVideoHeight() {
            return videoHeight;
        }
    }
}
