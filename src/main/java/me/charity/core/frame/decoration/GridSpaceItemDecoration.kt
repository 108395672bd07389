package me.charity.core.frame.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Equal gaps of [spacing] between the cells of a grid, none along its outer edges, so every column
 * keeps the same width.
 */
class GridSpaceItemDecoration(context: Context, @DimenRes spacing: Int) : RecyclerView.ItemDecoration() {

    private val spacing = context.resources.getDimensionPixelSize(spacing)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val manager = parent.layoutManager as? GridLayoutManager ?: return
        val params = view.layoutParams as GridLayoutManager.LayoutParams
        val spanCount = manager.spanCount
        val column = params.spanIndex
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // Column c gets c/n of a gap on its left and the rest of its share on its right.
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + params.spanSize) * spacing / spanCount
        val row = manager.spanSizeLookup.getSpanGroupIndex(position, spanCount)
        outRect.top = if (row == 0) 0 else spacing
    }
}
