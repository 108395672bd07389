package resources

import android.content.Context
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils

/**
 * Reads colours, strings and dimensions from the resources of the owner's context (a Context,
 * Fragment, View or ViewHolder); owners without one use the application context.
 */
object ColorResolver {

    fun getColor(owner: Any?, @ColorRes id: Int): Int = ContextCompat.getColor(contextOf(owner), id)

    fun getString(owner: Any?, @StringRes id: Int): String = contextOf(owner).getString(id)

    fun getDimension(owner: Any?, @DimenRes id: Int): Float = contextOf(owner).resources.getDimension(id)

    fun getDimensionPixel(owner: Any?, @DimenRes id: Int): Int =
        contextOf(owner).resources.getDimensionPixelSize(id)

    private fun contextOf(owner: Any?): Context = when (owner) {
        is Context -> owner
        is Fragment -> owner.context
        is View -> owner.context
        is RecyclerView.ViewHolder -> owner.itemView.context
        else -> null
    } ?: Utils.getApp()
}
