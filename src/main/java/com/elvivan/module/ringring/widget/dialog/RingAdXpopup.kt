/*
 * A centred popup that asks whether to watch a video. Either button dismisses the popup and then
 * passes the choice, true for watch, to the callback set through setBlock.
 */
package com.elvivan.module.ringring.widget.dialog

import android.content.Context
import android.view.View
import com.elvivan.module.res.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * 激励视频弹窗：观看视频（true）或放弃（false）
 */
class RingAdXpopup(context: Context) : CenterPopupView(context) {

    private var block: ((Boolean) -> Unit)? = null

    fun setBlock(block: (Boolean) -> Unit) {
        this.block = block
    }

    override fun getImplLayoutId(): Int = R.layout.popup_ring_ad

    override fun onCreate() {
        super.onCreate()
        popupImplView.findViewById<View>(R.id.ring_ad_watch).setOnClickListener { choose(true) }
        popupImplView.findViewById<View>(R.id.ring_ad_cancel).setOnClickListener { choose(false) }
    }

    private fun choose(watch: Boolean) {
        dismiss()
        // With no callback set, a tap only closes the popup.
        block?.invoke(watch)
    }
}
