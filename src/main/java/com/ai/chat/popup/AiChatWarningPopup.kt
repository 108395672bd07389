/*
 * A centered warning popup built from popup_ai_chat_warning. Its only interaction is the userAgree
 * view, which dismisses it.
 */
package com.ai.chat.popup

import android.content.Context
import com.ai.chat.R
import com.ai.chat.databinding.PopupAiChatWarningBinding
import com.lxj.xpopup.core.CenterPopupView

class AiChatWarningPopup(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_ai_chat_warning
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun onCreate() {
        super.onCreate()
        // The binding is kept only locally because nothing updates this layout after creation.
        val binding = PopupAiChatWarningBinding.bind(popupImplView)
        binding.userAgree.setOnClickListener {
            dismiss()
        }
    }
}
