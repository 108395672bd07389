/*
 * Passes the scrim changes of CollapsingToolbarLayout to one OnScrimsListener, and only when the
 * state flips. scrimsShown keeps the last state reported and starts as false.
 */
package com.elvivan.implement_module_servicecenter.widget.layout

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.CollapsingToolbarLayout

/** A collapsing toolbar that tells when its scrim (the collapsed bar's colour) shows or hides. */
class XCollapsingToolbarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CollapsingToolbarLayout(context, attrs, defStyleAttr) {

    fun interface OnScrimsListener {
        fun onScrimsStateChange(layout: XCollapsingToolbarLayout, shown: Boolean)
    }

    private var listener: OnScrimsListener? = null
    private var scrimsShown = false

    fun setOnScrimsListener(listener: OnScrimsListener?) {
        this.listener = listener
    }

    override fun setScrimsShown(shown: Boolean, animate: Boolean) {
        super.setScrimsShown(shown, animate)
        // setScrimsShown may be called many times with the same value, and this check turns each
        // run into one callback. A first call with false reports nothing, because false is already
        // the stored state.
        if (shown != scrimsShown) {
            scrimsShown = shown
            listener?.onScrimsStateChange(this, shown)
        }
    }
}
