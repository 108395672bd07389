/*
 * Shows a centered popup from a fixed layout and takes no data from the caller. Its only wired
 * control is a close button, and tapping it dismisses the popup.
 */
package com.ai.chat.popup

import android.content.Context
import android.view.View

import aspect.ClickGuard
import com.ai.chat.R
import com.ai.chat.databinding.PopupOneKeyVideoMakeFailedBinding
import com.lxj.xpopup.core.CenterPopupView

class OneKeyVideoMakeFailedPopup(context: Context) : CenterPopupView(context),
    View.OnClickListener {
    private var binding: PopupOneKeyVideoMakeFailedBinding? = null
    override fun getImplLayoutId(): Int = R.layout.popup_one_key_video_make_failed
    override fun getMaxWidth(): Int = 0
    override fun getMaxHeight(): Int = 0

    override fun onCreate() {
        super.onCreate()
        PopupOneKeyVideoMakeFailedBinding.bind(popupImplView).apply {
            binding = this
            popupClose.setOnClickListener(this@OneKeyVideoMakeFailedPopup)
        }
    }

    @ClickGuard
    override fun onClick(v: View?) {
        when (v?.id) {
            // Only the close view has this class as its click listener, so any other id falls
            // through and is ignored.
            R.id.popup_close -> dismiss()
        }
    }
}
