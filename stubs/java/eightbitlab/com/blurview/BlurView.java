// Stand-in for BlurView (eightbitlab.com.blurview): a FrameLayout that paints its overlay colour behind its
// children, without blurring the content underneath.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class BlurView extends FrameLayout {
    private int overlayColor;

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** The root is the view whose drawing would be blurred behind this one. */
    public BlurView setupWith(ViewGroup root, BlurAlgorithm algorithm) {
        invalidate();
        return this;
    }

    /** What a blur would start from; unused, as nothing is blurred here. */
    public BlurView setFrameClearDrawable(Drawable drawable) {
        return this;
    }

    public BlurView setOverlayColor(int color) {
        overlayColor = color;
        invalidate();
        return this;
    }

    /** Unused, as nothing is blurred here. */
    public BlurView setBlurRadius(float radius) {
        return this;
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        canvas.drawColor(overlayColor);
        super.onDraw(canvas);
    }
}
