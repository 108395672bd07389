/*
 * A centred popup that shows an image loaded from a URL, with open and cancel buttons. Each button
 * dismisses the popup and passes the choice, true for open, to the stored callback. The URL may be
 * set before or after the popup builds its views.
 */
package com.elvivan.module.ringring.widget.dialog

import android.content.Context
import android.widget.ImageView
import com.elvivan.module.res.R
import com.lxj.xpopup.core.CenterPopupView
import imageloader.loadImage

/**
 * 彩铃权益弹窗：展示权益图片，开通 / 暂不开通都会关闭弹窗并回传选择
 */
class RingXpopup(context: Context) : CenterPopupView(context) {

    private var imageUrl: String? = null
    private var ringOpenBlock: ((Boolean) -> Unit)? = null
    /**
     * Stays false until onCreate runs. Before then the content view is not ready, so setImageUrl
     * only stores the URL and onCreate loads it.
     */
    private var created = false

    fun setImageUrl(url: String?) {
        imageUrl = url
        if (created) popupImplView.findViewById<ImageView>(R.id.ring_image).loadImage(url)
    }

    fun setRingOpenBlock(block: (Boolean) -> Unit) {
        ringOpenBlock = block
    }

    override fun getImplLayoutId(): Int = R.layout.popup_ring

    override fun onCreate() {
        super.onCreate()
        created = true
        // Loads the URL stored before creation, which may be null if none was set.
        popupImplView.findViewById<ImageView>(R.id.ring_image).loadImage(imageUrl)
        popupImplView.findViewById<android.view.View>(R.id.ring_open).setOnClickListener { choose(true) }
        popupImplView.findViewById<android.view.View>(R.id.ring_cancel).setOnClickListener { choose(false) }
    }

    private fun choose(open: Boolean) {
        dismiss()
        ringOpenBlock?.invoke(open)
    }
}
