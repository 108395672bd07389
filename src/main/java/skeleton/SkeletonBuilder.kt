package skeleton

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

/** Covers a view with a placeholder layout until the content is there. */
class SkeletonBuilder private constructor(private val target: View) {

    private var layoutRes = 0

    fun load(layoutRes: Int): SkeletonBuilder = apply { this.layoutRes = layoutRes }

    fun show(): SkeletonScreen = SkeletonScreen(target, layoutRes).also { it.show() }

    companion object {
        @JvmStatic
        fun bind(view: View): SkeletonBuilder = SkeletonBuilder(view)
    }
}

/** The placeholder over [target]: shown over the view's own children, removed by [hide]. */
class SkeletonScreen internal constructor(private val target: View, private val layoutRes: Int) {

    private var cover: View? = null

    val isShowing: Boolean get() = cover != null

    internal fun show() {
        val group = target as? ViewGroup ?: return
        if (cover != null || layoutRes == 0) return
        val view = LayoutInflater.from(group.context).inflate(layoutRes, group, false)
        val host = FrameLayout(group.context).apply {
            isClickable = true
            addView(view, FrameLayout.LayoutParams(-1, -1))
        }
        // The cover goes first so it takes the place of the content area in a linear root;
        // elsewhere it goes last so it is drawn over the existing children.
        val index = if (group is LinearLayout) 0 else -1
        group.addView(host, index, ViewGroup.LayoutParams(-1, -1))
        cover = host
    }

    fun hide() {
        val view = cover ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        cover = null
    }
}
