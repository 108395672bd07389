/*
 * Draws the image clipped to a rounded rectangle the size of the view. The corner radius is read
 * once from riv_radius when the view is created.
 */
package me.charity.core.frame

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import me.charity.core.R

/**
 * An image view with rounded corners of `riv_radius`.
 */
class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val clipPath = Path()
    private val bounds = RectF()
    private val radius: Float

    init {
        // An unset attribute gives 0, which turns clipping off.
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView)
        radius = a.getDimension(R.styleable.RoundImageView_riv_radius, 0f)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        if (radius <= 0f) {
            // A zero or negative radius draws plainly, with no path work.
            super.onDraw(canvas)
            return
        }
        // The path is rebuilt from the current size on each draw, so a resize is followed; the
        // reused Path and RectF avoid allocating during onDraw.
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW)
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        // Restoring to the saved count removes the clip, so the canvas is handed back as it was
        // received.
        canvas.restoreToCount(save)
    }
}
