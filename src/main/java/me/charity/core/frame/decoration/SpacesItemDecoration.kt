/*
 * Adds space before and after the items of a vertical or horizontal list and can paint it in one
 * colour. setParam resolves the colour and dimension resources once and returns the decoration for
 * chaining. getItemOffsets turns them into insets per item, and onDraw calls getItemOffsets again
 * for each visible child to learn its gap sizes before filling them.
 */
package me.charity.core.frame.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces in a linear list of the given [orientation]: [setParam] sets the gap between items, the
 * space before the first item and after the last one, and the colour the gaps are painted in.
 */
class SpacesItemDecoration @JvmOverloads constructor(
    private val context: Context,
    private val orientation: Int = RecyclerView.VERTICAL
) : RecyclerView.ItemDecoration() {

    private val paint = Paint()
    /**
     * Scratch rect that onDraw reuses for every child, so drawing allocates nothing per frame.
     */
    private val gap = Rect()
    private var space = 0
    private var start = 0
    private var end = 0

    /** Dimension resource 0 means no space. */
    fun setParam(
        @ColorRes color: Int,
        @DimenRes space: Int,
        @DimenRes start: Int = 0,
        @DimenRes end: Int = 0
    ): SpacesItemDecoration {
        paint.color = ContextCompat.getColor(context, color)
        this.space = size(space)
        this.start = size(start)
        this.end = size(end)
        return this
    }

    /**
     * Resource id 0 maps to 0 px without a lookup, which is what lets start and end default to no
     * space.
     */
    private fun size(@DimenRes res: Int) = if (res == 0) 0 else context.resources.getDimensionPixelSize(res)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = state.itemCount
        // Only the first item gets start before it and only the last gets end after it. With 3
        // items, space 8, start 16 and end 24, before/after come out as item 0 16/0, item 1 8/0,
        // item 2 8/24, and a single item gets both start and end.
        val before = if (position == 0) start else space
        val after = if (position == count - 1) end else 0
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.set(before, 0, after, 0)
        } else {
            outRect.set(0, before, 0, after)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // A fully transparent colour skips drawing altogether.
        if (paint.alpha == 0) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            getItemOffsets(gap, child, parent, state)
            if (orientation == RecyclerView.HORIZONTAL) {
                canvas.drawRect((child.left - gap.left).toFloat(), child.top.toFloat(), child.left.toFloat(), child.bottom.toFloat(), paint)
                canvas.drawRect(child.right.toFloat(), child.top.toFloat(), (child.right + gap.right).toFloat(), child.bottom.toFloat(), paint)
            } else {
                canvas.drawRect(child.left.toFloat(), (child.top - gap.top).toFloat(), child.right.toFloat(), child.top.toFloat(), paint)
                canvas.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + gap.bottom).toFloat(), paint)
            }
        }
    }
}
