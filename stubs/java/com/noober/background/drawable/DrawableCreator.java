// Stand-in for BackgroundLibrary's (com.noober.background) DrawableCreator: builds a rounded gradient drawable.
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableCreator {
    private DrawableCreator() {
    }

    public static class Builder {
        private float cornersRadius;
        private int startColor;
        private int endColor;
        private int gradientAngle;

        public Builder setCornersRadius(float radius) {
            cornersRadius = radius;
            return this;
        }

        public Builder setGradientColor(int startColor, int endColor) {
            this.startColor = startColor;
            this.endColor = endColor;
            return this;
        }

        /** Degrees, counter-clockwise from left-to-right, in steps of 45. */
        public Builder setGradientAngle(int angle) {
            gradientAngle = angle;
            return this;
        }

        public Drawable build() {
            GradientDrawable.Orientation[] orientations = {
                    GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.Orientation.BL_TR,
                    GradientDrawable.Orientation.BOTTOM_TOP, GradientDrawable.Orientation.BR_TL,
                    GradientDrawable.Orientation.RIGHT_LEFT, GradientDrawable.Orientation.TR_BL,
                    GradientDrawable.Orientation.TOP_BOTTOM, GradientDrawable.Orientation.TL_BR};
            int step = Math.floorMod(gradientAngle / 45, 8);
            GradientDrawable drawable = new GradientDrawable(orientations[step], new int[]{startColor, endColor});
            drawable.setCornerRadius(cornersRadius);
            return drawable;
        }
    }
}
