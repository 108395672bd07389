/*
 * Shows a centered popup with two buttons, close and start video management. Either button
 * dismisses the popup and then reports the choice to one caller-set callback: true for start,
 * false for close. The callback must be set before a click, and is cleared when the popup is
 * destroyed.
 */
package com.ai.chat.popup

import android.content.Context
import android.view.View
import aspect.ClickGuard
import com.ai.chat.R
import com.ai.chat.databinding.PopupOneKeyVideoMakeSuccessBinding
import com.lxj.xpopup.core.CenterPopupView

class OneKeyVideoMakeSuccessPopup(context: Context) : CenterPopupView(context), View.OnClickListener {

    private var startOneKeyVideoManageClickListener: ((Boolean) -> Unit)? = null
    private var binding: PopupOneKeyVideoMakeSuccessBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_one_key_video_make_success
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    override fun onCreate() {
        super.onCreate()
        // Both buttons share this class as listener, so onClick tells them apart by view id.
        PopupOneKeyVideoMakeSuccessBinding.bind(popupImplView).run {
            popupClose.setOnClickListener(this@OneKeyVideoMakeSuccessPopup)
            startOneKeyVideoManage.setOnClickListener(this@OneKeyVideoMakeSuccessPopup)
            binding = this
        }
    }

    @ClickGuard
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.popup_close -> {
                // The callback runs inside dismissWith, after dismissal finishes, so the caller
                // acts only once the popup is gone.
                dismissWith {
                    startOneKeyVideoManageClickListener?.invoke(false)
                }
            }

            R.id.start_one_key_video_manage -> {
                dismissWith {
                    startOneKeyVideoManageClickListener?.invoke(true)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the callback releases the caller's lambda.
        setOnStartOneKeyVideoManageClickListener(null)
    }

    fun setOnStartOneKeyVideoManageClickListener(call: ((Boolean) -> Unit)? = null) {
        startOneKeyVideoManageClickListener = call
    }
}
