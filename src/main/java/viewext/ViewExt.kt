package viewext

import android.view.View

/** VISIBLE when [visible], otherwise GONE. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** GONE when [gone], otherwise VISIBLE. */
fun View.setGone(gone: Boolean) = setVisible(!gone)

fun View.visible() = setVisible(true)

/** INVISIBLE when [hidden] (the view keeps its space), otherwise VISIBLE. */
fun View.hideIf(hidden: Boolean) {
    visibility = if (hidden) View.INVISIBLE else View.VISIBLE
}
